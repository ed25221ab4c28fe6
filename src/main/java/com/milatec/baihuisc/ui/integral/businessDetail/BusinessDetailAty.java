/*
 * Shows one shop's page. It has a collapsing banner header with the shop name and collect count, a
 * grid of hot goods, a list of sections that each hold a goods grid, and a category menu. A bottom
 * add-to-cart panel lets the user pick specs and a quantity. BusinessDetailPresenterImpl is built
 * from the intent's "shop_id" extra. requestData asks it to load, and the activity implements
 * BusinessDetailView, so results arrive through its show and open methods. Clicks in the header,
 * the adapters and the panel are forwarded to that presenter. The panel and a full-screen mask are
 * attached to the window in attachView, stay hidden until showGoodsData opens them, and slide away
 * in hideAddGoods.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.flowlayout.FlowLayout;
import cn.zero.android.common.view.flowlayout.TagAdapter;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.bumptech.glide.Glide;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.integral.BusinessClassify;
import com.milatec.baihuisc.model.integral.BusinessDetail;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.integral.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.tools.Utils;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.frame.image.ImageLoader;
import com.milatec.share.platform.MilaTecShareApi;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own BusinessDetailView, so the presenter talks to this activity directly through the
 * overridden view methods.
 */
public class BusinessDetailAty extends BaseAty<BusinessDetailView, BusinessDetailPresenterImpl> implements
        BusinessDetailView {

    @BindView(R.id.integral_business_list)
    LinearListView mBusinessList;
    @BindView(R.id.integral_business_hot_list)
    MyGridView mBusinessHotList;
    @BindView(R.id.in_business_d_hot_content)
    LinearLayout linlayHots;
    @BindView(R.id.in_business_d_collect_times)
    TextView tvCollectTimes;
    @BindView(R.id.in_business_d_collect)
    TextView tvCollect;
    @BindView(R.id.in_business_d_name)
    TextView tvName;
    @BindView(R.id.in_business_d_classify_content)
    FrameLayout falayClassify;
    @BindView(R.id.in_business_d_classify_content_empty)
    FrameLayout falayClassifyEmpty;
    @BindView(R.id.in_business_d_banner)
    ImageView imgvBannner;
    @BindView(R.id.business_detail_business_head)
    ImageView mImgvHead;
    @BindView(R.id.business_detail_classify_menu)
    LinearListView mClassifyMenu;
    @BindView(R.id.business_detail_appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.business_detail_collapsbar)
    CollapsingToolbarLayout mCollBar;
    @BindView(R.id.toolbar1)
    Toolbar mToolbar1;
    @BindView(R.id.business_detail_name_content)
    LinearLayout mLinlayName;
    @BindView(R.id.toolbar_tilte)
    TextView tvTilte;
    @BindView(R.id.business_detail_name_lin)
    LinearLayout linearLayout;
    @BindView(R.id.business_detail_title_content)
    FrameLayout mTitleContent;
    @BindView(R.id.business_detail_coor)
    CoordinatorLayout mCoorLayout;
    /**
     * Created once in onCreateActivity and kept for the activity's life; new data reaches them
     * only through their setList methods.
     */
    private MyBusinessAdapter businessAdapter;
    private MyHotAdapter hotAdapter;
    private MyClassifyAdapter classifyAdapter;
    /**
     * Both are added straight onto the window's decor view by attachView, so they cover the whole
     * screen including the app bar; they are null until attachView has run.
     */
    private View fullMaskView;
    private View addGoods;
    /**
     * Distance from the panel's top to the bottom of its parent, measured on the first layout
     * after each showAddGoods; stays 0 until the panel has been laid out once.
     */
    private int panelHeight  = 0;
    /**
     * Height of the system navigation bar, or 0 when none is reported; the panel is lifted by this
     * amount so it rests above the bar.
     */
    private int navigationBarHeight = 0;
    /**
     * Views of the add-goods panel, found by id in attachView because the panel is inflated apart
     * from the activity layout and not covered by ButterKnife.
     */
    private FButton fBtnGoodsToCart;
    private ImageView imgvDetailCover;
    private TextView tvDetailPrice;
    private TextView tvDetailOldPrice;
    private TextView tvDetailName;
    private TextView tvDetailHasCount;
    private TextView tvDetailPlus;
    private TextView tvDetailNum;
    private TextView tvDetailReduce;
    private ImageView tvDetailShippingIcon;
    private TextView tvDetailShipping;
    private ImageView tvDetailReduceIcon;
    private LinearLayout linlayDetailShipping;
    private LinearListView linlayDetailSpec;
    private MySpecAdapter specAdapter;

    @Override
    protected void onCreateActivity(@Nullable Bundle state) {
        mActionBar.hide();       // 隐藏标题

        // Scales these activity views with AutoUtils; the list and grid cells do the same in their
        // ViewHolder constructors.
        AutoUtils.auto(mCoorLayout);
        AutoUtils.auto(mAppbar);
        AutoUtils.auto(mCollBar);
        AutoUtils.auto(mToolbar1);
        AutoUtils.auto(mTitleContent);
        AutoUtils.auto(mLinlayName);
        AutoUtils.auto(linearLayout);
        AutoUtils.auto(mImgvHead);

        mBusinessList.setFocusableInTouchMode(false);
        businessAdapter = new MyBusinessAdapter();
        mBusinessList.setAdapter(businessAdapter);
        hotAdapter = new MyHotAdapter();
        mBusinessHotList.setAdapter(hotAdapter);
        classifyAdapter = new MyClassifyAdapter();
        mClassifyMenu.setAdapter(classifyAdapter);
        mClassifyMenu.setVisibility(View.GONE);
        // Must run before showAddGoods or hideAddGoods, since both use the mask and panel views it
        // creates.
        attachView();

        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully open and grows negative as it
                // collapses. The toolbar title appears once the bar has scrolled at least the
                // banner height: with a 500 px banner, -500 shows it and -499 hides it.
                if (-verticalOffset >= imgvBannner.getHeight()) {
                    tvTilte.setVisibility(View.VISIBLE);
                } else {
                    tvTilte.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_integral_business_detail;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BusinessDetailPresenterImpl getPresenter() {
        // The shop id comes from the launching intent's "shop_id" extra; when the extra is absent,
        // null is passed on unchanged.
        return new BusinessDetailPresenterImpl(getIntent().getStringExtra("shop_id"));
    }

    @Override
    protected void requestData() {
        // Only starts the load; this activity merely displays what later comes back through its
        // BusinessDetailView methods.
        presenter.onGetData();
    }

    private void attachView() {
        // The mask sits under the panel; tapping it closes the panel, and while hidden it takes no
        // taps.
        fullMaskView = View.inflate(this, R.layout.ui_view_full_mask_layout, null);
        ((ViewGroup) getWindow().getDecorView()).addView(fullMaskView);
        fullMaskView.setVisibility(View.GONE);
        fullMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddGoods();
            }
        });

        addGoods = View.inflate(this, R.layout.aty_in_add_goods, null);
        LinearLayout linlayContent = (LinearLayout) addGoods.findViewById(R.id.add_cart_content);
        // An empty listener makes the content area clickable, so taps on the panel body are
        // consumed there instead of falling through to the mask and closing the panel.
        linlayContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ImageView imgvClose = (ImageView) addGoods.findViewById(R.id.add_goods_close);
        imgvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAddGoods();
            }
        });
        // These lookups cast by id, so the panel layout must contain each id with the matching
        // view type.
        fBtnGoodsToCart = (FButton) addGoods.findViewById(R.id.add_goods_to_cart);
        imgvDetailCover = (ImageView) addGoods.findViewById(R.id.add_goods_cover);
        tvDetailPrice = (TextView) addGoods.findViewById(R.id.add_goods_price);
        tvDetailOldPrice = (TextView) addGoods.findViewById(R.id.in_add_goods_old_price);
        tvDetailName = (TextView) addGoods.findViewById(R.id.add_goods_name);
        tvDetailHasCount = (TextView) addGoods.findViewById(R.id.add_goods_has_count);
        tvDetailPlus = (TextView) addGoods.findViewById(R.id.list_cart_plus);
        tvDetailNum = (TextView) addGoods.findViewById(R.id.list_cart_edit_num);
        tvDetailReduce = (TextView) addGoods.findViewById(R.id.list_cart_reduce);
        tvDetailShippingIcon = (ImageView) addGoods.findViewById(R.id.in_goods_detail_shipping_icon);
        tvDetailShipping = (TextView) addGoods.findViewById(R.id.in_goods_detail_shipping);
        tvDetailReduceIcon = (ImageView) addGoods.findViewById(R.id.in_goods_detail_reduce_icon);
        linlayDetailShipping = (LinearLayout) addGoods.findViewById(R.id.in_goods_detail_shipping_content);
        linlayDetailSpec = (LinearListView) addGoods.findViewById(R.id.add_goods_spec_list);
        specAdapter = new MySpecAdapter();
        linlayDetailSpec.setAdapter(specAdapter);

        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity pin the panel to the bottom
        // edge of the decor view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        ((ViewGroup) getWindow().getDecorView()).addView(addGoods, layoutParams);
        addGoods.setVisibility(View.GONE);

        // Measured once here; without a navigation bar the value stays 0 and the panel rests on
        // the window's bottom edge.
        if (Utils.hasNavigationBar(this)) {
            navigationBarHeight = Utils.getNavigationBarHeight(this);
        }
    }

    /** 弹出加入购物车 */
    private void showAddGoods() {
        // Both views turn visible before measuring so the panel takes part in the next layout pass
        // and has a real getTop.
        fullMaskView.setVisibility(View.VISIBLE);
        addGoods.setVisibility(View.VISIBLE);
        addGoods.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on its first call, so the slide runs once per showAddGoods; every
                // call adds a fresh listener.
                addGoods.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup parent = (ViewGroup) addGoods.getParent();
                // Example: a 1920 px parent with the panel top at 1320 gives panelHeight 600. The
                // panel starts 600 px down, just past the bottom edge, and slides to
                // -navigationBarHeight in 200 ms, for example -96 with a 96 px bar.
                panelHeight = parent.getHeight() - addGoods.getTop();

                // 面板上滑动画--Y:停在导航栏上方
                ObjectAnimator.ofFloat(addGoods, "translationY", panelHeight, -navigationBarHeight)
                        .setDuration(200)
                        .start();
            }
        });
        // The quantity and cart listeners are set again on each show; setOnClickListener replaces
        // the earlier one, so only one of each is active.
        tvDetailPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count text in tvDetailNum is the current quantity; Integer.parseInt throws
                // NumberFormatException if that text is not a plain integer, for example when it
                // is empty.
                int num = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartPlus(num);
            }
        });
        tvDetailReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartReduce(num);
            }
        });
        fBtnGoodsToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the count as raw text and leaves parsing to the presenter.
                presenter.onFbtnClick(tvDetailNum.getText().toString());
            }
        });
    }

    /** 关闭购物车 */
    private void hideAddGoods() {
        // The panel runs the opening animation in reverse, from -navigationBarHeight down to
        // panelHeight, over the same 200 ms.
        fullMaskView.setVisibility(View.GONE);
        // 面板下滑动画
        ObjectAnimator.ofFloat(addGoods, "translationY", -navigationBarHeight, panelHeight)
                .setDuration(200)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Assigns every @BindView field and wires onViewClicked to each id listed in its @OnClick
        // annotation.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.business_detail_coor, R.id.in_business_d_collect, R.id.in_business_d_back, R.id.in_business_d_share,           R.id.in_business_d_classify_content_empty, R.id.business_detail_classify_click, R.id
      .business_detail_all_goods_click})
    public void onViewClicked(View view) {
        // Each id maps to one presenter call; back only needs finish.
        switch (view.getId()) {
            case R.id.business_detail_coor:
                presenter.onOtherClick();
                break;
            case R.id.in_business_d_collect:
                presenter.onCollectClick();
                break;
            case R.id.in_business_d_back:
                finish();
                break;
            case R.id.in_business_d_share:
                presenter.onShareClick();
                break;
            // Tapping the empty area and tapping the category button both go to onClassifyClick,
            // with true and false respectively.
            case R.id.in_business_d_classify_content_empty:
                presenter.onClassifyClick(true);
                break;
            case R.id.business_detail_classify_click:
                presenter.onClassifyClick(false);
                break;
            case R.id.business_detail_all_goods_click:
                // Same classify call as a menu row, but onItemClick gets an empty id instead of a
                // category id.
                presenter.onClassifyClick(true);
                presenter.onItemClick("");
                break;
        }
    }

    @Override
    public void showClassMenu(int state) {
        // Both category frames get the same visibility constant, such as View.VISIBLE or
        // View.GONE.
        falayClassify.setVisibility(state);
        falayClassifyEmpty.setVisibility(state);

    }

    @Override
    public void showShopTheme(String banner, String head, String name, String collectTimes) {
        // Each image has its own placeholder drawable, and the name is reused as the collapsed
        // toolbar title that the offset listener shows.
        ImageLoader.loadUrl2Image(glide, banner, imgvBannner, R.drawable.a_2);
        ImageLoader.loadUrl2Image(glide, head, mImgvHead, R.drawable.a_1);
        tvName.setText(name);
        // Appends the suffix for "people collected", e.g. "12" becomes "12人收藏".
        tvCollectTimes.setText(collectTimes + "人收藏");
        tvTilte.setText(name);
    }

    @Override
    public void showCollect(int id) {
        // id is a drawable resource drawn above the text; the zeros leave the other three sides
        // empty.
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
    }

    @Override
    public void openLogin() {
        showToast("请登录账号！！！");
        // The Handler is tied to the calling thread's looper, so the login screen opens 500 ms
        // after the toast, on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(LoginAty.class, null);
            }
        }, 500);
    }

    @Override
    public void showHotsList(List<BusinessDetail.HotsBean> hotsBeen) {
        // The hot grid, sections and category menu each swap their whole list and redraw; no
        // merging with earlier data.
        hotAdapter.setList(hotsBeen);
    }

    @Override
    public void showHotTitleVisible(int visibility) {
        linlayHots.setVisibility(visibility);
    }

    @Override
    public void showSectionList(List<BusinessDetail.SectionsBean> sectionsBeen) {
        businessAdapter.setList(sectionsBeen);
    }

    @Override
    public void showClassifyList(List<BusinessClassify.ListBean> listBeen) {
        classifyAdapter.setList(listBeen);
    }

    @Override
    public void openGoogsList(Bundle bundle) {
        startActivity(ClassifyNextAty.class, bundle);
    }

    @Override
    public void showNum(String num) {
        tvDetailNum.setText(num);
    }

    @Override
    public void showReduce(int reduceVisible) {
        tvDetailReduceIcon.setVisibility(reduceVisible);
    }

    @Override
    public void showShipping(int iconVisible, int contentVisible, String shipping) {
        tvDetailShippingIcon.setVisibility(iconVisible);
        linlayDetailShipping.setVisibility(contentVisible);
        // Appends 佣金 to the amount, as the hot grid does for its prices.
        tvDetailShipping.setText(shipping + "佣金");
    }

    @Override
    public void showActivity(String oldPrice, int oldPriceVisible) {
        tvDetailOldPrice.setText(oldPrice);
        // OR-ing STRIKE_THRU_TEXT_FLAG into the existing flags keeps the other paint flags and has
        // no extra effect when repeated.
        tvDetailOldPrice.setPaintFlags(tvDetailOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvDetailOldPrice.setVisibility(oldPriceVisible);
    }

    @Override
    public void showGoodsData(GoodsDetail goodsDetail) {
        tvDetailName.setText(goodsDetail.getGoods_name());

        // Spec rows are rebuilt from the goods' attributes, and ids from
        // get_$Goods_attr_ids_arr148 are shown as already selected.
        specAdapter.setList(goodsDetail.getGoods_attr(), goodsDetail.get_$Goods_attr_ids_arr148());
        tvDetailHasCount.setText(goodsDetail.getStock());
        // 如果有优惠显示优惠价，如果没有显示原价
        tvDetailPrice.setText(goodsDetail.getActivity().getIs_discount() == 1 ? goodsDetail.getActivity()
                .getItg_price() : goodsDetail.getItg_price());
        // The cover id is appended to a fixed image endpoint, with a placeholder drawable.
        ImageLoader.loadUrl2Image(Glide.with(this), "http://api.mall.example/System/loadImg/id/"
                + goodsDetail.getCover(), imgvDetailCover, R.drawable.a_1);
        // The panel is opened only here, after all of its fields are filled.
        showAddGoods();
    }

    @Override
    public void showFinishedExit() {
        hideAddGoods();
    }

    @Override
    public void showSelSpecData(String price, String count) {
        tvDetailPrice.setText(price);
        tvDetailHasCount.setText(count);
    }

    @Override
    public void showShare(String title, String desc, String cover, String url) {
        onShare(this, title, desc, cover, url, "1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share API so a share started through onShare can
        // finish its flow.
        MilaTecShareApi.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showFbtn(boolean able) {
        fBtnGoodsToCart.setEnabled(!able);
    }

    @Override
    public void showCover(String cover) {
        ImageLoader.loadUrl2Image(glide, cover, imgvDetailCover, R.drawable.a_1);
    }

    /**
     * Grid adapter for the hot goods, one cell per HotsBean; setList replaces the whole list.
     */
    public class MyHotAdapter extends BaseAdapter {
        /**
         * Points at the holder of the cell being drawn; it is reassigned on every getView call.
         */
        private ViewHolder holder;

        List<BusinessDetail.HotsBean> list = new ArrayList<>();

        public void setList(List<BusinessDetail.HotsBean> list) {
            // Keeps the caller's list by reference, so changes to it show only after another
            // notifyDataSetChanged.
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
            // Recycled cells carry their ViewHolder in the view tag; new cells inflate the layout
            // and attach one.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(BusinessDetailAty.this).inflate(R.layout
                        .listitem_integral_business_hot, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            final BusinessDetail.HotsBean hotsBean = list.get(position);
            ImageLoader.loadUrl2Image(glide, hotsBean.getCover_path(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(hotsBean.getGoods_name());
            // Prices get the 佣金 suffix, so 50 becomes "50佣金".
            holder.tvPrice.setText(hotsBean.getItg_price() + "佣金");
            holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvOldPrice.setText(hotsBean.getActivity().getOriginal_itg_price() + "佣金");

            // 如果有包邮，显示包邮标志
            holder.tvShipping.setVisibility(hotsBean.getActivity().getIs_freight2free() == 1 ? View.VISIBLE : View.GONE);
            // Each badge is set to VISIBLE or GONE on every bind because cells are recycled;
            // otherwise the state left by the previous item would carry over.
            holder.tvReduce.setVisibility(hotsBean.getActivity().getIs_full2cut() == 1 ? View.VISIBLE : View.GONE);
            holder.imgvDiscount.setVisibility(hotsBean.getActivity().getIs_discount() == 1 ? View.VISIBLE : View.GONE);
            holder.tvOldPrice.setVisibility(hotsBean.getActivity().getIs_discount() == 1 ? View.VISIBLE : View.GONE);

            // A new listener is set on each bind so it captures this cell's hotsBean, not the one
            // a recycled cell showed before.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onClassifyClick(true);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", hotsBean.getGoods_id());
                    startActivity(GoodsDetailAty.class, bundle);
                }
            });

            // 现金
            holder.tvMPrice.setText("￥" + hotsBean.getPrice());
            // When discounted, the cash price is replaced by the activity price and the original
            // is struck through. Price 100 with activity price 80 shows ￥80 over a struck ￥100;
            // otherwise the old price is hidden.
            if (hotsBean.getActivity().getIs_discount() == 1) {
                holder.tvMOldPrice.setVisibility(View.VISIBLE);
                holder.tvMPrice.setText("￥" + hotsBean.getActivity().getPrice());
                holder.tvMOldPrice.setText("￥" + hotsBean.getActivity().getOriginal_price());
                holder.tvMOldPrice.setPaintFlags(holder.tvMOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.tvMOldPrice.setVisibility(View.GONE);
            }
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_shop_hot_cover)
            ImageView imgvCover;
            @BindView(R.id.list_shop_hot_discount)
            ImageView imgvDiscount;
            @BindView(R.id.list_shop_hot_name)
            TextView tvName;
            @BindView(R.id.list_shop_hot_shipping)
            ImageView tvShipping;
            @BindView(R.id.list_shop_hot_reduce)
            ImageView tvReduce;
            @BindView(R.id.list_shop_hot_price)
            TextView tvPrice;
            @BindView(R.id.list_shop_hot_old_price)
            TextView tvOldPrice;
            @BindView(R.id.list_shop_hot_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_shop_price)
            TextView tvMPrice;
            @BindView(R.id.list_shop_old_price)
            TextView tvMOldPrice;

            /**
             * Scales the cell, then ButterKnife fills the fields through the matching _ViewBinding
             * class.
             */
            public ViewHolder(View convertView) {
                AutoUtils.auto(convertView);
                ButterKnife.bind(this, convertView);
            }
        }
    }

    /**
     * Menu of the shop's goods categories; each row is one BusinessClassify.ListBean shown as its
     * name.
     */
    public class MyClassifyAdapter extends BaseAdapter {
        private ViewHolder holder;

        private List<BusinessClassify.ListBean> list = new ArrayList<>();

        public void setList(List<BusinessClassify.ListBean> list) {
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
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(BusinessDetailAty.this).inflate(R.layout
                        .listitem_business_det_classify_menu, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            final BusinessClassify.ListBean listBean = list.get(position);
            holder.tvClassify.setText(listBean.getName());
            // A tap sends onClassifyClick(true) and then onItemClick with the row's
            // shop_goods_cate_id, in that order.
            holder.tvClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onClassifyClick(true);
                    presenter.onItemClick(listBean.getShop_goods_cate_id());
                }
            });

            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_shop_classify)
            TextView tvClassify;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * One row per goods attribute. Each row holds a TagFlowLayout of that attribute's values, and
     * selSpec lists the goods_attr_id values drawn as selected.
     */
    public class MySpecAdapter extends BaseAdapter {
        private ViewHolder holder;
        private List<GoodsDetail.GoodsAttrBean> list = new ArrayList<>();
        /**
         * Compared with each value's goods_attr_id whenever a row is drawn.
         */
        private List<String> selSpec = new ArrayList<>();

        public void setList(List<GoodsDetail.GoodsAttrBean> list, List<String> selSpec) {
            this.list = list;
            this.selSpec = selSpec;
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
                convertView = LayoutInflater.from(BusinessDetailAty.this).inflate(R.layout
                        .listitem_goods_detail_spec, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GoodsDetail.GoodsAttrBean listBean = list.get(position);
            holder.tvSpec.setText(listBean.getAttr_name());

            final List<GoodsDetail.GoodsAttrBean.AttrValuesBean> attr_values = listBean.getAttr_values();
            // A new TagAdapter is built on every bind, so a row's marks come only from selSpec and
            // later taps, never from an earlier binding of a recycled row.
            final TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean> tagAdapter = new TagAdapter<GoodsDetail
                    .GoodsAttrBean.AttrValuesBean>(attr_values) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsDetail.GoodsAttrBean.AttrValuesBean attrValuesBeen) {
                    View item = LayoutInflater.from(BusinessDetailAty.this).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(item);
                    TextView tvColor = (TextView) item.findViewById(R.id.list_color);
                    GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = attr_values.get(position);
                    tvColor.setText(valuesBean.getAttr_value());
                    return item;
                }
            };
            holder.mSpecListItem.setAdapter(tagAdapter);

            // Reports the row index, the tapped value's index, the attribute name, the value text
            // and its goods_attr_id to the presenter, then marks that tag as the row's selection.
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position1, FlowLayout parent) {
                    presenter.onSpecItemClick(position, position1, listBean.getAttr_name(),
                            listBean.getAttr_values().get(position1).getAttr_value(),
                            listBean.getAttr_values().get(position1).getGoods_attr_id());
                    tagAdapter.setSelectedList(position1);
                    return true;
                }
            });

            // Preselects each value whose goods_attr_id equals any id in selSpec. With value ids
            // 11, 12 and 13 and selSpec 12 and 40, index 1 is selected. Work per row is values
            // times selected ids.
            for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
                for (int j = 0; j < ListUtils.getSize(selSpec); j++) {
                    if (StringUtils.equals(attr_values.get(i).getGoods_attr_id(), selSpec.get(j))) {
                        tagAdapter.setSelectedList(i);
                    }
                }
            }
            // Limits each attribute to one selected value at a time.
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
         * List adapter over one attribute's values that highlights the item at selPosition.
         * selPosition starts at 0, so the first value is highlighted until setSelPosition changes
         * it and redraws.
         */
        public class MySpecItemAdapter extends BaseAdapter {
            private ViewHolder viewHolder;

            List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list = new ArrayList<>();
            private int selPosition = 0;

            public void setList(List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list) {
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
                    convertView = LayoutInflater.from(BusinessDetailAty.this).inflate(R.layout.listitem_add_goods,
                            parent, false);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                // The background is set in both branches because a recycled row keeps whatever it
                // had before.
                if (position == selPosition) {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect);
                } else {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);
                }

                // Items are read from the list without a bounds check, so getCount and the list
                // must stay in step.
                final GoodsDetail.GoodsAttrBean.AttrValuesBean valuesBean = list.get(position);
                viewHolder.tvColor.setText(valuesBean.getAttr_value());

                return convertView;
            }

            public class ViewHolder {
                @BindView(R.id.list_color)
                TextView tvColor;

                public ViewHolder(View itemView) {
                    ButterKnife.bind(this, itemView);

                    AutoUtils.auto(itemView);
                }
            }
        }

        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;
            @BindView(R.id.list_goods_detail_spec_name)
            TextView tvSpec;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * One row per shop section: a cover image above a grid of that section's goods.
     */
    public class MyBusinessAdapter extends BaseAdapter {
        private ViewHolder holder;
        private List<BusinessDetail.SectionsBean> list = new ArrayList<>();

        public void setList(List<BusinessDetail.SectionsBean> list) {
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
                convertView = LayoutInflater.from(BusinessDetailAty.this).inflate(R.layout
                        .listitem_integral_index_foot_business, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The section name view is hidden on this page for every row.
            holder.tvBusiName.setVisibility(View.GONE);
            holder.mBusinessListitem.setFocusableInTouchMode(false);
            BusinessDetail.SectionsBean sectionsBean = list.get(position);

            // 设置商品信息
            MyBusinessItemAdapter itemAdapter = new MyBusinessItemAdapter();
            // Each bind makes a fresh MyBusinessItemAdapter, so a recycled row never keeps another
            // section's goods. The adapter is attached before setList, whose notifyDataSetChanged
            // then redraws the grid.
            holder.mBusinessListitem.setAdapter(itemAdapter);
            itemAdapter.setList(sectionsBean.getGoods());
            // 设置封面
            ImageLoader.loadUrl2Image(glide, sectionsBean.getCover_path(), holder.imgvCover, R.drawable.a_2);
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.in_index_list_busi_cover)
            ImageView imgvCover;
            @BindView(R.id.list_in_busi_name)
            TextView tvBusiName;
            @BindView(R.id.list_i_i_f_business)
            MyGridView mBusinessListitem;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * Grid of one section's goods. Each cell's content area opens the goods detail page, and its
     * cart area asks the presenter for that goods' data; the panel itself opens only from
     * showGoodsData.
     */
    public class MyBusinessItemAdapter extends BaseAdapter {
        private ViewHolder holder;
        private List<BusinessDetail.SectionsBean.GoodsBean> list = new ArrayList<>();

        public void setList(List<BusinessDetail.SectionsBean.GoodsBean> list) {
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
                convertView = LayoutInflater.from(BusinessDetailAty.this).inflate(R.layout
                        .listitem_integral_index_f_business_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final BusinessDetail.SectionsBean.GoodsBean bean = list.get(position);
            // 设置商品封面
            ImageLoader.loadUrl2Image(glide, bean.getCover_path(), holder.imgvGoodsCover, R.drawable.a_1);
            holder.tvGoodsName.setText(bean.getGoods_name());
            // The prices set here are overwritten by the cash block below, which again sets both
            // fields according to the discount flag.
            holder.tvIntegral.setText("￥" + bean.getPrice());
            holder.tvOldIntegral.setPaintFlags(holder.tvOldIntegral.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvOldIntegral.setText("￥" + bean.getActivity().getOriginal_price());
            // 如果有包邮，显示包邮标志
            holder.tvShipping.setVisibility(bean.getActivity().getIs_freight2free() == 1 ? View.VISIBLE : View
                    .GONE);
            holder.tvReduce.setVisibility(bean.getActivity().getIs_full2cut() == 1 ? View.VISIBLE : View.GONE);
            holder.imgvDiscount.setVisibility(bean.getActivity().getIs_discount() == 1 ? View.VISIBLE : View.GONE);
            holder.tvOldIntegral.setVisibility(bean.getActivity().getIs_discount() == 1 ? View.VISIBLE : View
                    .GONE);
            // Opens the detail page first and then calls onClassifyClick(true); the hot grid makes
            // the same two calls in the reverse order.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", bean.getGoods_id());
                    startActivity(GoodsDetailAty.class, bundle);
                    presenter.onClassifyClick(true);
                }
            });

            // 点击购物车
            holder.linlayToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onClassifyClick(true);
                    // 获取商品详情数据
                    presenter.onGetGoodsData(bean.getGoods_id());
                }
            });
            // 现金显示
            if (bean.getActivity().getIs_discount() == 1) {
                holder.tvOldPrice.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(bean.getActivity().getPrice());
                holder.tvOldPrice.setText("￥" + bean.getActivity().getOriginal_price());
                holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                holder.tvIntegral.setText("￥" + bean.getActivity().getPrice());
                holder.tvOldIntegral.setText("￥" + bean.getActivity().getOriginal_price());
            } else {
                holder.tvIntegral.setText("￥" + bean.getPrice());
                holder.tvOldIntegral.setText("￥" + bean.getActivity().getOriginal_price());

                holder.tvPrice.setText(bean.getPrice());
                holder.tvOldPrice.setVisibility(View.GONE);
            }
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.list_in_list_goods_cover)
            ImageView imgvGoodsCover;
            @BindView(R.id.list_in_list_goods_discount)
            ImageView imgvDiscount;
            @BindView(R.id.list_in_list_goods_name)
            TextView tvGoodsName;
            @BindView(R.id.list_in_list_goods_shipping)
            ImageView tvShipping;
            @BindView(R.id.list_in_list_goods_reduce)
            ImageView tvReduce;
            @BindView(R.id.list_in_list_goods_price)
            TextView tvPrice;
            @BindView(R.id.list_in_list_goods_old_prcie)
            TextView tvOldPrice;
            @BindView(R.id.list_in_list_goods_integral)
            TextView tvIntegral;
            @BindView(R.id.list_in_list_goods_old_integral)
            TextView tvOldIntegral;
            @BindView(R.id.list_in_list_goods_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_in_list_to_cart)
            LinearLayout linlayToCart;

            /**
             * Scales the cell, then lets ButterKnife fill the eleven fields through the matching
             * _ViewBinding class.
             */
            public ViewHolder(View item) {
                AutoUtils.auto(item);
                ButterKnife.bind(this, item);
            }
        }
    }
}
