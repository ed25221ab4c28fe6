/*
 * Connects SearchResultAty's view fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor looks up each id under a root view and casts it into the
 * activity's field. For clickable ids it installs a debouncing listener that forwards the clicked
 * view to onViewClicked or onStatusClicked, so those handlers must tell views apart by id. Each
 * clicked view is also kept in a field of this class, so that unbind, called once when the
 * activity is done with its views, can detach every listener and drop every reference.
 */
package com.milatec.baihuisc.ui.integral.searchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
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

public class SearchResultAty_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private SearchResultAty target;

    /**
     * Each viewNNNN field holds one view that received a click listener, so unbind can reach the
     * same view instances and reset their listeners to null; views bound only as fields carry no
     * listener and are not stored here.
     */
    private View view2131689714;
    private View view2131689734;
    private View view2131690025;
    private View view2131689989;
    private View view2131689990;
    private View view2131689991;
    private View view2131689746;
    private View view2131689733;
    private View view2131689754;
    private View view2131689753;
    private View view2131690031;
    private View view2131690026;

    @UiThread
    public SearchResultAty_ViewBinding(SearchResultAty target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's window; this has to run after the content view is set, otherwise the lookups
        // find nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultAty_ViewBinding(final SearchResultAty target, View source) {
        this.target = target;

        View view;
        // back is both a field and a click source: its view is cast into the field, remembered for
        // unbind, then given a listener routing to onViewClicked.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
        view2131689714 = view;
        // DebouncingOnClickListener drops a quick repeated tap, so a double tap calls
        // onViewClicked once; the clicked view is passed through unchanged so the handler can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mSwipeList'", SwipeToLoadRecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'appBarLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.search_coor_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.linlayTabs = Utils.findRequiredViewAsType(source, R.id.search_title_tabs, "field 'linlayTabs'", LinearLayout.class);
        target.linlayBar = Utils.findRequiredViewAsType(source, R.id.search_title_bar, "field 'linlayBar'", LinearLayout.class);
        target.mDrawerlay = Utils.findRequiredViewAsType(source, R.id.search_result_drawer, "field 'mDrawerlay'", DrawerLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.search_result_scroll, "field 'mScrollView'", ScrollView.class);
        // imBtnChange, editResult and the three sort tabs below follow the same pattern as back: a
        // field assignment plus a listener on the same view.
        view = Utils.findRequiredView(source, R.id.search_result_change, "field 'imBtnChange' and method 'onViewClicked'");
        target.imBtnChange = Utils.castView(view, R.id.search_result_change, "field 'imBtnChange'", ImageButton.class);
        view2131689734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mScreenList = Utils.findRequiredViewAsType(source, R.id.i_g_s_r_screen_list, "field 'mScreenList'", LinearListView.class);
        view = Utils.findRequiredView(source, R.id.integral_search_result, "field 'editResult' and method 'onViewClicked'");
        target.editResult = Utils.castView(view, R.id.integral_search_result, "field 'editResult'", TextView.class);
        view2131690025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.integral_search_result_brand, "field 'tvBrand'", TextView.class);
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.integral_goods_type, "field 'tvClassify'", TextView.class);
        target.cbDiscount = Utils.findRequiredViewAsType(source, R.id.integral_search_discount, "field 'cbDiscount'", CheckBox.class);
        target.cbMail = Utils.findRequiredViewAsType(source, R.id.integral_search_mail, "field 'cbMail'", CheckBox.class);
        target.cbReduce = Utils.findRequiredViewAsType(source, R.id.integral_search_reduce, "field 'cbReduce'", CheckBox.class);
        target.etxtMaxPrice = Utils.findRequiredViewAsType(source, R.id.integral_search_max_price, "field 'etxtMaxPrice'", EditText.class);
        target.etxtMinPrice = Utils.findRequiredViewAsType(source, R.id.integral_search_min_price, "field 'etxtMinPrice'", EditText.class);
        // The default, sales and evaluate tabs route to onStatusClicked instead of onViewClicked,
        // so sort-order changes are handled apart from navigation and filter-panel clicks.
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
        // tvPriceClick is bound to in_search_price and gets no listener; taps on the price tab
        // come from the separate in_search_price_click view wired at the end of this constructor.
        target.tvPriceClick = Utils.findRequiredViewAsType(source, R.id.in_search_price, "field 'tvPriceClick'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
        // From here on, views are bound for clicks only: no activity field receives them, so the
        // description string names just the method and the view lives only in this class's
        // viewNNNN field.
        view = Utils.findRequiredView(source, R.id.search_result_brand_click, "method 'onViewClicked'");
        view2131689746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_result_screen, "method 'onViewClicked'");
        view2131689733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_result_clear, "method 'onViewClicked'");
        view2131689754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_result_sure, "method 'onViewClicked'");
        view2131689753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_search_record_type_click, "method 'onViewClicked'");
        view2131690031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Price sorting is the fourth onStatusClicked source, alongside the default, sales and
        // evaluate tabs.
        view = Utils.findRequiredView(source, R.id.in_search_price_click, "method 'onStatusClicked'");
        view2131690026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatusClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else, so a
        // repeated unbind finds null and throws instead of touching the views again.
        SearchResultAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field the constructor assigned is nulled so the activity no longer holds
        // these views after unbinding.
        target.back = null;
        target.mSwipeList = null;
        target.appBarLayout = null;
        target.coordinatorLayout = null;
        target.linlayTabs = null;
        target.linlayBar = null;
        target.mDrawerlay = null;
        target.mScrollView = null;
        target.imBtnChange = null;
        target.mScreenList = null;
        target.editResult = null;
        target.tvBrand = null;
        target.tvClassify = null;
        target.cbDiscount = null;
        target.cbMail = null;
        target.cbReduce = null;
        target.etxtMaxPrice = null;
        target.etxtMinPrice = null;
        target.tvDefaultClick = null;
        target.tvSalesClick = null;
        target.tvEvaluateClick = null;
        target.tvPriceClick = null;
        target.tvEmpty = null;

        // Detaching listeners drops the anonymous listeners that capture target, so the activity
        // is not kept alive through its views; each view reference is then cleared. All these
        // fields are non-null here because the constructor either sets every one or throws.
        view2131689714.setOnClickListener(null);
        view2131689714 = null;
        view2131689734.setOnClickListener(null);
        view2131689734 = null;
        view2131690025.setOnClickListener(null);
        view2131690025 = null;
        view2131689989.setOnClickListener(null);
        view2131689989 = null;
        view2131689990.setOnClickListener(null);
        view2131689990 = null;
        view2131689991.setOnClickListener(null);
        view2131689991 = null;
        view2131689746.setOnClickListener(null);
        view2131689746 = null;
        view2131689733.setOnClickListener(null);
        view2131689733 = null;
        view2131689754.setOnClickListener(null);
        view2131689754 = null;
        view2131689753.setOnClickListener(null);
        view2131689753 = null;
        view2131690031.setOnClickListener(null);
        view2131690031 = null;
        view2131690026.setOnClickListener(null);
        view2131690026 = null;
    }
}
