/*
 * Connects SearchBusiResultAty's annotated fields and click methods to its views and undoes that
 * on unbind. The one-argument constructor uses the activity window's decor view as the root for
 * the lookups. Each required view is found by id, cast to its field type and stored. The clickable
 * views also get a debouncing listener and are kept in private fields so unbind can remove their
 * listeners. The layout toggle and the keywords text route to onViewClicked, the three sort tabs
 * route to onStatusClicked, and the back view, which has no field, also routes to onViewClicked.
 */
package com.milatec.baihuisc.ui.integral.searchBusinessResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchBusiResultAty_ViewBinding implements Unbinder {
  private SearchBusiResultAty target;

  /**
   * These clickable views are kept only so unbind can clear their listeners; the back view is held
   * here even though the activity has no field for it.
   */
  private View view2131689734;

  private View view2131689989;

  private View view2131689990;

  private View view2131689991;

  private View view2131689988;

  private View view2131689714;

  @UiThread
  public SearchBusiResultAty_ViewBinding(SearchBusiResultAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBusiResultAty_ViewBinding(final SearchBusiResultAty target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.search_title_bar, "field 'mTitleBar'", AutoLinearLayout.class);
    target.mTitleTabs = Utils.findRequiredViewAsType(source, R.id.search_title_tabs, "field 'mTitleTabs'", AutoLinearLayout.class);
    target.mResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mResultList'", SwipeToLoadRecyclerView.class);
    // findRequiredView followed by castView is used where the view also needs a listener, so the
    // uncast View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.search_result_change, "field 'imBtnChange' and method 'onViewClicked'");
    target.imBtnChange = Utils.castView(view, R.id.search_result_change, "field 'imBtnChange'", ImageButton.class);
    view2131689734 = view;
    // DebouncingOnClickListener drops a click that arrives while another bound click is still
    // being handled, then delegates to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'mBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.in_search_default_click, "field 'tvDefaultClick' and method 'onStatusClicked'");
    target.tvDefaultClick = Utils.castView(view, R.id.in_search_default_click, "field 'tvDefaultClick'", TextView.class);
    view2131689989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_search_sales_click, "field 'tvSalesClick' and method 'onStatusClicked'");
    target.tvSalesClick = Utils.castView(view, R.id.in_search_sales_click, "field 'tvSalesClick'", TextView.class);
    view2131689990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_search_evaluate_click, "field 'tvEvaluateClick' and method 'onStatusClicked'");
    target.tvEvaluateClick = Utils.castView(view, R.id.in_search_evaluate_click, "field 'tvEvaluateClick'", TextView.class);
    view2131689991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_search_keywords, "field 'tvKeyWords' and method 'onViewClicked'");
    target.tvKeyWords = Utils.castView(view, R.id.in_search_keywords, "field 'tvKeyWords'", TextView.class);
    view2131689988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
    // Only a listener is attached here; the description names just the method because the activity
    // has no field for this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689714 = view;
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
    SearchBusiResultAty target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitleTabs = null;
    target.mResultList = null;
    target.imBtnChange = null;
    target.mBarLayout = null;
    target.tvDefaultClick = null;
    target.tvSalesClick = null;
    target.tvEvaluateClick = null;
    target.tvKeyWords = null;
    target.tvEmpty = null;

    // The listeners are removed so these views no longer reference the activity after unbind.
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689989.setOnClickListener(null);
    view2131689989 = null;
    view2131689990.setOnClickListener(null);
    view2131689990 = null;
    view2131689991.setOnClickListener(null);
    view2131689991 = null;
    view2131689988.setOnClickListener(null);
    view2131689988 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
  }
}
