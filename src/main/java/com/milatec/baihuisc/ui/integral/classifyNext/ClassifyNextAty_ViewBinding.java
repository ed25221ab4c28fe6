/*
 * Wires the views of a ClassifyNextAty screen to the activity's fields and click handlers, and
 * undoes that wiring when asked. Construction looks up each view by id under a root view and
 * stores 25 of them in the activity's fields. It also attaches debouncing click listeners that
 * send eight views to the activity's onViewClicked and four to onTagClicked. Twelve view fields
 * keep the clickable views so that unbind can detach their listeners. Construction must run once
 * the layout is in place, and unbind may run only once; afterwards the activity's view fields are
 * null.
 */
package com.milatec.baihuisc.ui.integral.classifyNext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class ClassifyNextAty_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
     */
    private ClassifyNextAty target;

    /**
     * Each of these twelve fields keeps one clickable view so unbind can remove its listener. This
     * holds whether or not the view is also stored in an activity field.
     */
    private View view2131689714;
    private View view2131689734;
    private View view2131689732;
    private View view2131689736;
    private View view2131689737;
    private View view2131689738;
    private View view2131689746;
    private View view2131689750;
    private View view2131689733;
    private View view2131689754;
    private View view2131689753;
    private View view2131689739;

    /**
     * Binds against the activity's window decor view, which contains the content view. This must
     * run after the activity's layout has been set; otherwise the first required lookup (back)
     * throws.
     */
    @UiThread
    public ClassifyNextAty_ViewBinding(ClassifyNextAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Each required lookup throws if the id is missing under source
     * or the view has another type, and the message names the field or method. Fields assigned
     * before a failing lookup stay set and later ones are not.
     */
    @UiThread
    public ClassifyNextAty_ViewBinding(final ClassifyNextAty target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is looked up once, cast for its field if it has
        // one, kept for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
        view2131689714 = view;
        // DebouncingOnClickListener ignores further clicks until a message it posts to the main
        // thread has run, so a quick double tap makes one call. p0 is the clicked view itself,
        // which lets one handler serve several views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views stored only in a field, like this one, get no listener from this binding.
        target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mSwipeList'", SwipeToLoadRecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'appBarLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.search_coor_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.linlayTabs = Utils.findRequiredViewAsType(source, R.id.search_title_tabs, "field 'linlayTabs'", LinearLayout.class);
        target.linlayBar = Utils.findRequiredViewAsType(source, R.id.search_title_bar, "field 'linlayBar'", RelativeLayout.class);
        target.mDrawerlay = Utils.findRequiredViewAsType(source, R.id.search_result_drawer, "field 'mDrawerlay'", DrawerLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.search_result_scroll, "field 'mScrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.search_result_change, "field 'imBtnChange' and method 'onViewClicked'");
        target.imBtnChange = Utils.castView(view, R.id.search_result_change, "field 'imBtnChange'", ImageButton.class);
        view2131689734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHorScrollView = Utils.findRequiredViewAsType(source, R.id.bh_classify_next_tag_scroll, "field 'mHorScrollView'", HorizontalScrollView.class);
        target.linList = Utils.findRequiredViewAsType(source, R.id.bh_classify_next_tag_list, "field 'linList'", LinearListView.class);
        view = Utils.findRequiredView(source, R.id.classify_next_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.classify_next_title, "field 'tvTitle'", TextView.class);
        view2131689732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three sort tabs, and the price tab further down, share onTagClicked rather than
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.bh_goods_default_click, "field 'tvDefaultClick' and method 'onTagClicked'");
        target.tvDefaultClick = Utils.castView(view, R.id.bh_goods_default_click, "field 'tvDefaultClick'", TextView.class);
        view2131689736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTagClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bh_goods_sales_click, "field 'tvSalesClick' and method 'onTagClicked'");
        target.tvSalesClick = Utils.castView(view, R.id.bh_goods_sales_click, "field 'tvSalesClick'", TextView.class);
        view2131689737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTagClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bh_goods_evaluate_click, "field 'tvEvaluateClick' and method 'onTagClicked'");
        target.tvEvaluateClick = Utils.castView(view, R.id.bh_goods_evaluate_click, "field 'tvEvaluateClick'", TextView.class);
        view2131689738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTagClicked(p0);
            }
        });
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.bh_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.bh_goods_brand, "field 'tvBrand'", TextView.class);
        target.linlayList = Utils.findRequiredViewAsType(source, R.id.search_result_style_list, "field 'linlayList'", LinearListView.class);
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.bh_goods_type, "field 'tvClassify'", TextView.class);
        target.etxtMaxPrice = Utils.findRequiredViewAsType(source, R.id.bh_goods_max_price, "field 'etxtMaxPrice'", EditText.class);
        target.etxtMinPrice = Utils.findRequiredViewAsType(source, R.id.bh_goods_min_price, "field 'etxtMinPrice'", EditText.class);
        target.cbDiscount = Utils.findRequiredViewAsType(source, R.id.integral_search_discount, "field 'cbDiscount'", CheckBox.class);
        target.cbMail = Utils.findRequiredViewAsType(source, R.id.integral_search_mail, "field 'cbMail'", CheckBox.class);
        target.cbReduce = Utils.findRequiredViewAsType(source, R.id.integral_search_reduce, "field 'cbReduce'", CheckBox.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
        // From here on the clickable views have no activity field. They are bound only for their
        // clicks, and the view fields here are the only references this class keeps to them.
        view = Utils.findRequiredView(source, R.id.search_result_brand_click, "method 'onViewClicked'");
        view2131689746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_record_type_click, "method 'onViewClicked'");
        view2131689750 = view;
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
        view = Utils.findRequiredView(source, R.id.bh_goods_price_click, "method 'onTagClicked'");
        view2131689739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTagClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyNextAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 25 fields the constructor set, so the activity no longer holds these views
        // through them.
        target.back = null;
        target.mSwipeList = null;
        target.appBarLayout = null;
        target.coordinatorLayout = null;
        target.linlayTabs = null;
        target.linlayBar = null;
        target.mDrawerlay = null;
        target.mScrollView = null;
        target.imBtnChange = null;
        target.mHorScrollView = null;
        target.linList = null;
        target.tvTitle = null;
        target.tvDefaultClick = null;
        target.tvSalesClick = null;
        target.tvEvaluateClick = null;
        target.tvGoodsPrice = null;
        target.tvBrand = null;
        target.linlayList = null;
        target.tvClassify = null;
        target.etxtMaxPrice = null;
        target.etxtMinPrice = null;
        target.cbDiscount = null;
        target.cbMail = null;
        target.cbReduce = null;
        target.tvEmpty = null;

        // Removing each listener ends the anonymous listener's reference to the activity; the view
        // field is then cleared as well.
        view2131689714.setOnClickListener(null);
        view2131689714 = null;
        view2131689734.setOnClickListener(null);
        view2131689734 = null;
        view2131689732.setOnClickListener(null);
        view2131689732 = null;
        view2131689736.setOnClickListener(null);
        view2131689736 = null;
        view2131689737.setOnClickListener(null);
        view2131689737 = null;
        view2131689738.setOnClickListener(null);
        view2131689738 = null;
        view2131689746.setOnClickListener(null);
        view2131689746 = null;
        view2131689750.setOnClickListener(null);
        view2131689750 = null;
        view2131689733.setOnClickListener(null);
        view2131689733 = null;
        view2131689754.setOnClickListener(null);
        view2131689754 = null;
        view2131689753.setOnClickListener(null);
        view2131689753 = null;
        view2131689739.setOnClickListener(null);
        view2131689739 = null;
    }
}
