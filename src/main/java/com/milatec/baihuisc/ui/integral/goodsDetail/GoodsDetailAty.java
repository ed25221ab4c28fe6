/*
 * Shows one integral goods item: a picture banner, price and stock, spec choices, up to three
 * comments, recommendations, shop info and a pictures/parameters tab area. It also offers
 * quantity, cart, buy, collect, share and customer-service actions. The activity is the view half
 * of a presenter built from the goods_id intent extra. requestData asks the presenter to load, and
 * the GoodsDetailView methods below are its way back into the UI: show* fills widgets and open*
 * starts other screens. Most click handlers forward to the presenter. Nested BaseAdapter classes
 * render the lists, and each one swaps in a whole new list through setList.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.banner.holder.CBViewHolderCreator;
import cn.zero.android.common.view.banner.holder.Holder;
import cn.zero.android.common.view.flowlayout.FlowLayout;
import cn.zero.android.common.view.flowlayout.TagAdapter;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.baihui.allEvaluate.AllEvaluateAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.integral.curious.CuriousAty;
import com.milatec.baihuisc.ui.integral.submit.SubmitOrderAty;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.tools.ImagePagerActivity;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.baihuisc.view.VerticalScrollView;
import com.milatec.baihuisc.view.VerticalSlide;
import com.milatec.frame.config.Settings;
import com.milatec.frame.image.ImageLoader;
import com.milatec.share.platform.MilaTecShareApi;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This class does not declare presenter, glide, mActionBar, showToast, startActivity(Class,
 * Bundle), showItemsDialog, startTranslate or onShare; it inherits them. The presenter's type
 * comes from BaseAty's second type argument.
 */
public class GoodsDetailAty extends BaseAty<GoodsDetailView, GoodsDetailPresenterImpl> implements GoodsDetailView {
    @BindView(R.id.in_goods_detail_banner)
    ConvenientBanner banner;
    @BindView(R.id.in_goods_detail_shipping_content)
    LinearLayout linlayShipping;
    @BindView(R.id.in_goods_detail_shipping)
    TextView tvShipping;
    @BindView(R.id.in_goods_detail_shipping_icon)
    ImageView tvShippingIcon;
    @BindView(R.id.in_goods_detail_price)
    TextView tvPrice;
    @BindView(R.id.in_goods_detail_old_price)
    TextView tvOldPrice;
    @BindView(R.id.in_goods_detail_has_count)
    TextView tvHasCount;
    @BindView(R.id.in_goods_detail_num)
    TextView tvNum;
    @BindView(R.id.in_goods_detail_scroll)
    VerticalScrollView scrollView;
    @BindView(R.id.in_goods_detail_name)
    TextView tvName;
    @BindView(R.id.in_goods_detail_collect)
    TextView tvCollect;
    @BindView(R.id.in_goods_detail_menu_collect)
    ImageView imgvMenuCollect;
    @BindView(R.id.in_goods_detail_busi_cover)
    ImageView imgvBusiCover;
    @BindView(R.id.in_goods_detail_busi_name)
    TextView tvBusiName;
    @BindView(R.id.in_goods_detail_busi_collect_count)
    TextView tvBusiCollectCount;
    @BindView(R.id.in_goods_detail_busi_count)
    TextView tvBusiCount;
    @BindView(R.id.bh_goods_detail_evaluate_list)
    LinearListView linearList;
    @BindView(R.id.goods_detail_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.goods_detail_hot_list)
    LinearListView linearHotList;
    /**
     * The adapters are created once in onCreateActivity and kept in fields, so the show* methods
     * only have to replace their lists.
     */
    private MyEvaluateAdapter evaluateAdapter;
    private MyHotAdapter hotAdapter;
    @BindView(R.id.in_goods_detail_reduce_icon)
    TextView tvReduceIcon;
    @BindView(R.id.in_goods_detail_hot_title)
    LinearLayout linlayHot;
    @BindView(R.id.goods_detail_recommend_lay)
    LinearLayout linlayRecommend;
    @BindView(R.id.goods_detail_recommend_cover)
    ImageView imgvRecommend;
    @BindView(R.id.in_goods_detail_reason)
    TextView tvReason;
    @BindView(R.id.in_goods_detail_web)
    WebView webPhotoDetail;
    @BindView(R.id.in_goods_detail_photo_click)
    TextView tvPhotoClick;
    @BindView(R.id.in_goods_detail_params_click)
    TextView tvParamsClick;
    @BindView(R.id.take_title_view)
    View vTitleView;
    @BindView(R.id.in_goods_detail_params_content)
    FrameLayout frlayParams;
    @BindView(R.id.tv_badge)
    TextView tvCartNum;
    @BindView(R.id.goods_detail_vertical)
    VerticalSlide mVertical;
    @BindView(R.id.goods_detail_param_list)
    LinearListView mParamList;
    private MyParamAdapter paramAdapter;
    @BindView(R.id.toolbar2)
    Toolbar mToolbar2;
    @BindView(R.id.web_empty)
    TextView tvWebEmpty;
    Unbinder unbinder;
    @BindView(R.id.goods_detail_spec_list)
    LinearListView mSpecList;
    private MySpecAdapter specAdapter;
    @BindView(R.id.toolbar_tilte2)
    TextView tvTitle2;
    @BindView(R.id.list_s_price)
    TextView tvMPrice;
    @BindView(R.id.list_s_old_price)
    TextView tvMOldPrice;
    @BindView(R.id.empty)
    TextView tvEmpty;
    @BindView(R.id.empty_detail)
    TextView tvDetailEmpty;
    /**
     * Holds the tab of the detail area: 1 for pictures, 2 for parameters. It starts at 0.
     * onStatusClicked is bound only to the two tab ids, so it always sets 1 or 2 before use.
     */
    private int position = 0;
    @BindView(R.id.in_goods_detail_to_cart)
    FButton fBtnCart;
    @BindView(R.id.in_goods_detail_to_submit)
    FButton fBtnSubmit;
    @BindView(R.id.goods_detail_curious)
    TextView tvCurious;
    @BindView(R.id.goods_detail_bottom_lay)
    LinearLayout linlayBottom;
    @BindView(R.id.wzw_ll)
    LinearLayout wzwLl;

