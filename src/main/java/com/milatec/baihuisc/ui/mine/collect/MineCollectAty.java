/*
 * Shows the user's favourites in one swipe-to-load list, split into two sections: a main shop with
 * goods and brand tabs, and an integral shop with goods, brand and shop tabs. Click handlers
 * record the chosen tab, pass it to the presenter and slide an underline under it. The
 * MineCollectView methods then show or hide the section headers, recolour the tabs, and swap which
 * of the four adapters the single list uses before handing it data. All adapters are built once in
 * onCreateActivity and reused, so switching tabs only swaps adapter and list references. Each row
 * click opens a detail screen with the item's id in a Bundle.
 */
package com.milatec.baihuisc.ui.mine.collect;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.collect.BrandCollect;
import com.milatec.baihuisc.model.collect.GoodsCollect;
import com.milatec.baihuisc.model.collect.ShopCollect;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.baihui.addCart.AddCartAty;
import com.milatec.baihuisc.ui.baihui.curious.CuriousAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.frame.config.Settings;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameters tie this view to MineCollectPresenterImpl, and the class listens to mSwipe
 * for both pull-to-refresh and load-more.
 */
public class MineCollectAty extends BaseAty<MineCollectView, MineCollectPresenterImpl> implements MineCollectView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.collect_swipe)
    SwipeToLoadRecyclerView mSwipe;
    @BindView(R.id.empty)
    TextView tvEmpty;
    @BindView(R.id.cart_bh_title)
    TextView tvBhTitle;
    @BindView(R.id.cart_integral_title)
    TextView tvIntegralTitle;
    @BindView(R.id.collect_bh_title_content)
    FrameLayout falayBhTitleContent;
    @BindView(R.id.collect_in_title_content)
    FrameLayout falayInTitleContent;
    @BindView(R.id.collect_bh_goods)
    TextView tvBhGoods;
    @BindView(R.id.collect_bh_brand)
    TextView tvBhBrand;
    @BindView(R.id.collect_in_goods)
    TextView tvInGoods;
    @BindView(R.id.collect_in_brand)
    TextView tvInBrand;
    @BindView(R.id.ollect_in_shop)
    TextView tvInShop;
    //底部动画线
    @BindView(R.id.c_detail_view)
    RelativeLayout cInView;

    /**
     * Underline for the main shop tabs, moved by onBHViewClicked in steps of half the display
     * width.
     */
    @BindView(R.id.bh_view)
    View vbhView;

    @BindView(R.id.collect_bh_brand_click)
    FrameLayout collectBhBrandClick;

    /**
     * The four adapters share mSwipe; only the one last passed to setAdapter is shown, while the
     * others keep their lists.
     */
    private MyBHGoodsAdapter adapter;
    private MyINGoodsAdapter inGoodsAdapter;
    private MyBrandAdapter brandAdapter;
    private MyShopAdapter shopAdapter;
    /**
     * Tab indexes are 1-based: bhPosition is 1 for goods and 2 for brands, and inPosition is 1 for
     * goods, 2 for brands and 3 for shops. Both start at 1 so the first tab counts as selected,
     * and a click id outside the cases keeps the previous value.
     */
    int bhPosition = 1;
    int inPosition = 1;


    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The layout carries its own back control (R.id.back), so the base action bar is hidden.
        mActionBar.hide();

        // tvEmpty is scaled by AutoUtils here because it is not a list row; rows are scaled in
        // their ViewHolder constructors.
        AutoUtils.auto(tvEmpty);
        mSwipe.setEmptyView(tvEmpty);
        mSwipe.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The main-shop goods adapter goes in first, so the list has an adapter before the
        // presenter picks the initial section.
        adapter = new MyBHGoodsAdapter();
        mSwipe.setAdapter(adapter);
        inGoodsAdapter = new MyINGoodsAdapter();
        // Selects the main shop section on start. brandAdapter and shopAdapter are assigned only
        // after this call, so the initial selection must not reach showBrandList or showShopList
        // before it returns.
        presenter.onTitleClick(true);

        brandAdapter = new MyBrandAdapter();
        shopAdapter = new MyShopAdapter();

        // Listeners go on last, once all four adapters exist.
        mSwipe.setOnRefreshListener(this);
        mSwipe.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_my_collect;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected MineCollectPresenterImpl getPresenter() {
        return new MineCollectPresenterImpl();
    }

    /**
     * Empty: this screen asks for data only through presenter calls.
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected void onResume() {
        // super runs first, so the base activity has resumed before the presenter is told.
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind runs after super.onCreate, which must already have set the content view, because
        // ButterKnife resolves every @BindView and @OnClick id in the activity's view tree.
        super.onCreate(savedInstanceState);
        //在onCreate方法中调用bind方法
        ButterKnife.bind(this);
    }

    //顶部三个按钮点击事件
    @OnClick({R.id.cart_bh_title, R.id.cart_integral_title, R.id.back})
    public void onViewClicked(View view) {
        // The two section titles pass true for the main shop and false for the integral shop, and
        // the presenter decides what that section then shows; back just finishes the activity.
        switch (view.getId()) {
            //主商城
            case R.id.cart_bh_title:
                presenter.onTitleClick(true);
                break;

            //积分商城
            case R.id.cart_integral_title:
                presenter.onTitleClick(false);
                break;

            //返回键-退出该界面
            case R.id.back:
                finish();
                break;

        }
    }

    //积分商城点击事件
    @OnClick({R.id.collect_in_goods_click, R.id.collect_in_brand_click, R.id.collect_in_shop_click})
    public void onInViewClicked(View view) {
        // The switch only sets the index. The presenter call and the underline move after it run
        // on every click, including ids outside the three cases, which resend the current tab.
        switch (view.getId()) {
            //积分商城-积分商品
            case R.id.collect_in_goods_click:
                inPosition = 1;
                break;
            //积分商城-品牌
            case R.id.collect_in_brand_click:
                inPosition = 2;
                break;
            //积分商城-店铺
            case R.id.collect_in_shop_click:
                inPosition = 3;
                break;

            default:
                break;
        }

        presenter.onInTitleClick(inPosition);
        // The underline moves by whole thirds of the display width, and the width is divided
        // before it is multiplied. Example: displayWidth 1080 with inPosition 3 gives 1080 / 3 * 2
        // = 720, and inPosition 1 gives 0.
        startTranslate(cInView, (Settings.displayWidth / 3 * (inPosition - 1)));
    }

    //主商城点击事件
    @OnClick({R.id.collect_bh_goods_click, R.id.collect_bh_brand_click})
    public void onBHViewClicked(View view) {
        switch (view.getId()) {

            case R.id.collect_bh_goods_click:
                bhPosition = 1;
                break;
            case R.id.collect_bh_brand_click:
                bhPosition = 2;
                break;

            default:
                break;
        }

        presenter.onBhTitleClick(bhPosition);
        // Half-width steps: with displayWidth 1080, bhPosition 2 moves the underline to 540 and
        // bhPosition 1 moves it back to 0.
        startTranslate(vbhView, (Settings.displayWidth / 2 * (bhPosition - 1)));
    }

    /**
     * 切换商城--主商城/积分
     *
     * @param bhVisible 主商城状态
     * @param inVisible 积分状态
     */
    @Override
    public void showShopType(int bhVisible, int inVisible) {
        // The arguments are View visibility constants such as View.VISIBLE or View.GONE, applied
        // as given, so the caller alone decides which header is shown.
        falayBhTitleContent.setVisibility(bhVisible);
        falayInTitleContent.setVisibility(inVisible);
    }

    /**
     * 主商城的子模块 商品 品牌
     *
     * @param goodsColor
     * @param brandColor
     */
    @Override
    public void showBHSelTitle(@ColorInt int goodsColor, @ColorInt int brandColor) {
        // These colours are already resolved ARGB ints, unlike showSelColor, which receives
        // resource ids.
        tvBhGoods.setTextColor(goodsColor);
        tvBhBrand.setTextColor(brandColor);
    }

    /**
     * 模块颜色切换
     *
     * @param bhColor
     * @param integralColor
     */
    @Override
    public void showSelColor(@DrawableRes int bhColor, @DrawableRes int integralColor,
                             @ColorRes int bhTvColor, @ColorRes int integralTvColor) {
        // Text colours arrive as resource ids and are resolved through getResources().getColor;
        // backgrounds are drawable resource ids set directly.
        tvBhTitle.setTextColor(getResources().getColor(bhTvColor));
        tvBhTitle.setBackgroundResource(bhColor);
        tvIntegralTitle.setTextColor(getResources().getColor(integralTvColor));
        tvIntegralTitle.setBackgroundResource(integralColor);
    }

    /**
     * 积分商城的切换--子模块 积分商品 品牌 店铺
     *
     * @param goodsColor
     * @param brandColor
     * @param shopColor
     */
    @Override
    public void showINSelTitle(@ColorInt int goodsColor, @ColorInt int brandColor, @ColorInt int shopColor) {
        // Each tab gets its own colour; the caller decides which one is highlighted.
        tvInGoods.setTextColor(goodsColor);
        tvInBrand.setTextColor(brandColor);
        tvInShop.setTextColor(shopColor);
    }

    /**
     * 设置主商城商品收藏的数据
     *
     * @param list
     */
    @Override
    public void showBHGoodsList(List<GoodsCollect.ListBean> list) {
        // Swapping the adapter before replacing the data makes the list show this data set even if
        // another tab's adapter was attached.
        mSwipe.setAdapter(adapter);
        adapter.replace(list);
    }

    /**
     * 设置积分商城商品收藏的数据
     *
     * @param list
     */
    @Override
    public void showINGoodsList(List<GoodsCollect.ListBean> list) {
        mSwipe.setAdapter(inGoodsAdapter);
        inGoodsAdapter.replace(list);
    }

    /**
     * 设置主商城/积分商城品牌收藏列表  传入boolean  如果 true主商城，false 积分商城
     *
     * @param list
     */
    @Override
    public void showBrandList(List<BrandCollect.ListBean> list, boolean isBaiHui) {
        // brandAdapter serves both sections; the isBaiHui value passed here decides which brand
        // screen a later row click opens.
        mSwipe.setAdapter(brandAdapter);
        brandAdapter.setList(list, isBaiHui);
    }

    @Override
    public void showShopList(List<ShopCollect.ListBean> list) {
        // Same swap-then-fill order as showBHGoodsList.
        mSwipe.setAdapter(shopAdapter);
        shopAdapter.replace(list);
    }

    //主商城商品默认的Adapter
    public class MyBHGoodsAdapter extends RecyclerView.Adapter<MyBHGoodsAdapter.ViewHolder> {
        /**
         * Starts empty, so getItemCount is 0 before the first replace; replace later stores the
         * caller's list reference itself.
         */
        private List<GoodsCollect.ListBean> list = new ArrayList<>();

        /**
         * The activity uses replace; setList alone changes the data without notifying the
         * RecyclerView.
         */
        public void replace(List<GoodsCollect.ListBean> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<GoodsCollect.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            @LayoutRes int layout;
            // Main-shop goods rows reuse the search-result row layout, whose ids the ViewHolder
            // binds.
            layout = R.layout.listitem_search_result;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final GoodsCollect.ListBean listBean = list.get(position);
            // The add-to-cart button is hidden on every bind. Its click listener, which opens
            // AddCartAty with the goods id and a bottom slide animation, is still attached.
            holder.imBtnAdd.setVisibility(View.GONE);
            holder.imBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    startActivity(AddCartAty.class, bundle);
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                }
            });
            // The cover field is an image id appended to a fixed image endpoint, not a full
            // address.
            ImageLoader.loadUrl2Image(glide, "http://api.shop.example/System/loadImg/id/" + listBean.getCover(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(listBean.getGoods_name());
            holder.tvPrice.setText(listBean.getPrice());
            // The + "" turns the value into a String, so setText(CharSequence) is chosen and a
            // number is never read as a string resource id.
            holder.tvIntegral.setText(listBean.getRbt_quota() + "");
            holder.tvSales.setText(listBean.getSales());
            holder.tvRate.setText(listBean.getPraise_rate());

            // The listeners capture listBean, so a recycled row gets fresh listeners for its new
            // item each time it is rebound.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    // Named in full because the imported GoodsDetailAty is the integral shop's
                    // detail screen, which MyINGoodsAdapter opens.
                    startActivity(com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.list_s_r_cover)
            ImageView imgvCover;
            @BindView(R.id.list_s_r_name)
            TextView tvName;
            @BindView(R.id.list_s_r_price)
            TextView tvPrice;
            @BindView(R.id.list_s_r_add_cart)
            ImageButton imBtnAdd;
            @BindView(R.id.list_s_r_integral)
            TextView tvIntegral;
            @BindView(R.id.list_s_r_rate)
            TextView tvRate;
            @BindView(R.id.list_s_r_sales)
            TextView tvSales;
            @BindView(R.id.list_s_r_content)
            LinearLayout linlayContent;

            public ViewHolder(View itemView) {
                super(itemView);
                // ButterKnife fills the fields from itemView, then AutoUtils scales the row's
                // sizes for the screen.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    //积分商城商品默认的Adapter
    public class MyINGoodsAdapter extends RecyclerView.Adapter<MyINGoodsAdapter.ViewHolder> {
        private List<GoodsCollect.ListBean> list = new ArrayList<>();
        public boolean isChange = true;

        public void replace(List<GoodsCollect.ListBean> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<GoodsCollect.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            @LayoutRes int layout;
            // Integral goods use their own row layout, which must contain the list_s_r_* ids
            // shared with the main row as well as the discount and money price ids.
            layout = R.layout.listitem_integral_goods_search_result;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if(isChange){

            }
            // getActivity() is dereferenced in both branches below, so every item needs a non-null
            // activity object.
            final GoodsCollect.ListBean listBean = list.get(position);

            holder.imBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    startActivity(AddCartAty.class, bundle);
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                }
            });
            holder.imBtnAdd.setVisibility(View.GONE);

            ImageLoader.loadUrl2Image(glide, "http://api.shop.example/System/loadImg/id/" + listBean.getCover(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(listBean.getGoods_name());
            // Default integral price; it is replaced further down when the item is discounted.
            holder.tvPrice.setText(listBean.getItg_price());
            // OR-ing in the strike-through flag keeps the other paint flags and has no further
            // effect when repeated, so rebinding a recycled row leaves it unchanged.
            holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvSales.setText(listBean.getSales());
            holder.tvEvaluate.setText(listBean.getPraise_rate() + "%");

            holder.list_s_old_price.setPaintFlags(holder.list_s_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // An is_discount of 1 is the only discounted case; any other value takes the else
            // branch. Both branches set every visibility they touch, so a recycled row never keeps
            // the previous item's discount badge or old price.
            if (listBean.getActivity().getIs_discount() == 1) {
                holder.tvPrice.setText(listBean.getActivity().getItg_price());
                holder.imgvDiscount.setVisibility(View.VISIBLE);
                // Example: an activity itg_price of 80 and original_itg_price of 100 show 80 as
                // the price, with a struck-through 100佣金 beside it.
                holder.tvOldPrice.setText(listBean.getActivity().getOriginal_itg_price() + "佣金");
                holder.tvOldPrice.setVisibility(View.VISIBLE);

                // The money pair also comes from the activity: its price as the current value, and
                // its original price after a ￥ sign.
                holder.list_s_price.setText(listBean.getActivity().getPrice());
                holder.list_s_old_price.setText("￥" + listBean.getActivity().getOriginal_price());
            } else {
                holder.imgvDiscount.setVisibility(View.GONE);
                holder.tvOldPrice.setVisibility(View.GONE);
                // Without a discount, the money price is the item's own, while list_s_old_price is
                // still filled from the activity's original price.
                holder.list_s_price.setText(listBean.getPrice());
                holder.list_s_old_price.setText("￥" + listBean.getActivity().getOriginal_price());
            }
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    // GoodsDetailAty here is the imported integral-shop detail screen.
                    startActivity(GoodsDetailAty.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.list_s_r_cover)
            ImageView imgvCover;
            @BindView(R.id.list_s_r_name)
            TextView tvName;
            @BindView(R.id.list_s_r_price)
            TextView tvPrice;
            @BindView(R.id.list_s_r_add_cart)
            ImageButton imBtnAdd;
            @BindView(R.id.list_s_r_integral)
            TextView tvOldPrice;
            @BindView(R.id.list_in_goods_sales)
            TextView tvSales;
            @BindView(R.id.list_in_goods_evaluate)
            TextView tvEvaluate;
            @BindView(R.id.list_s_r_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_in_goods_discount_img)
            ImageView imgvDiscount;

            @BindView(R.id.list_s_price)
            TextView list_s_price;
            @BindView(R.id.list_s_old_price)
            TextView list_s_old_price;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
                // The shared row layout makes its inner box clickable, which would take the taps
                // meant for linlayContent.
                itemView.findViewById(R.id.list_s_r_content1).setClickable(false);
            }
        }
    }

    //品牌收藏的Adapter——积分/主商城
    public class MyBrandAdapter extends RecyclerView.Adapter<MyBrandAdapter.ViewHolder> {
        private List<BrandCollect.ListBean> list = new ArrayList<>();
        /**
         * Records which section the current list belongs to. It is read when a row is clicked, not
         * when the row is bound, so after setList every existing row follows the new value.
         */
        private boolean isBaihui = true;

        /**
         * Unlike the goods adapters, this adapter has no separate replace; this one call stores
         * the list and the section flag and notifies.
         */
        public void setList(List<BrandCollect.ListBean> list, boolean isBaihui) {
            this.list = list;
            this.isBaihui = isBaihui;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            @LayoutRes int layout;
            layout = R.layout.listitem_collect_brand;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final BrandCollect.ListBean bean = list.get(position);
            holder.tvName.setText(bean.getName());
            // The logo path is used as given, unlike goods and shop covers, which are appended to
            // the image endpoint.
            ImageLoader.loadUrl2Image(glide, bean.getLogo_path(), holder.imgvCover, 0);
            holder.tvContent.setText(bean.getDescription());
            holder.tvNum.setText(bean.getGoods_quantity());

            // The row body and the logo both open a brand screen with the brand id; true selects
            // the imported main-shop CuriousAty, and false the integral one named in full.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("brand_id", bean.getBrand_id());
                    if (isBaihui) {
                        startActivity(CuriousAty.class, bundle);
                    } else {
                        startActivity(com.milatec.baihuisc.ui.integral.curious.CuriousAty.class, bundle);
                    }
                }
            });

            // Same target as the row body, so a tap on the logo behaves like a tap on the row.
            holder.imgvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("brand_id", bean.getBrand_id());
                    if (isBaihui) {
                        startActivity(CuriousAty.class, bundle);
                    } else {
                        startActivity(com.milatec.baihuisc.ui.integral.curious.CuriousAty.class, bundle);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.list_in_search_cover)
            ImageView imgvCover;
            @BindView(R.id.list_in_search_name)
            TextView tvName;
            @BindView(R.id.list_in_search_num)
            TextView tvNum;
            @BindView(R.id.list_in_search_sales)
            TextView tvContent;

            @BindView(R.id.list_in_search_content)
            LinearLayout linlayContent;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    //店铺收藏Adapter
    public class MyShopAdapter extends RecyclerView.Adapter<MyShopAdapter.ViewHolder> {
        private List<ShopCollect.ListBean> list = new ArrayList<>();
        boolean isChange;

        public void replace(List<ShopCollect.ListBean> list) {
            setList(list);
            notifyDataSetChanged();
        }

        public void setList(List<ShopCollect.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Shop rows use the integral business search-result row layout.
            @LayoutRes int layout = R.layout.listitem_integral_business_search_result;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ShopCollect.ListBean listBean = list.get(position);

            holder.tvName.setText(listBean.getShop_name());
            holder.tvMainName.setText(listBean.getMain_business());
            holder.tvNum.setText(listBean.getGoods_quantity());
            holder.tvSales.setText(listBean.getSales());
            // The praise rate gets a percent sign, so 97 shows as 97%.
            holder.tvEvaluate.setText(listBean.getPraise_rate() + "%");
            ImageLoader.loadUrl2Image(glide, "http://api.shop.example/System/loadImg/id/" + listBean.getCover(), holder.imgvCover, R.drawable.a_1);

            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The bundle holds only the shop id, under the shop_id key.
                    bundle.putString("shop_id", listBean.getShop_id());
                    startActivity(BusinessDetailAty.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.list_in_search_cover)
            ImageView imgvCover;
            @BindView(R.id.list_in_search_name)
            TextView tvName;
            @BindView(R.id.list_in_search_main_name)
            TextView tvMainName;
            @BindView(R.id.list_in_search_num)
            TextView tvNum;
            @BindView(R.id.list_in_search_sales)
            TextView tvSales;
            @BindView(R.id.list_in_search_evaluate)
            TextView tvEvaluate;
            @BindView(R.id.list_in_search_content)
            LinearLayout linlayContent;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
                // The shared row layout makes its inner box clickable, which would take the taps
                // meant for linlayContent.
                itemView.findViewById(R.id.list_in_search_content1).setClickable(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The pull indicator is stopped before the presenter is asked to refresh, so it does not
        // stay up while data loads.
        mSwipe.stopRefreshing();
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Load-more runs in the reverse order: the presenter call comes first, and the footer is
        // stopped right after it returns.
        presenter.onLoadmore();
        mSwipe.stopLoadMore();
    }
}
