/*
 * Binds the fragment's SwipeToLoadRecyclerView to its mSwipe field and clears it on unbind. The
 * fragment's layout must contain R.id.swipe, or construction throws.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class OrderManagerFgt_ViewBinding implements Unbinder {
  private OrderManagerFgt target;

  @UiThread
  public OrderManagerFgt_ViewBinding(OrderManagerFgt target, View source) {
    this.target = target;

    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail the check above.
    this.target = null;

    target.mSwipe = null;
  }
}
