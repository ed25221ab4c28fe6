/*
 * Fills SearchResultAty's fields for the title bar, tabs, result list, empty label, sort labels,
 * and the drawer with its brand, type and price-range filter views. It attaches a debounced
 * listener to twelve clickable views. Some controls are split in two: the price, brand and type
 * labels come from one view, and their clicks come from a separate view. Every listener calls
 * onViewClicked with the clicked view. unbind nulls all twenty fields and detaches all twelve
 * listeners.
 */
package com.milatec.baihuisc.ui.baihui.searchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds SearchResultAty's views and click handlers.
 */
public class SearchResultAty_ViewBinding implements Unbinder {
  /**
   * Set once here and cleared by unbind; a null value means the bindings are gone and unbind must
   * not run again.
   */
  private SearchResultAty target;

  /**
   * The twelve view fields keep exactly the views that were given click listeners, in the order
   * they were wired, so unbind can remove each listener; nothing else in this class reads them.
   */
  private View view2131165388;

  private View view2131165390;

  private View view2131165691;

  private View view2131165692;

  private View view2131165693;

  private View view2131165690;

  private View view2131165389;

  private View view2131165403;

  private View view2131165405;

  private View view2131165411;

  private View view2131165410;

  private View view2131165694;

  @UiThread
  public SearchResultAty_ViewBinding(SearchResultAty target) {
    // Searches the decor view, so this constructor must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultAty_ViewBinding(final SearchResultAty target, View source) {
    this.target = target;

    View view;
    // back is needed both as an ImageButton field and as a click source, so one lookup serves
    // both: findRequiredView fetches it, and castView checks its type and throws
    // IllegalStateException naming the field if it is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view2131165388 = view;
    // The anonymous listener captures the final target, so the view keeps the activity referenced
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings like this one get no listener and no view field. A missing id aborts the
    // constructor with IllegalStateException, leaving the views bound so far assigned and their
    // listeners attached.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.search_coor_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'appBarLayout'", AppBarLayout.class);
    target.linlayBar = Utils.findRequiredViewAsType(source, R.id.search_title_bar, "field 'linlayBar'", LinearLayout.class);
    target.linlayTabs = Utils.findRequiredViewAsType(source, R.id.search_title_tabs, "field 'linlayTabs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_result_change, "field 'imBtnChange' and method 'onViewClicked'");
    target.imBtnChange = Utils.castView(view, R.id.search_result_change, "field 'imBtnChange'", ImageButton.class);
    view2131165390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mSwipeList'", SwipeToLoadRecyclerView.class);
    // The three sort labels each get their own field and their own listener, but all of them reach
    // the same onViewClicked, so the clicked view passed in is the only thing that tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.search_default_click, "field 'tvDefaultClick' and method 'onViewClicked'");
    target.tvDefaultClick = Utils.castView(view, R.id.search_default_click, "field 'tvDefaultClick'", TextView.class);
    view2131165691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_sales_click, "field 'tvSalesClick' and method 'onViewClicked'");
    target.tvSalesClick = Utils.castView(view, R.id.search_sales_click, "field 'tvSalesClick'", TextView.class);
    view2131165692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_evaluate_click, "field 'tvEvaluateClick' and method 'onViewClicked'");
    target.tvEvaluateClick = Utils.castView(view, R.id.search_evaluate_click, "field 'tvEvaluateClick'", TextView.class);
    view2131165693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPriceClick is bound only as a field; the price tap is taken from the separate
    // search_price_click view, which is wired at the end of the constructor.
    target.tvPriceClick = Utils.findRequiredViewAsType(source, R.id.search_price, "field 'tvPriceClick'", TextView.class);
    // The search box at the top is bound as a TextView with a click listener, so a tap on it goes
    // to onViewClicked like the other controls.
    view = Utils.findRequiredView(source, R.id.search_result_search, "field 'editResult' and method 'onViewClicked'");
    target.editResult = Utils.castView(view, R.id.search_result_search, "field 'editResult'", TextView.class);
    view2131165690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer, its scroll view and the filter inputs are bound as fields only, while the
    // search_result_screen, brand, type, sure and clear click views wired below have no fields.
    target.mDrawerlay = Utils.findRequiredViewAsType(source, R.id.search_result_drawer, "field 'mDrawerlay'", DrawerLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.search_result_scroll, "field 'mScrollView'", ScrollView.class);
    target.linlayList = Utils.findRequiredViewAsType(source, R.id.search_result_style_list, "field 'linlayList'", LinearListView.class);
    // tvBread shows text from search_result_brand while taps go to search_result_brand_click;
    // tvType and search_record_type_click are split the same way.
    target.tvBread = Utils.findRequiredViewAsType(source, R.id.search_result_brand, "field 'tvBread'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.search_record_type, "field 'tvType'", TextView.class);
    target.etxtMinPrice = Utils.findRequiredViewAsType(source, R.id.search_record_min_price, "field 'etxtMinPrice'", EditText.class);
    target.etxtMaxPrice = Utils.findRequiredViewAsType(source, R.id.search_record_max_price, "field 'etxtMaxPrice'", EditText.class);
    // A view bound only for clicks, such as this one, is reachable afterwards only through its
    // view field.
    view = Utils.findRequiredView(source, R.id.search_result_screen, "method 'onViewClicked'");
    view2131165389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_brand_click, "method 'onViewClicked'");
    view2131165403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_record_type_click, "method 'onViewClicked'");
    view2131165405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_sure, "method 'onViewClicked'");
    view2131165411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_clear, "method 'onViewClicked'");
    view2131165410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_price_click, "method 'onViewClicked'");
    view2131165694 = view;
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
    SearchResultAty target = this.target;
    // Checking before clearing makes a second unbind fail fast instead of dereferencing view
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views once it is unbound.
    target.back = null;
    target.tvEmpty = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.linlayBar = null;
    target.linlayTabs = null;
    target.imBtnChange = null;
    target.mSwipeList = null;
    target.tvDefaultClick = null;
    target.tvSalesClick = null;
    target.tvEvaluateClick = null;
    target.tvPriceClick = null;
    target.editResult = null;
    target.mDrawerlay = null;
    target.mScrollView = null;
    target.linlayList = null;
    target.tvBread = null;
    target.tvType = null;
    target.etxtMinPrice = null;
    target.etxtMaxPrice = null;

    // Removing each listener breaks the view-to-activity reference that the anonymous listeners
    // hold, and nulling the field then leaves this binder holding no views either.
    view2131165388.setOnClickListener(null);
    view2131165388 = null;
    view2131165390.setOnClickListener(null);
    view2131165390 = null;
    view2131165691.setOnClickListener(null);
    view2131165691 = null;
    view2131165692.setOnClickListener(null);
    view2131165692 = null;
    view2131165693.setOnClickListener(null);
    view2131165693 = null;
    view2131165690.setOnClickListener(null);
    view2131165690 = null;
    view2131165389.setOnClickListener(null);
    view2131165389 = null;
    view2131165403.setOnClickListener(null);
    view2131165403 = null;
    view2131165405.setOnClickListener(null);
    view2131165405 = null;
    view2131165411.setOnClickListener(null);
    view2131165411 = null;
    view2131165410.setOnClickListener(null);
    view2131165410 = null;
    view2131165694.setOnClickListener(null);
    view2131165694 = null;
  }
}
