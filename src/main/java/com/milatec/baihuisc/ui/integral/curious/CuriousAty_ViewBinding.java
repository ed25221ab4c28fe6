/*
 * Finds the swipe-to-load list in the activity's layout and stores it in CuriousAty.mSwipeList,
 * then clears that field again on unbind so the activity no longer holds the view.
 */
package com.milatec.baihuisc.ui.integral.curious;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class CuriousAty_ViewBinding implements Unbinder {
  private CuriousAty target;

  @UiThread
  public CuriousAty_ViewBinding(CuriousAty target) {
    // The window's decor view is the search root, so the id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuriousAty_ViewBinding(CuriousAty target, View source) {
    this.target = target;

    target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'mSwipeList'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuriousAty target = this.target;
    // The first unbind nulls target, so any later call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeList = null;
  }
}
