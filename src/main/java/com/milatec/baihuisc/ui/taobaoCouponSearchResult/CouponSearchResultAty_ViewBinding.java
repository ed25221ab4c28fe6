/*
 * Connects CouponSearchResultAty to its layout. It stores four views in the activity's fields: the
 * back button, the empty-state text, the result list and the search text. Taps on the back button
 * and the search text go to onViewClicked. unbind nulls the fields, removes both listeners, and
 * can run only once.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds CouponSearchResultAty's views and click handlers.
 */
public class CouponSearchResultAty_ViewBinding implements Unbinder {
  private CouponSearchResultAty target;

  /**
   * This and the next field keep the clicked views, so unbind can remove their listeners after the
   * fields are nulled.
   */
  private View view2131165344;

  private View view2131165343;

  @UiThread
  public CouponSearchResultAty_ViewBinding(CouponSearchResultAty target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSearchResultAty_ViewBinding(final CouponSearchResultAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the back view is not an ImageButton, so the field type must match the
    // layout.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view2131165344 = view;
    // The debouncing listener drops rapid repeat taps, and both listeners call the same
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty-state text and the result list are display-only and have no listeners.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
    target.mResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mResultList'", SwipeToLoadRecyclerView.class);
    // The search_etxt view is bound as a TextView and is clickable, so taps on it reach
    // onViewClicked like the back button's.
    view = Utils.findRequiredView(source, R.id.search_etxt, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.search_etxt, "field 'tvSearch'", TextView.class);
    view2131165343 = view;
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
    CouponSearchResultAty target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvEmpty = null;
    target.mResultList = null;
    target.tvSearch = null;

    // Each listener captures target, so it is cleared before the view reference is dropped.
    view2131165344.setOnClickListener(null);
    view2131165344 = null;
    view2131165343.setOnClickListener(null);
    view2131165343 = null;
  }
}
