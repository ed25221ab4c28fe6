/*
 * Connects three views of a NewShangPinFgt layout to the fragment's save_btn, swipe and fucos_edt
 * fields, and clears them again on unbind. Each lookup is required, so a missing id or a wrong
 * view type fails during binding.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class NewShangPinFgt_ViewBinding implements Unbinder {
  private NewShangPinFgt target;

  @UiThread
  public NewShangPinFgt_ViewBinding(NewShangPinFgt target, View source) {
    this.target = target;

    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", FButton.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    target.fucos_edt = Utils.findRequiredViewAsType(source, R.id.fucos_edt, "field 'fucos_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShangPinFgt target = this.target;
    // A second unbind finds target already cleared and throws, so unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save_btn = null;
    target.swipe = null;
    target.fucos_edt = null;
  }
}
