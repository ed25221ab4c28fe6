package com.milatec.baihuisc.ui.mine.mycashaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.swipemenulistview.SwipeMenuListView;

import com.milatec.baihuisc.R;

public class MyCashAccountFgt_ViewBinding implements Unbinder {
  private MyCashAccountFgt target;

  /**
   * Unlike the activity bindings, there is no decor-view constructor. Callers pass the fragment's
   * inflated root view.
   */
  @UiThread
  public MyCashAccountFgt_ViewBinding(MyCashAccountFgt target, View source) {
    this.target = target;

    target.smlv = Utils.findRequiredViewAsType(source, R.id.smlv, "field 'smlv'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCashAccountFgt target = this.target;
    // One-shot: a repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smlv = null;
  }
}
