/*
 * Looks up the fragment's SwipeToLoadRecyclerView by R.id.swipe and stores it in mSwipe. On unbind
 * it drops both the stored fragment and that field. The fragment keeps the returned Unbinder, and
 * a second unbind throws because target is already null.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class IntegralShopOrderFgt_ViewBinding implements Unbinder {
  private IntegralShopOrderFgt target;

  @UiThread
  public IntegralShopOrderFgt_ViewBinding(IntegralShopOrderFgt target, View source) {
    this.target = target;

    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopOrderFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
  }
}
