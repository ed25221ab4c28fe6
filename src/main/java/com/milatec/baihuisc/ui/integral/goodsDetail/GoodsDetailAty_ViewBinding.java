/*
 * Connects a GoodsDetailAty instance to its layout. The constructor looks up each view by resource
 * id and stores it in a field of the activity. It also routes clicks on sixteen views to one of
 * three activity methods: onViewClicked, onStatusClicked or onVieClicked. All lookups and listener
 * wiring happen in that one constructor pass. unbind reverses it by nulling the activity's view
 * fields and detaching every listener. The binding keeps its own reference to each clickable view
 * so unbind can reach even the ones the activity holds no field for.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.VerticalScrollView;
import com.milatec.baihuisc.view.VerticalSlide;

public class GoodsDetailAty_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private GoodsDetailAty target;

    /**
     * These hold the views that received click listeners, so unbind can detach those listeners.
     * goShopView through plusView have no matching activity field, so these fields are the only
     * way back to those views.
     */
    private View evaluateView;
    private View photoClickView;
    private View paramsClickView;
    private View menuCollectView;
    private View collectView;
    private View curiousView;
    private View toCartView;
    private View toSubmitView;
    private View goShopView;
    private View goShop1View;
    private View backView;
    private View customerServiceView;
    private View shareView;
    private View cartView;
    private View reduceView;
    private View plusView;

    /**
     * Uses the activity's window decor view as the lookup root, so the whole window's hierarchy is
     * searched. The activity's content view must already be set, or the first required lookup
     * fails.
     */
    @UiThread
    public GoodsDetailAty_ViewBinding(GoodsDetailAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. If an id is missing from source, ButterKnife's Utils throws
     * IllegalStateException naming the field or method given in the description string, and a view
     * of the wrong class fails its cast. Fields are assigned directly on target, so each must be
     * visible from this package.
     */
    @UiThread
    public GoodsDetailAty_ViewBinding(final GoodsDetailAty target, View source) {
        this.target = target;

        target.linearList = Utils.findRequiredViewAsType(source, R.id.bh_goods_detail_evaluate_list, "field 'linearList'", LinearListView.class);
        target.linearHotList = Utils.findRequiredViewAsType(source, R.id.goods_detail_hot_list, "field 'linearHotList'", LinearListView.class);
        target.mToolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'mToolbar2'", Toolbar.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.toolbar_tilte2, "field 'tvTitle2'", TextView.class);
        target.mParamList = Utils.findRequiredViewAsType(source, R.id.goods_detail_param_list, "field 'mParamList'", LinearListView.class);
        target.mVertical = Utils.findRequiredViewAsType(source, R.id.goods_detail_vertical, "field 'mVertical'", VerticalSlide.class);
        target.mSpecList = Utils.findRequiredViewAsType(source, R.id.goods_detail_spec_list, "field 'mSpecList'", LinearListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_scroll, "field 'scrollView'", VerticalScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_banner, "field 'banner'", ConvenientBanner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_price, "field 'tvPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvShippingIcon = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_shipping_icon, "field 'tvShippingIcon'", ImageView.class);
        target.tvShipping = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_shipping, "field 'tvShipping'", TextView.class);
        target.linlayShipping = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_shipping_content, "field 'linlayShipping'", LinearLayout.class);
        target.tvReduceIcon = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_reduce_icon, "field 'tvReduceIcon'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_reason, "field 'tvReason'", TextView.class);
        target.tvHasCount = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_has_count, "field 'tvHasCount'", TextView.class);
        // A view that is both a field and a click target is looked up once as a plain View. It is
        // then cast separately for the field and kept in a binding field for unbind.
        View view = Utils.findRequiredView(source, R.id.goods_detail_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
        target.tvEvaluate = Utils.castView(view, R.id.goods_detail_evaluate, "field 'tvEvaluate'", TextView.class);
        evaluateView = view;
        // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so a
        // rapid double tap reaches the handler once. The clicked view is passed through because
        // onViewClicked is shared by ten different views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgvBusiCover = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_busi_cover, "field 'imgvBusiCover'", ImageView.class);
        target.tvBusiName = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_busi_name, "field 'tvBusiName'", TextView.class);
        target.tvBusiCount = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_busi_count, "field 'tvBusiCount'", TextView.class);
        target.tvBusiCollectCount = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_busi_collect_count, "field 'tvBusiCollectCount'", TextView.class);
        // The photo and params views both go to onStatusClicked rather than onViewClicked.
        view = Utils.findRequiredView(source, R.id.in_goods_detail_photo_click, "field 'tvPhotoClick' and method 'onStatusClicked'");
        target.tvPhotoClick = Utils.castView(view, R.id.in_goods_detail_photo_click, "field 'tvPhotoClick'", TextView.class);
        photoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatusClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_goods_detail_params_click, "field 'tvParamsClick' and method 'onStatusClicked'");
        target.tvParamsClick = Utils.castView(view, R.id.in_goods_detail_params_click, "field 'tvParamsClick'", TextView.class);
        paramsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatusClicked(p0);
            }
        });
        // vTitleView is kept as a plain View, so no cast is applied and any view class with this
        // id is accepted.
        target.vTitleView = Utils.findRequiredView(source, R.id.take_title_view, "field 'vTitleView'");
        target.webPhotoDetail = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_web, "field 'webPhotoDetail'", WebView.class);
        target.frlayParams = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_params_content, "field 'frlayParams'", FrameLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_num, "field 'tvNum'", TextView.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvCartNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.in_goods_detail_menu_collect, "field 'imgvMenuCollect' and method 'onViewClicked'");
        target.imgvMenuCollect = Utils.castView(view, R.id.in_goods_detail_menu_collect, "field 'imgvMenuCollect'", ImageView.class);
        menuCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_goods_detail_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.in_goods_detail_collect, "field 'tvCollect'", TextView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detail_curious, "field 'tvCurious' and method 'onViewClicked'");
        target.tvCurious = Utils.castView(view, R.id.goods_detail_curious, "field 'tvCurious'", TextView.class);
        curiousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
        target.linlayHot = Utils.findRequiredViewAsType(source, R.id.in_goods_detail_hot_title, "field 'linlayHot'", LinearLayout.class);
        target.imgvRecommend = Utils.findRequiredViewAsType(source, R.id.goods_detail_recommend_cover, "field 'imgvRecommend'", ImageView.class);
        target.linlayRecommend = Utils.findRequiredViewAsType(source, R.id.goods_detail_recommend_lay, "field 'linlayRecommend'", LinearLayout.class);
        target.tvWebEmpty = Utils.findRequiredViewAsType(source, R.id.web_empty, "field 'tvWebEmpty'", TextView.class);
        // The cart and submit buttons, and the reduce and plus views further down, go to
        // onVieClicked, a method separate from onViewClicked. The call here must match that method
        // name on the activity exactly.
        view = Utils.findRequiredView(source, R.id.in_goods_detail_to_cart, "field 'fBtnCart' and method 'onVieClicked'");
        target.fBtnCart = Utils.castView(view, R.id.in_goods_detail_to_cart, "field 'fBtnCart'", FButton.class);
        toCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVieClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_goods_detail_to_submit, "field 'fBtnSubmit' and method 'onVieClicked'");
        target.fBtnSubmit = Utils.castView(view, R.id.in_goods_detail_to_submit, "field 'fBtnSubmit'", FButton.class);
        toSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVieClicked(p0);
            }
        });
        target.tvMPrice = Utils.findRequiredViewAsType(source, R.id.list_s_price, "field 'tvMPrice'", TextView.class);
        target.tvMOldPrice = Utils.findRequiredViewAsType(source, R.id.list_s_old_price, "field 'tvMOldPrice'", TextView.class);
        target.tvDetailEmpty = Utils.findRequiredViewAsType(source, R.id.empty_detail, "field 'tvDetailEmpty'", TextView.class);
        target.linlayBottom = Utils.findRequiredViewAsType(source, R.id.goods_detail_bottom_lay, "field 'linlayBottom'", LinearLayout.class);
        target.wzwLl = Utils.findRequiredViewAsType(source, R.id.wzw_ll, "field 'wzwLl'", LinearLayout.class);
        // From here on, views are bound for click handling only. No activity field receives them,
        // so the binding fields are the only references kept.
        view = Utils.findRequiredView(source, R.id.goods_detail_go_shop, "method 'onViewClicked'");
        goShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detail_go_shop1, "method 'onViewClicked'");
        goShop1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_goods_detail_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_goods_detail_customer_service, "method 'onViewClicked'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_goods_detail_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_cart, "method 'onViewClicked'");
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_goods_detail_reduce, "method 'onVieClicked'");
        reduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVieClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_goods_detail_plus, "method 'onVieClicked'");
        plusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVieClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailAty target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the resets, so the binding itself stops referencing the
        // activity while the local copy is still used below.
        this.target = null;

        // Nulling each field drops the activity's references to its bound views.
        target.linearList = null;
        target.linearHotList = null;
        target.mToolbar2 = null;
        target.tvTitle2 = null;
        target.mParamList = null;
        target.mVertical = null;
        target.mSpecList = null;
        target.scrollView = null;
        target.banner = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.tvShippingIcon = null;
        target.tvShipping = null;
        target.linlayShipping = null;
        target.tvReduceIcon = null;
        target.tvReason = null;
        target.tvHasCount = null;
        target.tvEvaluate = null;
        target.imgvBusiCover = null;
        target.tvBusiName = null;
        target.tvBusiCount = null;
        target.tvBusiCollectCount = null;
        target.tvPhotoClick = null;
        target.tvParamsClick = null;
        target.vTitleView = null;
        target.webPhotoDetail = null;
        target.frlayParams = null;
        target.tvNum = null;
        target.tvCartNum = null;
        target.imgvMenuCollect = null;
        target.tvCollect = null;
        target.tvCurious = null;
        target.tvEmpty = null;
        target.linlayHot = null;
        target.imgvRecommend = null;
        target.linlayRecommend = null;
        target.tvWebEmpty = null;
        target.fBtnCart = null;
        target.fBtnSubmit = null;
        target.tvMPrice = null;
        target.tvMOldPrice = null;
        target.tvDetailEmpty = null;
        target.linlayBottom = null;
        target.wzwLl = null;

        // Each listener is an anonymous class capturing target. A view that outlives this binding
        // would otherwise keep the activity reachable through its listener. Removing the listener
        // and then dropping the binding's own reference breaks that chain.
        evaluateView.setOnClickListener(null);
        evaluateView = null;
        photoClickView.setOnClickListener(null);
        photoClickView = null;
        paramsClickView.setOnClickListener(null);
        paramsClickView = null;
        menuCollectView.setOnClickListener(null);
        menuCollectView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        curiousView.setOnClickListener(null);
        curiousView = null;
        toCartView.setOnClickListener(null);
        toCartView = null;
        toSubmitView.setOnClickListener(null);
        toSubmitView = null;
        goShopView.setOnClickListener(null);
        goShopView = null;
        goShop1View.setOnClickListener(null);
        goShop1View = null;
        backView.setOnClickListener(null);
        backView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        reduceView.setOnClickListener(null);
        reduceView = null;
        plusView.setOnClickListener(null);
        plusView = null;
    }
}
