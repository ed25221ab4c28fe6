/*
 * Connects TaoBaoCouponFgt to its view tree. It stores the coupon list in mCouponList and sends
 * taps on the search view to onViewClicked. There is only the two-argument constructor, so the
 * fragment passes its own root view as source, and lookups search that view, not the activity
 * window.
 */
package com.milatec.baihuisc.ui.taobaoCoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds TaoBaoCouponFgt's views and click handlers.
 */
public class TaoBaoCouponFgt_ViewBinding implements Unbinder {
  private TaoBaoCouponFgt target;

  /**
   * Keeps the search view, which has no field in the fragment, so unbind can remove its listener.
   */
  private View view2131165380;

  @UiThread
  public TaoBaoCouponFgt_ViewBinding(final TaoBaoCouponFgt target, View source) {
    this.target = target;

    View view;
    // Throws if the root view lacks the id or the view is not a SwipeToLoadRecyclerView.
    target.mCouponList = Utils.findRequiredViewAsType(source, R.id.tb_coupon_list, "field 'mCouponList'", SwipeToLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.integral_index_search, "method 'onViewClicked'");
    view2131165380 = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoCouponFgt target = this.target;
    // A second unbind throws, so each binding can be torn down only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponList = null;

    // The listener captures the fragment, so it is cleared before the view reference is dropped.
    view2131165380.setOnClickListener(null);
    view2131165380 = null;
  }
}
