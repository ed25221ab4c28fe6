/*
 * Connects CouponSpecialAty to its layout. It stores the result list and the empty-state text for
 * display. It binds five clickable text views: default, sales, new, price and coupon. Each is
 * stored in a field, and a listener sends its taps to onViewClicked. unbind reverses every step
 * and can run only once per binding.
 */
package com.milatec.baihuisc.ui.taobaoCouponSpecial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.zero.android.common.view.textview.DrawableRightCenterTextView;
import com.milatec.baihuisc.R;

/**
 * Binds CouponSpecialAty's views and click handlers.
 */
public class CouponSpecialAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings are gone, and a second unbind
   * throws.
   */
  private CouponSpecialAty target;

  /**
   * This and the next four fields keep the five clicked views, so unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  private View view2131165362;

  private View view2131165363;

  private View view2131165364;

  private View view2131165365;

  private View view2131165366;

  @UiThread
  public CouponSpecialAty_ViewBinding(CouponSpecialAty target) {
    // Searches the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSpecialAty_ViewBinding(final CouponSpecialAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a SwipeToLoadRecyclerView. The quoted text
    // names the field in the error.
    target.mResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mResultList'", SwipeToLoadRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
    // One lookup feeds both the field and the listener, and the description names both, so an
    // error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.search_default_click, "field 'tvDefaultClick' and method 'onViewClicked'");
    target.tvDefaultClick = Utils.castView(view, R.id.search_default_click, "field 'tvDefaultClick'", TextView.class);
    view2131165362 = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call this same method with the tapped view, and that view is the only
        // way to tell which one fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_sales_click, "field 'tvSalesClick' and method 'onViewClicked'");
    target.tvSalesClick = Utils.castView(view, R.id.search_sales_click, "field 'tvSalesClick'", TextView.class);
    view2131165363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_new_click, "field 'tvNewClick' and method 'onViewClicked'");
    target.tvNewClick = Utils.castView(view, R.id.search_new_click, "field 'tvNewClick'", TextView.class);
    view2131165364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price view is cast to DrawableRightCenterTextView, not TextView, so the layout must use
    // that class or castView throws.
    view = Utils.findRequiredView(source, R.id.search_price_click, "field 'tvPriceClick' and method 'onViewClicked'");
    target.tvPriceClick = Utils.castView(view, R.id.search_price_click, "field 'tvPriceClick'", DrawableRightCenterTextView.class);
    view2131165365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coupon view needs the same DrawableRightCenterTextView type as the price view.
    view = Utils.findRequiredView(source, R.id.search_coupon_click, "field 'tvCouponClick' and method 'onViewClicked'");
    target.tvCouponClick = Utils.castView(view, R.id.search_coupon_click, "field 'tvCouponClick'", DrawableRightCenterTextView.class);
    view2131165366 = view;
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
    CouponSpecialAty target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's seven fields are cleared here, and the listeners stay on the views until
    // the block below.
    target.mResultList = null;
    target.tvEmpty = null;
    target.tvDefaultClick = null;
    target.tvSalesClick = null;
    target.tvNewClick = null;
    target.tvPriceClick = null;
    target.tvCouponClick = null;

    // Each listener captures target, so it is cleared before the view reference is dropped.
    view2131165362.setOnClickListener(null);
    view2131165362 = null;
    view2131165363.setOnClickListener(null);
    view2131165363 = null;
    view2131165364.setOnClickListener(null);
    view2131165364 = null;
    view2131165365.setOnClickListener(null);
    view2131165365 = null;
    view2131165366.setOnClickListener(null);
    view2131165366 = null;
  }
}