    /**
     * Creates and attaches every adapter here so the show* methods find non-null adapters. The
     * scroll and next-page listeners drive the look of the title bar.
     */
    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        AutoUtils.auto(mVertical);
        AutoUtils.auto(mToolbar2);
        AutoUtils.auto(tvEmpty);
        mParamList.setEmptyView(tvEmpty);
        // The default action bar is hidden; mToolbar2 acts as the visible title bar and changes as
        // the page scrolls.
        mActionBar.hide();
        setTitle("商品详情");
        evaluateAdapter = new MyEvaluateAdapter();
        linearList.setAdapter(evaluateAdapter);
        hotAdapter = new MyHotAdapter();
        linearHotList.setAdapter(hotAdapter);
        paramAdapter = new MyParamAdapter();
        mParamList.setAdapter(paramAdapter);
        specAdapter = new MySpecAdapter();
        mSpecList.setAdapter(specAdapter);
        scrollView.setOnScrollListener(new VerticalScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Uses integer math. With a 600 px banner, 600/3*2 = 400, so past 400 px of scroll
                // the toolbar turns white and shows the title. At 400 or less it turns transparent
                // with an empty title.
                if (scrollY > banner.getHeight() / 3 * 2) {
                    mToolbar2.setBackgroundResource(R.color.white);
                    tvTitle2.setText("商品详情");
                } else {
                    mToolbar2.setBackgroundResource(R.color.transparent);
                    tvTitle2.setText("");
                }
            }
        });
        // Starts on the pictures tab, the same call onStatusClicked makes for position 1. The
        // parameter list is then hidden until the presenter reveals it.
        presenter.onStatusClick(1);
        mParamList.setVisibility(View.GONE);
        // wzwLl.isShown() is read once, at set-up, and passed as a plain boolean. When the next
        // page appears, the toolbar is forced into its white, titled state whatever the scroll
        // position.
        mVertical.setOnShowNextPageListener(wzwLl.isShown(), new VerticalSlide.OnShowNextPageListener() {
            @Override
            public void onShowNextPage() {
                mToolbar2.setBackgroundResource(R.color.white);
                tvTitle2.setText("商品详情");
            }
        });

    }

    @Override
    protected void initialized() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_integral_goods_detail;
    }

    @Override
    protected GoodsDetailPresenterImpl getPresenter() {
        // The presenter is built with the goods_id intent extra. getStringExtra returns null when
        // the starting screen did not put that extra.
        return new GoodsDetailPresenterImpl(getIntent().getStringExtra("goods_id"));
    }

    @Override
    protected void requestData() {
        // Only starts the load; results reach the screen through the view methods below.
        presenter.getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_goods_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and connects the three @OnClick handlers to their ids. Until
        // this runs, those fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Each pair of ids for shop and for collect shares one case, so both buttons of a pair behave
     * the same. The back id finishes the activity directly.
     */
    @OnClick({R.id.in_goods_detail_share, R.id.in_goods_detail_back, R.id.in_goods_detail_collect, R.id.in_goods_detail_menu_collect, R.id.in_goods_detail_customer_service, R.id.goods_detail_evaluate,R.id.bh_goods_detail_cart, R.id.goods_detail_go_shop, R.id.goods_detail_curious,R.id.goods_detail_go_shop1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_curious:
                presenter.onCuriousClick();
                break;
            case R.id.goods_detail_evaluate:
                presenter.onEvaluateClick();
                break;
            case R.id.bh_goods_detail_cart:
                Bundle bundle=new Bundle();
                bundle.putString("flag","cart");
                // The static flag on MainAty is set before the start, so it already holds true
                // when MainAty opens with flag=cart in its bundle.
                MainAty.isIsBaiOrIntegral=true;
                startActivity(MainAty.class,bundle);
                break;
            case R.id.goods_detail_go_shop1:
            case R.id.goods_detail_go_shop:
                presenter.onShopClick();
                break;
            case R.id.in_goods_detail_back:
                finish();
                break;
            case R.id.in_goods_detail_share:
                presenter.onShareClick();
                break;
            case R.id.in_goods_detail_menu_collect:
            case R.id.in_goods_detail_collect:
                presenter.onCollectClick();
                break;
            case R.id.in_goods_detail_customer_service:
                presenter.onKefu();
                break;
        }
    }

    @Override
    public void showBanner(List<GoodsDetail.PicturesBean> pictures) {
        // The creator returns a new MyBannerAdapter per page. The indicator uses one drawable for
        // the normal dot and one for the current dot, centred horizontally. startTurning(5000)
        // begins automatic paging at that interval.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new MyBannerAdapter();
            }
        }, pictures).setPageIndicator(new int[]{R.drawable.spot_normal, R.drawable.spot_clicked})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.startTurning(5000);
    }

    @Override
    public void showData(String goodsName, String integral, String hasCount, String excellentReason, String price_range, String itg_price) {
        // Only four of the six arguments reach widgets; price_range and itg_price are not used
        // here. hasCount gets the 件 suffix, so "12" becomes "12件".
        tvName.setText(goodsName);
        tvPrice.setText(integral);
        tvHasCount.setText(hasCount + "件");
        tvReason.setText(excellentReason);

    }

    @Override
    public void showSpec(List<com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean> goodsAttr) {
        specAdapter.setList(goodsAttr);
    }

    @Override
    public void showEvaluate(List<com.milatec.baihuisc.model.integral.GoodsDetail.CommentsBean> comments, String comm_count) {
        evaluateAdapter.setList(comments);
        // For example, comm_count "8" gives the label 查看更多评价(8).
        tvEvaluate.setText("查看更多评价(" + comm_count + ")");
    }

    @Override
    public void showEvaluateVisible(int visible) {
        // The same visibility constant is applied to both the comment list and its "more" label,
        // so they appear and disappear together.
        linearList.setVisibility(visible);
        tvEvaluate.setVisibility(visible);
    }

    @Override
    public void showRecommends(List<com.milatec.baihuisc.model.integral.GoodsDetail.RecommendsBean> recommends) {
        hotAdapter.setList(recommends);
    }

    @Override
    public void showStatus(int photoColor, int paramsColor) {
        tvPhotoClick.setTextColor(photoColor);
        tvParamsClick.setTextColor(paramsColor);
    }

    @Override
    public void showStatusVisible(int photoVisible, int paramsVisible) {
        // The web view and the parameter frame take separate visibility values, so the caller
        // decides which tab's content shows.
        webPhotoDetail.setVisibility(photoVisible);
        frlayParams.setVisibility(paramsVisible);
    }

    @Override
    public void showWebPhoto(String pictures) {
        webPhotoDetail.loadDataWithBaseURL("file://", pictures, "text/html", "utf-8", "about:blank");
    }

    @Override
    public void showParams(List<com.milatec.baihuisc.model.integral.GoodsDetail.SpecListBean> specList) {
        paramAdapter.setList(specList);
    }

    @Override
    public void showShipping(int icon, int content, String intg, String mPrice) {
        tvShippingIcon.setVisibility(icon);
        linlayShipping.setVisibility(content);
        // For example, intg "20" and mPrice "9.9" display as 20佣金/￥9.9.
        tvShipping.setText(intg + "佣金/￥" + mPrice);
    }

    @Override
    public void showDiscount(int visible, String mPrice) {
        // OR-ing the flag keeps any other paint flags. Calling this again leaves the
        // strike-through set, not toggled.
        tvOldPrice.setVisibility(visible);
        tvOldPrice.setText(mPrice);
        // Adds strike-through to the existing paint flags.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void showReduce(int reduceVisible) {
        tvReduceIcon.setVisibility(reduceVisible);
    }

    @Override
    public void showBusiInfo(String logo_path, String merchant_name, String goods_count, String collect_count) {
        ImageLoader.loadUrl2Image(glide, logo_path, imgvBusiCover, R.drawable.a_1);
        tvBusiCollectCount.setText(collect_count);
        tvBusiName.setText(merchant_name);
        tvBusiCount.setText(goods_count);
    }

    /**
     * Each open* method starts its screen with the bundle it is given as extras.
     */
    @Override
    public void openEvaluate(Bundle bundle) {
        startActivity(AllEvaluateAty.class, bundle);
    }

    @Override
    public void showNum(String cartNum) {
        tvNum.setText(cartNum);
    }

    @Override
    public void openSubmit(Bundle bundle) {
        startActivity(SubmitOrderAty.class, bundle);
    }

    @Override
    public void openLogin() {
        // The toast appears first, and the login screen starts 500 ms later from a Handler on the
        // calling thread's looper, so the message can be read before the screen changes.
        showToast("请登录账号！！！");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(LoginAty.class, null);
            }
        }, 500);

    }

    @Override
    public void showSelSpecFinished(String price_range, String itg_price_range, String num) {
        // Overwrites the price, old-price and stock text that showData set. itg_price_range gets
        // the 佣金 suffix and num gets 件, so "5" shows as 5件.
        tvPrice.setText(price_range);
        tvOldPrice.setText(itg_price_range + "佣金");
        tvHasCount.setText(num + "件");
    }

    @Override
    public void showCartNum(int vis, String cartNum) {
        // The badge text is set even when vis hides it.
        tvCartNum.setVisibility(vis);
        tvCartNum.setText(cartNum);
    }

    @Override
    public void showCollect(int bgIntegralDrawable, int collect) {
        // The drawable ids go in left, top, right, bottom order, so bgIntegralDrawable appears
        // above the collect text; collect becomes the menu icon image.
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, bgIntegralDrawable, 0, 0);
        imgvMenuCollect.setImageResource(collect);
    }

    @Override
    public void openCurious(Bundle bundle) {
        startActivity(CuriousAty.class, bundle);
    }

    @Override
    public void showCurious(String brandCateGory) {
        tvCurious.setText(brandCateGory);
    }

    @Override
    public void showCuriousVisible(int visible) {
        tvCurious.setVisibility(visible);
    }

    @Override
    public void openShop(Bundle bundle) {
        startActivity(BusinessDetailAty.class, bundle);
    }

    @Override
    public void showHotTitle(int titleVisible) {
        linlayHot.setVisibility(titleVisible);
    }

    @Override
    public void showRecommend(int recommendLayVisible, String shop_logo) {
        linlayRecommend.setVisibility(recommendLayVisible);
        ImageLoader.loadUrl2Image(glide, shop_logo, imgvRecommend, R.drawable.a_1);
    }

    @Override
    public void showWebEmpty(int visible) {
        tvWebEmpty.setVisibility(visible);
    }

    @Override
    public void showQQ(String url) {
        // Opens the presenter's URL with ACTION_VIEW. If no installed app handles it,
        // startActivity throws ActivityNotFoundException, and the catch turns that into a toast
        // saying QQ is missing or too old.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            showToast("未安装手Q或安装的版本不支持");
        }
    }

    @Override
    public void showItemKefu(final CharSequence[] items) {
        showItemsDialog("", items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen item's text is compared with the two fixed labels QQ客服 and 在线客服. Any
                // other item does nothing, so the items passed in must match these strings
                // exactly.
                if (StringUtils.equals(items[which], "QQ客服")) {
                    presenter.onQQKefuClick();
                } else if (StringUtils.equals(items[which], "在线客服")) {
                    presenter.onURLServiceClick();
                }
            }
        });
    }

    @Override
    public void showOnLineService(Bundle bundle) {
        startActivity(MyWebAty.class, bundle);
    }

    @Override
    public void showShare(String title, String content, String cover, String url) {
        // Passes the share fields straight to the inherited onShare with this activity and the
        // extra argument "1".
        onShare(this, title, content, cover, url, "1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class handles each result, it is also passed to MilaTecShareApi for this
        // activity.
        MilaTecShareApi.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showFbtn(int cartColor, int submitColor, boolean isClick) {
        // One flag makes both buttons clickable or not together; each button's colour is set
        // separately.
        fBtnSubmit.setClickable(isClick);
        fBtnCart.setClickable(isClick);
        fBtnCart.setButtonColor(cartColor);
        fBtnSubmit.setButtonColor(submitColor);
    }

    @Override
    public void showReduce(String reduce) {
        // This overload sets the reduce label's text; showReduce(int) sets only its visibility.
        tvReduceIcon.setText(reduce);
    }

    @Override
    public void showSelSepc(List<String> selSpec) {
        // The ids are goods_attr_id values. MySpecAdapter redraws and pre-selects every tag whose
        // id is in this list.
        specAdapter.setSelSpec(selSpec);
    }

    @Override
    public void showDefaultBanner(List<GoodsDetail.PicturesBean> defaultPic) {
        // Same set-up as showBanner, fed with the default picture list instead.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new MyBannerAdapter();
            }
        }, defaultPic).setPageIndicator(new int[]{R.drawable.spot_normal, R.drawable.spot_clicked})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.startTurning(5000);
    }

    @Override
    public void showPrice(String price_range, String itg_price_range, String reduce) {
        // price_range is not used. tvMOldPrice shows itg_price_range with strike-through added,
        // and tvMPrice shows reduce.
        tvMOldPrice.setText(itg_price_range);
        tvMPrice.setText(reduce);
        tvMOldPrice.setPaintFlags(tvMOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void showDetailEmpty() {
        // Empty state: the toolbar is forced visible and white with the title, the empty message
        // is shown, and the bottom bar with cart and buy buttons is hidden.
        mToolbar2.setVisibility(View.VISIBLE);
        mToolbar2.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle2.setText("商品详情");
        tvDetailEmpty.setVisibility(View.VISIBLE);
        linlayBottom.setVisibility(View.GONE);

    }

    @OnClick({R.id.in_goods_detail_photo_click, R.id.in_goods_detail_params_click})
    public void onStatusClicked(View view) {
        switch (view.getId()) {
            case R.id.in_goods_detail_photo_click:
                position = 1;
                break;
            case R.id.in_goods_detail_params_click:
                position = 2;
                break;
        }
        // The presenter is told the tab first, then the indicator moves to displayWidth/2 *
        // (position-1). On a 1080 px screen, pictures (1) gives 0 and parameters (2) gives 540,
        // half the width per tab.
        presenter.onStatusClick(position);
        startTranslate(vTitleView, Settings.displayWidth / 2 * (position - 1));
    }

    @OnClick({R.id.in_goods_detail_plus, R.id.in_goods_detail_reduce, R.id.in_goods_detail_to_cart, R.id.in_goods_detail_to_submit})
    public void onVieClicked(View view) {
        switch (view.getId()) {
            case R.id.in_goods_detail_reduce:
                // Every case passes the current quantity text in tvNum as a string. The value
                // shown changes only when showNum is called.
                presenter.onCartReduce(tvNum.getText().toString());
                break;
            case R.id.in_goods_detail_plus:
                presenter.onCartPlus(tvNum.getText().toString());
                break;
            case R.id.in_goods_detail_to_cart:
                presenter.onAddCart(tvNum.getText().toString());
                break;
            case R.id.in_goods_detail_to_submit:
                presenter.onPaymentClick(tvNum.getText().toString());
                break;
        }
    }

    /**
     * Draws one row per goods attribute, each with a TagFlowLayout of its values. A tag tap
     * reports the row index, value index, attribute name, value text and goods_attr_id to the
     * presenter. selSpec holds the goods_attr_ids to show as selected whenever rows are redrawn.
     */
    public class MySpecAdapter extends BaseAdapter {
        /**
         * Reassigned in every getView call, so it only refers to the row being bound at that
         * moment.
         */
        private ViewHolder holder;
        private List<com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean> list = new ArrayList<>();
        private List<String> selSpec = new ArrayList<>();

        public void setSelSpec(List<String> selSpec) {
            this.selSpec = selSpec;
            // A redraw rebuilds every row's tag adapter and reruns the selection loop against the
            // new ids.
            notifyDataSetChanged();
        }

        public void setList(List<com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its holder stored in the tag only when no recycled view is
            // given; otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_goods_detail_spec, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());
            final List<com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean.AttrValuesBean> values = listBean.getAttr_values();
            // A new TagAdapter is made on every getView, so the tag views are inflated again and
            // the selection is rebuilt from selSpec each time.
            final TagAdapter tagAdapter = new TagAdapter<com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean.AttrValuesBean>(values) {
                @Override
                public View getView(FlowLayout parent, int position, com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean.AttrValuesBean attrValuesBeen) {
                    View view = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(view);
                    TextView tvColor = (TextView) view.findViewById(R.id.list_color);
                    // This position is the tag index within values; it shadows the outer row
                    // index.
                    com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = values.get(position);
                    tvColor.setText(valuesBean.getAttr_value());
                    return view;
                }
            };
            holder.mSpecListItem.setAdapter(tagAdapter);
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position1, FlowLayout parent) {
                    // position is the row, or attribute, index captured from getView, and
                    // position1 is the tapped value. For example, tapping the second value of the
                    // first attribute sends 0 and 1 with that value's text and goods_attr_id.
                    presenter.onSpecItemClick(position, position1, listBean.getAttr_name(), listBean.getAttr_values().get(position1).getAttr_value(), listBean.getAttr_values().get(position1).getGoods_attr_id());
                    // The tapped tag is marked selected at once, without waiting for a redraw
                    // through setSelSpec.
                    tagAdapter.setSelectedList(position1);
                    return true;
                }
            });
            // Mark the value whose id is among the already selected specs
            for (int i = 0; i < ListUtils.getSize(values); i++) {
                // Every value is compared with every selected id. With 3 values and 2 ids this
                // makes 6 comparisons, and each match calls setSelectedList.
                for (int j = 0; j < ListUtils.getSize(selSpec); j++) {
                    if (StringUtils.equals(values.get(i).getGoods_attr_id(), selSpec.get(j))) {
                        tagAdapter.setSelectedList(i);
                    }
                }
            }
            // At most one value per attribute row can be selected.
            holder.mSpecListItem.setMaxSelectCount(1);
            holder.mSpecListItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectPosSet.toString();
                }
            });
            return convertView;
        }

        /**
         * The ButterKnife binding fills tvSpec and mSpecListItem, then AutoUtils scales the row
         * view.
         */
        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_name)
            TextView tvSpec;
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;

            public ViewHolder(View viewHolder) {
                ButterKnife.bind(this, viewHolder);
                AutoUtils.auto(viewHolder);
            }
        }

        /**
         * Shows attribute values as a plain list. The item at selPosition (0 at first) gets the
         * flag_list_collect background and the rest get shape_goods_spec. setList and
         * setSelPosition both redraw the list.
         */
        public class MySpecItemAdapter extends BaseAdapter {

            private ViewHolder viewHolder;
            List<com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean.AttrValuesBean> list = new ArrayList<>();
            private int selPosition = 0;

            public void setList(List<com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean.AttrValuesBean> list) {
                this.list = list;
                notifyDataSetChanged();
            }

            public void setSelPosition(int selPosition) {
                this.selPosition = selPosition;
                notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return ListUtils.getSize(list);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                if (position == selPosition) {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect);
                } else {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);
                }
                com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = list.get(position);
                viewHolder.tvColor.setText(valuesBean.getAttr_value());
                return convertView;
            }

            public class ViewHolder {
                @BindView(R.id.list_color)
                TextView tvColor;

                public ViewHolder(View view) {
                    ButterKnife.bind(this, view);
                    AutoUtils.auto(view);
                }
            }
        }
    }

    /**
     * One row per SpecListBean, with the attribute name in one text view and its values text in
     * the other.
     */
    public class MyParamAdapter extends BaseAdapter {

        private ViewHolder holder;
        List<com.milatec.baihuisc.model.integral.GoodsDetail.SpecListBean> list = new ArrayList<>();

        public void setList(List<com.milatec.baihuisc.model.integral.GoodsDetail.SpecListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);

        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_goods_detail_param, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            com.milatec.baihuisc.model.integral.GoodsDetail.SpecListBean specListBean = list.get(position);
            holder.tvName.setText(specListBean.getAttr_name());
            holder.tvParams.setText(specListBean.getAttr_values());
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_goods_p_name)
            TextView tvName;
            @BindView(R.id.list_bh_goods_p_params)
            TextView tvParams;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    /**
     * One row per recommended item, showing its integral price, its name and a cover image loaded
     * through the inherited glide instance.
     */
    public class MyHotAdapter extends BaseAdapter {
        private ViewHolder holder;
        private List<com.milatec.baihuisc.model.integral.GoodsDetail.RecommendsBean> list = new ArrayList<>();

        public void setList(List<com.milatec.baihuisc.model.integral.GoodsDetail.RecommendsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_integral_goods_detail_hot, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            com.milatec.baihuisc.model.integral.GoodsDetail.RecommendsBean recommendsBean = list.get(position);
            holder.tvIntegral.setText(recommendsBean.getItg_price());
            holder.tvName.setText(recommendsBean.getGoods_name());
            ImageLoader.loadUrl2Image(glide, recommendsBean.getCover_path(), holder.imgvCover, R.drawable.a_1);
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_in_goods_r_cover)
            ImageView imgvCover;
            @BindView(R.id.list_in_goods_r_name)
            TextView tvName;
            @BindView(R.id.list_in_goods_r_integral)
            TextView tvIntegral;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    /**
     * Draws comment rows with avatar, nickname, content, a star image and a grid of that comment's
     * pictures. Tapping a picture opens a full-screen pager.
     */
    public class MyEvaluateAdapter extends BaseAdapter {
        private ViewHolder holder;
        private List<com.milatec.baihuisc.model.integral.GoodsDetail.CommentsBean> list = new ArrayList<>();

        public void setList(List<com.milatec.baihuisc.model.integral.GoodsDetail.CommentsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Caps the list at three rows: 5 comments show 3, and 2 comments show 2.
            if (ListUtils.getSize(list) <= 3){
                return ListUtils.getSize(list);
            } else {
                return 3;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_goods_det_evaluate, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final com.milatec.baihuisc.model.integral.GoodsDetail.CommentsBean commentsBean = list.get(position);
            ImageLoader.loadUrl2CircleImage(glide, commentsBean.getAvatar_path(), holder.imgvHead, R.drawable.ic_default_head);
            holder.tvName.setText(commentsBean.getNickname());
            holder.tvContent.setText(commentsBean.getContent());
            // level is a string from "0" to "5", picking a star image. Any other value matches no
            // case and leaves the image the recycled row already had. A null level throws
            // NullPointerException, because switching on a null String does.
            switch (commentsBean.getLevel()) {
                case "0":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_1star_gray);
                    break;
                case "1":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_1star);
                    break;
                case "2":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_2star);
                    break;
                case "3":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_3star);
                    break;
                case "4":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_4star);
                    break;
                case "5":
                    holder.imgvStar.setImageResource(R.drawable.ic_details_5star);
                    break;
            }
            // Each row gets its own picture adapter, filled with that comment's pictures.
            MyEvaluateItemAdapter evaluateItemAdapter = new MyEvaluateItemAdapter();
            evaluateItemAdapter.setList(commentsBean.getPictures());
            holder.mGridView.setAdapter(evaluateItemAdapter);
            holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // Collects every picture URL of this comment and opens the pager at the tapped
                    // index. For example, tapping the third of four pictures passes four URLs with
                    // image_index 2.
                    ArrayList<String> imgUrls = new ArrayList<String>();
                    for (int i = 0; i < ListUtils.getSize(commentsBean.getPictures()); i++) {
                        com.milatec.baihuisc.model.integral.GoodsDetail.CommentsBean.PicturesBeanX url = commentsBean.getPictures().get(i);
                        imgUrls.add(url.getAbs_url());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", imgUrls);
                    bundle.putInt("image_index", pos);
                    startActivity(ImagePagerActivity.class, bundle);
                    // Zero animation ids turn off the transition animation into the pager.
                    overridePendingTransition(0, 0);

                }
            });
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_goods_e_head)
            ImageView imgvHead;
            @BindView(R.id.list_bh_goods_e_name)
            TextView tvName;
            @BindView(R.id.list_bh_goods_e_star)
            ImageView imgvStar;
            @BindView(R.id.list_bh_goods_e_content)
            TextView tvContent;
            @BindView(R.id.list_bh_goods_e_grid)
            MyGridView mGridView;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    /**
     * Grid cells for one comment's pictures; each cell loads its picture URL through glide.
     */
    public class MyEvaluateItemAdapter extends BaseAdapter {

        private ViewHolder holder;
        List<com.milatec.baihuisc.model.integral.GoodsDetail.CommentsBean.PicturesBeanX> list = new ArrayList<>();

        public void setList(List<com.milatec.baihuisc.model.integral.GoodsDetail.CommentsBean.PicturesBeanX> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The cell is inflated with a null parent, so layout params from the XML root are
                // not applied; the grid gives the cell its own.
                convertView = LayoutInflater.from(GoodsDetailAty.this).inflate(R.layout.listitem_goods_evaluate_pic, null, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            com.milatec.baihuisc.model.integral.GoodsDetail.CommentsBean.PicturesBeanX item = list.get(position);
            ImageLoader.loadUrl2Image(glide, item.getAbs_url(), holder.imgvPic, R.drawable.a_1);
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_bh_goods_e_pic)
            ImageView imgvPic;

            public ViewHolder(View layoutView) {
                ButterKnife.bind(this, layoutView);
                AutoUtils.auto(layoutView);
            }
        }
    }

    /**
     * Banner page holder. createView makes a bare ImageView and keeps it in a field, and UpdateUI
     * loads the page's picture URL into it. UpdateUI depends on createView having run first on the
     * same holder.
     */
    public class MyBannerAdapter implements Holder<GoodsDetail.PicturesBean> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GoodsDetail.PicturesBean picturesBean) {
            ImageLoader.loadUrl2Image(glide, picturesBean.getAbs_url(), imageView, R.drawable.a_1);
        }
    }

}
