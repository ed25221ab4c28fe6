/*
 * Finds the LinearListView with id llv in a HuopinguigeAty's view tree, stores it in the
 * activity's llv field, and clears that field again on unbind. The one-argument constructor
 * searches the window's decor view, and unbind may run only once, because a second call throws.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.addgoodslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class HuopinguigeAty_ViewBinding implements Unbinder {
  private HuopinguigeAty target;

  @UiThread
  public HuopinguigeAty_ViewBinding(HuopinguigeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuopinguigeAty_ViewBinding(HuopinguigeAty target, View source) {
    this.target = target;

    target.llv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'llv'", LinearListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuopinguigeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llv = null;
  }
}
