/*
 * Binds the discount screen's swipe-to-load list into its activity and clears it again on unbind.
 * The one-argument constructor looks the view up under the window's decor view, and unbind may run
 * only once per binding because a second call throws.
 */
package com.milatec.baihuisc.ui.integral.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class DiscountAty_ViewBinding implements Unbinder {
  private DiscountAty target;

  @UiThread
  public DiscountAty_ViewBinding(DiscountAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountAty_ViewBinding(DiscountAty target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the source has no view with this id, or if that view is not
    // a SwipeToLoadRecyclerView.
    target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'mSwipeList'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAty target = this.target;
    // Nulling the field after this check makes a repeated unbind fail at once rather than clear
    // the activity's field a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeList = null;
  }
}
