/*
 * Binds a fragment's save button and grid view by resource id, and clears both on unbind. No
 * listeners are attached here, so unbind only has fields to clear.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class ManagerAddGoodImgTextDetailFgt_ViewBinding implements Unbinder {
  private ManagerAddGoodImgTextDetailFgt target;

  @UiThread
  public ManagerAddGoodImgTextDetailFgt_ViewBinding(ManagerAddGoodImgTextDetailFgt target,
      View source) {
    this.target = target;

    // Either lookup throws IllegalStateException if the layout lacks the id or holds a view of
    // another type.
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", FButton.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAddGoodImgTextDetailFgt target = this.target;
    // The first call nulls target, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save_btn = null;
    target.gridview = null;
  }
}
