/*
 * Binds the fragment's mSwipe field to R.id.swipe in the given view and clears it again on unbind.
 * A missing or wrongly typed view throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

/**
 * Description ：RebateShopOrderFgt 的控件绑定
 */
public class RebateShopOrderFgt_ViewBinding implements Unbinder {
  private RebateShopOrderFgt target;

  @UiThread
  public RebateShopOrderFgt_ViewBinding(RebateShopOrderFgt target, View source) {
    this.target = target;

    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateShopOrderFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above detect a repeated unbind.
    this.target = null;

    target.mSwipe = null;
  }
}
