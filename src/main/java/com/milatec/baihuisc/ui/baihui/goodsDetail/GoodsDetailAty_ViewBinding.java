/*
 * Connects the goods-detail activity to its layout. The constructor looks up each required view by
 * id under a root view and stores it in the activity's field. Each clickable view gets a debounced
 * listener that forwards the tapped view to onViewClicked, or to onStateViewClick for the photo
 * and parameter tabs. Clickable views are also kept in fields here so that unbind can detach their
 * listeners later. Build it on the UI thread once the activity's layout is in place, and call
 * unbind only once: it clears the activity's fields, removes every listener and throws if called
 * again.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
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
     * The activity being bound. It is non-null from construction until unbind, which sets it to
     * null and uses that null to reject a second call.
     */
    private GoodsDetailAty target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners. Six of them,
     * bhGoodsBackView through cartView, have no matching field in the activity, so these
     * references are the only way unbind can reach them.
     */
    private View tvEvaluateView;
    private View tvPhotoClickView;
    private View tvParamsClickView;
    private View tvCollectView;
    private View imgvMenuCollectView;
    private View tvBrandView;
    private View fBtnSubmitView;
    private View fBtnCartView;
    private View bhGoodsBackView;
    private View reduceView;
    private View plusView;
    private View customerServiceView;
    private View shareView;
    private View cartView;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window. The content view must already be set, or the required lookups fail.
     */
    @UiThread
    public GoodsDetailAty_ViewBinding(GoodsDetailAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * ButterKnife's required-view helpers throw IllegalStateException when an id is absent or the
     * view has a different type. A missing id therefore stops this constructor partway, and every
     * field after it stays unset.
     */
    @UiThread
    public GoodsDetailAty_ViewBinding(final GoodsDetailAty target, View source) {
        this.target = target;

        // Reused scratch variable. Each clickable view is fetched untyped first, so the same
        // reference can be cast into the activity field, stored for unbind and given its listener.
        View view;
        target.linearList = Utils.findRequiredViewAsType(source, R.id.bh_goods_detail_evaluate_list, "field 'linearList'", LinearListView.class);
        // The description string is used only in the exception message when the id is missing, and
        // it names both the field and the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.goods_detail_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
        target.tvEvaluate = Utils.castView(view, R.id.goods_detail_evaluate, "field 'tvEvaluate'", TextView.class);
        tvEvaluateView = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind replaces the listener with null. DebouncingOnClickListener drops a second click
        // that arrives before the main thread re-enables clicks, and that flag is shared by all
        // such listeners. A quick double tap, even across two views, runs one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearHotList = Utils.findRequiredViewAsType(source, R.id.goods_detail_hot_list, "field 'linearHotList'", LinearListView.class);
        target.linlayHot = Utils.findRequiredViewAsType(source, R.id.bh_goods_detail_hot_titlte, "field 'linlayHot'", LinearLayout.class);
        target.mToolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'mToolbar2'", Toolbar.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.toolbar_tilte2, "field 'tvTitle2'", TextView.class);
        target.mParamList = Utils.findRequiredViewAsType(source, R.id.goods_detail_param_list, "field 'mParamList'", LinearListView.class);
        target.mVertical = Utils.findRequiredViewAsType(source, R.id.goods_detail_vertical, "field 'mVertical'", VerticalSlide.class);
        target.mSpecList = Utils.findRequiredViewAsType(source, R.id.goods_detail_spec_list, "field 'mSpecList'", LinearListView.class);
        target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", VerticalScrollView.class);
        target.wzw_xia_vscroll = Utils.findRequiredViewAsType(source, R.id.wzw_xia_vscroll, "field 'wzw_xia_vscroll'", VerticalScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.image, "field 'banner'", ConvenientBanner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.bh_goods_detail_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.bh_goods_detail_price, "field 'tvPrice'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.bh_goods_detail_integral, "field 'tvIntegral'", TextView.class);
        target.tvHasCount = Utils.findRequiredViewAsType(source, R.id.bh_goods_detail_has_count, "field 'tvHasCount'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.bh_goods_detail_reason, "field 'tvReason'", TextView.class);
        target.webPhotoDetail = Utils.findRequiredViewAsType(source, R.id.bh_goods_detail_web, "field 'webPhotoDetail'", WebView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.wzw_view = Utils.findRequiredView(source, R.id.wzw_view, "field 'wzw_view'");
        // The photo and parameter tabs share onStateViewClick. That handler receives only the
        // tapped view and must tell the two apart from it.
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_photo_click, "field 'tvPhotoClick' and method 'onStateViewClick'");
        target.tvPhotoClick = Utils.castView(view, R.id.bh_goods_detail_photo_click, "field 'tvPhotoClick'", TextView.class);
        tvPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStateViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_params_click, "field 'tvParamsClick' and method 'onStateViewClick'");
        target.tvParamsClick = Utils.castView(view, R.id.bh_goods_detail_params_click, "field 'tvParamsClick'", TextView.class);
        tvParamsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStateViewClick(p0);
            }
        });
        target.vTitleView = Utils.findRequiredView(source, R.id.take_title_view, "field 'vTitleView'");
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.bh_goods_detail_num, "field 'tvNum'", TextView.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvCartNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.bh_goods_detail_collect, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_menu_collect, "field 'imgvMenuCollect' and method 'onViewClicked'");
        target.imgvMenuCollect = Utils.castView(view, R.id.bh_goods_detail_menu_collect, "field 'imgvMenuCollect'", ImageView.class);
        imgvMenuCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detail_curious, "field 'tvBrand' and method 'onViewClicked'");
        target.tvBrand = Utils.castView(view, R.id.goods_detail_curious, "field 'tvBrand'", TextView.class);
        tvBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linlayParams = Utils.findRequiredViewAsType(source, R.id.goods_detail_params_content, "field 'linlayParams'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
        target.tvWebEmpty = Utils.findRequiredViewAsType(source, R.id.web_empty, "field 'tvWebEmpty'", TextView.class);
        target.imgvRecommend = Utils.findRequiredViewAsType(source, R.id.goods_detail_recommend_cover, "field 'imgvRecommend'", ImageView.class);
        target.linlayRecommend = Utils.findRequiredViewAsType(source, R.id.goods_detail_recommend_lay, "field 'linlayRecommend'", LinearLayout.class);
        // Submit and cart share onViewClicked with ten other views. A new clickable id bound to
        // that method needs its own branch there, since the passed view is all the handler gets.
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_to_submit, "field 'fBtnSubmit' and method 'onViewClicked'");
        target.fBtnSubmit = Utils.castView(view, R.id.bh_goods_detail_to_submit, "field 'fBtnSubmit'", FButton.class);
        fBtnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_to_cart, "field 'fBtnCart' and method 'onViewClicked'");
        target.fBtnCart = Utils.castView(view, R.id.bh_goods_detail_to_cart, "field 'fBtnCart'", FButton.class);
        fBtnCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDetailEmpty = Utils.findRequiredViewAsType(source, R.id.empty_detail, "field 'tvDetailEmpty'", TextView.class);
        target.linlayBottom = Utils.findRequiredViewAsType(source, R.id.goods_detail_bottom_lay, "field 'linlayBottom'", LinearLayout.class);
        target.wzwLl = Utils.findRequiredViewAsType(source, R.id.wzw_ll, "field 'wzwLl'", LinearLayout.class);
        // The back, reduce, plus, customer-service, share and cart views have no activity field.
        // The description names only the method, and the view is held solely here so unbind can
        // reach it.
        view = Utils.findRequiredView(source, R.id.bh_goods_back, "method 'onViewClicked'");
        bhGoodsBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_reduce, "method 'onViewClicked'");
        reduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_plus, "method 'onViewClicked'");
        plusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_customer_service, "method 'onViewClicked'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bh_goods_detail_share, "method 'onViewClicked'");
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and sets the field to null before clearing anything. A second
        // unbind then hits the null check and throws instead of running again on released views.
        GoodsDetailAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so activity code that can still run
        // after unbind must check them before use.
        target.linearList = null;
        target.tvEvaluate = null;
        target.linearHotList = null;
        target.linlayHot = null;
        target.mToolbar2 = null;
        target.tvTitle2 = null;
        target.mParamList = null;
        target.mVertical = null;
        target.mSpecList = null;
        target.scrollView1 = null;
        target.wzw_xia_vscroll = null;
        target.banner = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvIntegral = null;
        target.tvHasCount = null;
        target.tvReason = null;
        target.webPhotoDetail = null;
        target.wzw_view = null;
        target.tvPhotoClick = null;
        target.tvParamsClick = null;
        target.vTitleView = null;
        target.tvNum = null;
        target.tvCartNum = null;
        target.tvCollect = null;
        target.imgvMenuCollect = null;
        target.tvBrand = null;
        target.linlayParams = null;
        target.tvEmpty = null;
        target.tvWebEmpty = null;
        target.imgvRecommend = null;
        target.linlayRecommend = null;
        target.fBtnSubmit = null;
        target.fBtnCart = null;
        target.tvDetailEmpty = null;
        target.linlayBottom = null;
        target.wzwLl = null;

        // Removing each listener drops the captured target reference from the view. Each stored
        // view is then set to null so this object holds no views either.
        tvEvaluateView.setOnClickListener(null);
        tvEvaluateView = null;
        tvPhotoClickView.setOnClickListener(null);
        tvPhotoClickView = null;
        tvParamsClickView.setOnClickListener(null);
        tvParamsClickView = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
        imgvMenuCollectView.setOnClickListener(null);
        imgvMenuCollectView = null;
        tvBrandView.setOnClickListener(null);
        tvBrandView = null;
        fBtnSubmitView.setOnClickListener(null);
        fBtnSubmitView = null;
        fBtnCartView.setOnClickListener(null);
        fBtnCartView = null;
        bhGoodsBackView.setOnClickListener(null);
        bhGoodsBackView = null;
        reduceView.setOnClickListener(null);
        reduceView = null;
        plusView.setOnClickListener(null);
        plusView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        cartView.setOnClickListener(null);
        cartView = null;
    }
}
