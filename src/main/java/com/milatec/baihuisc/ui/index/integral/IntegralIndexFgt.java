/*
 * Shows a goods home page as one pull-to-refresh list: the header carries an auto-turning banner,
 * a paged navigation grid and a discount row, the body rows are image sections picked by a layout
 * code, and the footer holds shop sections and hot categories, each with a nested goods grid. Data
 * flows one way: requestData and onRefresh ask the presenter, and the show* callbacks hand lists
 * to the adapters. Taps become a target rule plus parameter passed to presenter.onClickSkip. A
 * goods-detail panel and a dimming mask are added to the activity's decor view by attachView,
 * which must run before any panel method; showGoodsData slides the panel in and hideAddGoods
 * slides it out.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.Unbinder;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.banner.holder.CBViewHolderCreator;
import cn.zero.android.common.view.banner.listener.OnItemClickListener;
import cn.zero.android.common.view.flowlayout.FlowLayout;
import cn.zero.android.common.view.flowlayout.TagAdapter;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;
import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.navigation.FlipNavigationView;
import cn.zero.android.common.view.navigation.OnNavigationClickListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.bumptech.glide.Glide;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.baihuisc.model.integral.Index;
import com.milatec.baihuisc.ui.integral.addCart.AddCartAty;
import com.milatec.baihuisc.ui.integral.discount.DiscountAty;
import com.milatec.baihuisc.ui.integral.search.SearchAty;
import com.milatec.baihuisc.ui.tools.Utils;
import com.milatec.baihuisc.view.MyGridView;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Serves both as the presenter's view through IntegralIndexView and as the refresh listener of
 * mIndexList; presenter comes from getPresenter and is what the tap handlers below call.
 */
public class IntegralIndexFgt extends BaseFragment<IntegralIndexView, IntegralIndexPresenterImpl> implements IntegralIndexView, OnRefreshListener {


    /**
     * Bound in onCreateView; onCreateFragment dereferences it, so binding has to have happened
     * first. The header, section rows and footer all live inside this one list.
     */
    @BindView(R.id.integral_index_list)
    SwipeToLoadRecyclerView mIndexList;
    /**
     * Header and footer widgets are found with findViewById on the header and footer views
     * inflated separately in onCreateFragment.
     */
    private LinearListView mHeaderList;
    private ConvenientBanner mBanner;
    private FlipNavigationView mNavigationView;
    private LinearListView mBusinessList;
    private LinearListView mRecommendList;
    /**
     * Adapter of mHeaderList, so the discount rows appear inside the list header.
     */
    private MyHeaderAdapter mDiscountAdapter;
    private MyBusinessAdapter businessAdapter;
    private MyIndexAdapter sectionAdapter;
    private MyRecommendAdapter recommendAdapter;

    /**
     * Added to the decor view before the panel so it lies beneath it; shown only while the panel
     * is open, and a tap on it closes the panel.
     */
    private View fullMaskView;//滤镜
    /**
     * Bottom-anchored panel in the decor view; it is moved on and off screen by translationY
     * rather than by visibility alone.
     */
    private View addGoods;//添加购物车商品详情
    /**
     * Left at 0 when Utils.hasNavigationBar reports no bar; its negative is the panel's resting
     * translationY, lifting the panel above the bar.
     */
    private int navigationBarHeight = 0;//底部虚拟按键栏高度
    /**
     * Distance from the panel's top to its parent's bottom, measured in showAddGoods after layout
     * and used as the off-screen translationY; stays 0 until that first measurement.
     */
    private int panelHeight = 0;
    /**
     * Panel widgets assigned in attachView; showGoodsData, showNum, showShipping and the other
     * panel callbacks write to them, so those callbacks need attachView to have run.
     */
    private LinearLayout linlayDetailShipping;
    private ImageView imgvDetailShippingIcon;
    private TextView tvDetailShipping;
    private FButton fBtnGoodsToCart;
    private TextView tvDetailHasCount;
    private TextView tvDetailPrice;
    private TextView tvDetailName;
    private LinearListView linlayDetailSpec;
    private ImageView imgvDetailCover;
    private TextView tvDetailPlus;
    private TextView tvDetailNum;
    private TextView tvDetailReduce;
    private ImageView imgvDetailReduceIcon;
    private TextView tvDetailOldPrice;
    /**
     * Feeds linlayDetailSpec with one row per attribute of the goods shown in the panel.
     */
    private MySpecAdapter specAdapter;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Assembles the list in order: layout manager, header with banner, navigation and discount
     * row, footer with shop and hot-category lists, then the section adapter and refresh listener;
     * only after that is the overlay panel attached to the window.
     */
    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        mIndexList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated with a null parent, so the root's layout attributes from XML are not applied;
        // the explicit MATCH_PARENT by WRAP_CONTENT params on the next line stand in for them.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_integral_index, null);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mHeaderList = (LinearListView) headerView.findViewById(R.id.integral_index_header_list);
        mBanner = (ConvenientBanner) headerView.findViewById(R.id.integral_index_banner);
        mNavigationView = (FlipNavigationView) headerView.findViewById(R.id.in_index_nav_list);
        mDiscountAdapter = new MyHeaderAdapter();
        mHeaderList.setAdapter(mDiscountAdapter);
        mIndexList.addHeaderView(headerView);
        TextView tvDiscount = (TextView) headerView.findViewById(R.id.integral_index_discount_more);
        // Same null-parent inflation as the header, so its layout params are also set by hand.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.footer_integral_index, null);
        footView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mBusinessList = (LinearListView) footView.findViewById(R.id.footer_integral_index_business);
        mRecommendList = (LinearListView) footView.findViewById(R.id.footer_integral_index_recommend);
        businessAdapter = new MyBusinessAdapter();
        mBusinessList.setAdapter(businessAdapter);
        recommendAdapter = new MyRecommendAdapter();
        mRecommendList.setAdapter(recommendAdapter);
        mIndexList.addFooterView(footView);
        sectionAdapter = new MyIndexAdapter();
        mIndexList.setAdapter(sectionAdapter);
        // The header's discount more text opens DiscountAty without a bundle.
        tvDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DiscountAty.class, null);
            }
        });
        // A pull gesture calls onRefresh, which defers to the presenter; the spinner is stopped in
        // showFlipNav and showBanner.
        mIndexList.setOnRefreshListener(this);
        // Needs getActivity() to be non-null here, since the mask and panel are added to the
        // activity's window.
        attachView();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_integral_index;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected IntegralIndexPresenterImpl getPresenter() {
        return new IntegralIndexPresenterImpl();
    }

    /**
     * Asks the presenter for the page data; the show* methods are where that data enters the
     * adapters.
     */
    @Override
    protected void requestData() {
        presenter.getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ButterKnife bindings are released here, and the mask and panel added in attachView
        // are taken off the activity window.
        unbinder.unbind();
        // The mask and panel hang off the activity's decor view, which outlives this fragment's
        // view, so they are removed explicitly rather than going away with it.
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        // Null if attachView never ran.
        if (fullMaskView != null)
            decorView.removeView(fullMaskView);
        if (addGoods != null)
            decorView.removeView(addGoods);
    }

    /**
     * Search opens SearchAty with no extras; the category id has its own case but starts nothing.
     */
    @OnClick({R.id.integral_index_search, R.id.integral_index_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral_index_search:
                startActivity(SearchAty.class, null);
                break;
            case R.id.integral_index_cate:
                break;
        }
    }

    /**
     * Receiving navigation data ends any pull-to-refresh in progress. Entries are paged 10 at a
     * time with a two-drawable page indicator, and a tap sends that entry's target rule and param
     * to presenter.onClickSkip.
     */
    @Override
    public void showFlipNav(final List<Index.NavsBean> list) {
        mIndexList.stopRefreshing();
        mNavigationView.setPage_size(10);
        mNavigationView
                .setData(list, new String[]{"icon_path", "name"}, new OnNavigationClickListener() {
                    @Override
                    public void onNavigationClick(int position) {
                        // list is the final parameter captured by this listener, so position
                        // indexes the list this call received.
                        presenter.onClickSkip(list.get(position).getTarget_rule(), list.get(position).getParam());
                    }
                })
                .setPageIndicator(new int[]{R.drawable.spot_normal, R.drawable.spot_nav_clicked});
    }

    /**
     * The click listener is replaced on each call so it indexes the newest list; a tap sends rule
     * "6" with the goods id, the same pair the goods grids further down send.
     */
    @Override
    public void showDiscountGoods(final List<Index.DiscountGoodsBean> list) {
        mDiscountAdapter.setList(list);
        mHeaderList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                presenter.onClickSkip("6", list.get(position).getGoods_id());
            }
        });
    }

    /**
     * Rows of mIndexList itself, between header and footer; MyIndexAdapter picks each row's look
     * from its layout code.
     */
    @Override
    public void showSection(List<Index.SectionsBean> list) {
        sectionAdapter.setList(list);
    }

    /**
     * Shop sections for the footer list mBusinessList.
     */
    @Override
    public void showBusiness(List<Index.ShopSectionsBean> list) {
        businessAdapter.setList(list);
    }

    /**
     * Hot categories for the footer list mRecommendList.
     */
    @Override
    public void showHotCategory(List<Index.HotCategoryBean> list) {
        recommendAdapter.setList(list);
    }

    /**
     * Starts the activity the presenter chose; the bundle may be null, as in the other
     * startActivity calls here.
     */
    @Override
    public void openSkipAty(Class cls, Bundle bundle) {
        startActivity(cls, bundle);
    }

    /**
     * Also ends pull-to-refresh. Each banner page gets its own MyBannerAdapter from the creator,
     * pages turn every 3000 ms, and a tap forwards that advert's target rule and param to the
     * presenter.
     */
    @Override
    public void showBanner(final List<Index.AdvertsBean> list) {
        mIndexList.stopRefreshing();
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new MyBannerAdapter();
            }
        }, list)
                .setPageIndicator(new int[]{R.drawable.spot_normal, R.drawable.spot_clicked})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mBanner.startTurning(3000);
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                presenter.onClickSkip(list.get(position).getTarget_rule(), list.get(position).getParam());
            }
        });
    }


    /**
     * Builds the overlay once per fragment view: the mask first, then the goods panel, both added
     * to the activity's decor view and hidden until showAddGoods. It also looks up the panel
     * widgets and reads the navigation bar height used by the slide animations.
     */
    private void attachView() {
        // Inflated without a parent and added without params, so the decor view's default layout
        // params apply.
        fullMaskView = View.inflate(getActivity(), R.layout.ui_view_full_mask_layout, null);
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(fullMaskView);
        fullMaskView.setVisibility(View.GONE);
        // A tap outside the panel lands on the mask and closes the panel.
        fullMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAddGoods();
            }
        });
        addGoods = View.inflate(getActivity(), R.layout.aty_in_add_goods, null);
        final LinearLayout linlayContent = (LinearLayout) addGoods.findViewById(R.id.add_cart_content);
        // Giving the content area a listener makes it clickable, so taps inside the panel are
        // consumed there instead of falling through to the mask behind it, whose click closes the
        // panel.
        linlayContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The close icon hides the panel the same way as a mask tap.
        ImageView imgvClose = (ImageView) addGoods.findViewById(R.id.add_goods_close);
        imgvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAddGoods();
            }
        });

        fBtnGoodsToCart = (FButton) addGoods.findViewById(R.id.add_goods_to_cart);

        imgvDetailCover = (ImageView) addGoods.findViewById(R.id.add_goods_cover);
        tvDetailPrice = (TextView) addGoods.findViewById(R.id.add_goods_price);
        tvDetailOldPrice = (TextView) addGoods.findViewById(R.id.in_add_goods_old_price);
        tvDetailName = (TextView) addGoods.findViewById(R.id.add_goods_name);
        tvDetailHasCount = (TextView) addGoods.findViewById(R.id.add_goods_has_count);
        tvDetailPlus = (TextView) addGoods.findViewById(R.id.list_cart_plus);
        tvDetailNum = (TextView) addGoods.findViewById(R.id.list_cart_edit_num);
        tvDetailReduce = (TextView) addGoods.findViewById(R.id.list_cart_reduce);
        imgvDetailShippingIcon = (ImageView) addGoods.findViewById(R.id.in_goods_detail_shipping_icon);
        tvDetailShipping = (TextView) addGoods.findViewById(R.id.in_goods_detail_shipping);
        imgvDetailReduceIcon = (ImageView) addGoods.findViewById(R.id.in_goods_detail_reduce_icon);
        linlayDetailShipping = (LinearLayout) addGoods.findViewById(R.id.in_goods_detail_shipping_content);

        // Spec rows come from MySpecAdapter; each row lets one value of one attribute be picked.
        linlayDetailSpec = (LinearListView) addGoods.findViewById(R.id.add_goods_spec_list);
        specAdapter = new MySpecAdapter();
        linlayDetailSpec.setAdapter(specAdapter);

        // Full width, natural height, pinned to the decor view's bottom; the slide animations
        // change only translationY from this resting place.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(addGoods, params);
        // Starts hidden; showAddGoods makes it visible before animating.
        addGoods.setVisibility(View.GONE);
        // 底部虚拟按键栏高度
        if (Utils.hasNavigationBar(getActivity()))
            navigationBarHeight = Utils.getNavigationBarHeight(getActivity());

    }

    /**
     * Opens the panel: mask and panel become visible, then once layout has placed the panel its
     * height above the parent's bottom is measured and it slides from below the screen edge to
     * -navigationBarHeight in 200 ms. The plus, minus and cart buttons are rewired on each
     * opening; setOnClickListener replaces the previous listener, so listeners do not pile up.
     */
    private void showAddGoods() {
        fullMaskView.setVisibility(View.VISIBLE);
        addGoods.setVisibility(View.VISIBLE);
        // The panel's top is only known after layout, hence the global-layout listener.
        addGoods.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so later layout passes of the window do not restart the
                // slide-in.
                addGoods.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup parent = (ViewGroup) addGoods.getParent();
                // Example: parent 1920 px tall with the panel top at 1320 gives panelHeight 600;
                // with a 96 px navigation bar the slide runs from translationY 600 to -96.
                panelHeight = parent.getHeight() - addGoods.getTop();
                ObjectAnimator.ofFloat(addGoods, "translationY", panelHeight, -navigationBarHeight).setDuration(200).start();
            }
        });
        tvDetailPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvDetailNum must hold a plain integer, as written by showNum; any other text
                // makes parseInt throw NumberFormatException. The minus handler below reads it the
                // same way.
                int num = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartPlus(num);
            }
        });
        tvDetailReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.parseInt(tvDetailNum.getText().toString());
                presenter.onCartReduce(num);
            }
        });
        fBtnGoodsToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count goes to the presenter as text, without parsing.
                presenter.onFbtnClick(tvDetailNum.getText().toString());
            }
        });

    }

    /**
     * The mask disappears at once while the panel slides back from -navigationBarHeight to
     * panelHeight over 200 ms; the panel stays VISIBLE, only translated below the screen edge.
     */
    private void hideAddGoods() {
        fullMaskView.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(addGoods, "translationY", -navigationBarHeight, panelHeight).setDuration(200).start();
    }


    /**
     * Pull-to-refresh hook registered in onCreateFragment.
     */
    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    /**
     * Sets the count that the plus, minus and cart handlers read back.
     */
    @Override
    public void showNum(String num) {
        tvDetailNum.setText(num);
    }

    /**
     * visibility is a View visibility constant applied as given.
     */
    @Override
    public void showReduce(int visibility) {
        imgvDetailReduceIcon.setVisibility(visibility);
    }

    /**
     * Icon and shipping row take separate visibility values; the text gets a 佣金 suffix, so "5"
     * becomes "5佣金".
     */
    @Override
    public void showShipping(int visibility1, int visibility2, String shipping) {
        imgvDetailShippingIcon.setVisibility(visibility1);
        linlayDetailShipping.setVisibility(visibility2);
        tvDetailShipping.setText(shipping + "佣金");
    }

    /**
     * OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps any flags already set, and
     * repeating it on later calls changes nothing.
     */
    @Override
    public void showActivity(String oldPrice, int visibility) {
        tvDetailOldPrice.setText(oldPrice);
        tvDetailOldPrice.setPaintFlags(tvDetailOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tvDetailOldPrice.setVisibility(visibility);
    }

    /**
     * Fills the panel and then opens it, so the content is in place before showAddGoods measures
     * the panel. The price is the activity's itg price when getIs_discount() is 1, otherwise the
     * goods' own itg price; getActivity() on data is the goods' method, not the fragment's.
     */
    @Override
    public void showGoodsData(GoodsDetail data) {
        tvDetailName.setText(data.getGoods_name());
        specAdapter.setList(data.getGoods_attr());
        tvDetailHasCount.setText(data.getStock());
        tvDetailPrice.setText(data.getActivity().getIs_discount() == 1 ? data.getActivity().getItg_price() : data.getItg_price());
        ImageLoader.loadUrl2Image(Glide.with(this), data.getCover_path(), imgvDetailCover, R.drawable.a_1);
        showAddGoods();
    }

    /**
     * Closes the panel on the presenter's request, the same way a mask tap does.
     */
    @Override
    public void showFinishedExit() {
        hideAddGoods();
    }

    /**
     * Overwrites the price and stock text that showGoodsData set.
     */
    @Override
    public void showSelSpecData(String price, String kucun) {
        tvDetailPrice.setText(price);
        tvDetailHasCount.setText(kucun);
    }


    /**
     * Banner page holder: createView builds the ImageView and stores it, and UpdateUI loads into
     * that stored view, so createView has to run first for each instance.
     */
    public class MyBannerAdapter implements cn.zero.android.common.view.banner.holder.Holder<Index.AdvertsBean> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the advert to fill the page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Index.AdvertsBean data) {
            ImageLoader.loadUrl2Image(glide, data.getAbs_url(), imageView, R.drawable.a_2);
        }
    }

    /**
     * 顶部的秒杀列表
     */
    public class MyHeaderAdapter extends BaseAdapter {
        /**
         * Holder of the row being built; overwritten on every getView call, so it only means
         * something inside one call.
         */
        private ViewHolder holder;

        /**
         * setList keeps the caller's list by reference and notifies the list to redraw.
         */
        List<Index.DiscountGoodsBean> list = new ArrayList<>();

        public void setList(List<Index.DiscountGoodsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            // No item objects are exposed; showDiscountGoods resolves taps by indexing its
            // captured list with the position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // View reuse: a new row is inflated against the parent without attaching and its
            // holder is stored in the view's tag, so a recycled view brings its holder back.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.listitem_integral_index_header, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Index.DiscountGoodsBean data = list.get(i);
            ImageLoader.loadUrl2Image(glide, data.getCover_path(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(data.getGoods_name());
            holder.tvIntegral.setText(data.getActivity().getIs_discount() == 1 ? data.getActivity().getItg_price() : data.getActivity().getItg_price());
            // The original integral is shown with a 佣金 suffix and struck through.
            holder.tvOldIntegral.setText(data.getActivity().getOriginal_itg_price() + "佣金");
            holder.tvOldIntegral.setPaintFlags(holder.tvOldIntegral.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            holder.tvPrice.setText(data.getActivity().getPrice());
            // The original price gets a ￥ prefix, so 100 shows as ￥100, also struck through.
            holder.tvOldPrice.setText("￥" + data.getActivity().getOriginal_price());
            holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            return view;
        }

        /**
         * AutoUtils.auto runs on the row before ButterKnife fills the fields through
         * IntegralIndexFgt$MyHeaderAdapter$ViewHolder_ViewBinding.
         */
        public class ViewHolder {
            @BindView(R.id.list_in_list_cover)
            ImageView imgvCover;
            @BindView(R.id.list_in_list_name)
            TextView tvName;
            @BindView(R.id.list_in_list_integral)
            TextView tvIntegral;
            @BindView(R.id.list_in_list_old_integral)
            TextView tvOldIntegral;
            @BindView(R.id.list_in_list_hor_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_in_list_price)
            TextView tvPrice;
            @BindView(R.id.list_in_list_old_price)
            TextView tvOldPrice;

            public ViewHolder(View view) {
                AutoUtils.auto(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 积分商城首页Adapter（布局不一样）
     */
    public class MyIndexAdapter extends RecyclerView.Adapter<MyIndexAdapter.ViewHolder> {
        /**
         * Replaced by reference in setList; each replacement rebinds every row.
         */
        private List<Index.SectionsBean> list = new ArrayList<>();

        public void setList(List<Index.SectionsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent's context and attachToRoot false, because RecyclerView adds
            // the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_integral_index, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Rows are recycled, so all three layouts are hidden first and only the one matching the
         * layout code is shown; without that a row reused from a four-image section could keep its
         * group visible. Codes "1", "4" and "5" read 1, 4 and 4 configure entries, and any other
         * code leaves the row empty.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final Index.SectionsBean data = list.get(position);
            holder.imgvOne.setVisibility(View.GONE);
            holder.linlayOneThree.setVisibility(View.GONE);
            holder.linlayTwoTwo.setVisibility(View.GONE);
            // getLayout() must not be null, because a switch on a null String throws
            // NullPointerException; configure must hold at least as many entries as the case
            // reads, or get throws IndexOutOfBoundsException.
            switch (data.getLayout()) {
                case "1":
                    holder.imgvOne.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrl2Image(glide, data.getConfigure().get(0).getCover_path(), holder.imgvOne, R.drawable.a_2);
                    // Listeners are set on every bind and capture this row's data, so taps send
                    // this row's rule and param.
                    holder.imgvOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onClickSkip(data.getConfigure().get(0).getTarget_rule(), data.getConfigure().get(0).getParam());
                        }
                    });
                    break;
                case "4":
                    holder.linlayOneThree.setVisibility(View.VISIBLE);
                    // Images 1 to 4 map to configure entries 0 to 3.
                    ImageLoader.loadUrl2Image(glide, data.getConfigure().get(0).getCover_path(), holder.imgvOneThree1, R.drawable.a_2);
                    ImageLoader.loadUrl2Image(glide, data.getConfigure().get(1).getCover_path(), holder.imgvOneThree2, R.drawable.a_2);
                    ImageLoader.loadUrl2Image(glide, data.getConfigure().get(2).getCover_path(), holder.imgvOneThree3, R.drawable.a_1);
                    ImageLoader.loadUrl2Image(glide, data.getConfigure().get(3).getCover_path(), holder.imgvOneThree4, R.drawable.a_1);

                    holder.imgvOneThree1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onClickSkip(data.getConfigure().get(0).getTarget_rule(), data.getConfigure().get(0).getParam());
                        }
                    });
                    holder.imgvOneThree2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onClickSkip(data.getConfigure().get(1).getTarget_rule(), data.getConfigure().get(1).getParam());
                        }
                    });
                    holder.imgvOneThree3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onClickSkip(data.getConfigure().get(2).getTarget_rule(), data.getConfigure().get(2).getParam());
                        }
                    });
                    holder.imgvOneThree4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onClickSkip(data.getConfigure().get(3).getTarget_rule(), data.getConfigure().get(3).getParam());
                        }
                    });
                    break;
                case "5":
                    // Same four-image mapping as case "4", on the other container.
                    holder.linlayTwoTwo.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrl2Image(glide, data.getConfigure().get(0).getCover_path(), holder.imgvTwoTwo1, R.drawable.a_1);
                    ImageLoader.loadUrl2Image(glide, data.getConfigure().get(1).getCover_path(), holder.imgvTwoTwo2, R.drawable.a_1);
                    ImageLoader.loadUrl2Image(glide, data.getConfigure().get(2).getCover_path(), holder.imgvTwoTwo3, R.drawable.a_1);
                    ImageLoader.loadUrl2Image(glide, data.getConfigure().get(3).getCover_path(), holder.imgvTwoTwo4, R.drawable.a_1);

                    holder.imgvTwoTwo1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onClickSkip(data.getConfigure().get(0).getTarget_rule(), data.getConfigure().get(0).getParam());
                        }
                    });
                    holder.imgvTwoTwo2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onClickSkip(data.getConfigure().get(1).getTarget_rule(), data.getConfigure().get(1).getParam());
                        }
                    });
                    holder.imgvTwoTwo3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onClickSkip(data.getConfigure().get(2).getTarget_rule(), data.getConfigure().get(2).getParam());
                        }
                    });
                    holder.imgvTwoTwo4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onClickSkip(data.getConfigure().get(3).getTarget_rule(), data.getConfigure().get(3).getParam());
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        /**
         * Fields are filled by IntegralIndexFgt$MyIndexAdapter$ViewHolder_ViewBinding; here
         * ButterKnife.bind runs before AutoUtils.auto.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.in_index_one)
            ImageView imgvOne;
            @BindView(R.id.in_index_one_three1)
            ImageView imgvOneThree1;
            @BindView(R.id.in_index_one_three2)
            ImageView imgvOneThree2;
            @BindView(R.id.in_index_one_three3)
            ImageView imgvOneThree3;
            @BindView(R.id.in_index_one_three4)
            ImageView imgvOneThree4;
            @BindView(R.id.in_index_one_three)
            LinearLayout linlayOneThree;
            @BindView(R.id.in_index_two_two1)
            ImageView imgvTwoTwo1;
            @BindView(R.id.in_index_two_two2)
            ImageView imgvTwoTwo2;
            @BindView(R.id.in_index_two_two3)
            ImageView imgvTwoTwo3;
            @BindView(R.id.in_index_two_two4)
            ImageView imgvTwoTwo4;
            @BindView(R.id.in_index_two_two)
            LinearLayout linlayTwoTwo;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * 底部的商家列表
     */
    public class MyBusinessAdapter extends BaseAdapter {
        /**
         * Last holder looked up; meaningful only within one getView call.
         */
        private ViewHolder holder;
        private List<Index.ShopSectionsBean> list = new ArrayList<>();

        public void setList(List<Index.ShopSectionsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Each bind builds a fresh MyBusinessItemAdapter for this shop's goods and installs it on
         * the row's grid, so a recycled row never keeps the previous shop's goods.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.listitem_integral_index_foot_business, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final Index.ShopSectionsBean data = list.get(i);
            ImageLoader.loadUrl2Image(glide, data.getCover_path(), holder.imgvCover, R.drawable.a_2);
            MyBusinessItemAdapter businessItemAdapter = new MyBusinessItemAdapter();
            businessItemAdapter.setList(data.getGoods());
            holder.mBusinessListitem.setAdapter(businessItemAdapter);
            // A shop cover tap sends rule "7" with the shop id.
            holder.imgvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onClickSkip("7", data.getShop_id());
                }
            });
            holder.tvName.setText(data.getShop_name());
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_i_i_f_business)
            MyGridView mBusinessListitem;
            @BindView(R.id.in_index_list_busi_cover)
            ImageView imgvCover;
            @BindView(R.id.list_in_busi_name)
            TextView tvName;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * 放在商家列表的网格中的商品
     */
    public class MyBusinessItemAdapter extends BaseAdapter {
        private ViewHolder holder;
        List<Index.ShopSectionsBean.GoodsBean> list = new ArrayList<>();


        public void setList(List<Index.ShopSectionsBean.GoodsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Fills one goods cell; each flag is compared with 1, and every visibility is set on each
         * bind so a recycled cell carries none over from its last goods.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.listitem_integral_index_f_business_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final Index.ShopSectionsBean.GoodsBean data = list.get(i);
            ImageLoader.loadUrl2Image(glide, data.getCover_path(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(data.getGoods_name());
            // With is_discount 1 the activity's itg price is shown, with any other value the
            // goods' own itg price.
            holder.tvIntegral.setText(data.getActivity().getIs_discount() == 1 ? data.getActivity().getItg_price() : data.getItg_price());
            // The old integral text is 积分-suffixed only for discounted goods and is hidden
            // otherwise, a few lines below.
            holder.tvOldIntegral.setText(data.getActivity().getIs_discount() == 1 ? data.getActivity().getOriginal_itg_price() + "积分" : "");
            holder.tvOldIntegral.setPaintFlags(holder.tvOldIntegral.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            // The three badge images follow getIs_freight2free, getIs_full2cut and getIs_discount,
            // each shown only when its flag is 1.
            holder.tvShipping.setVisibility(data.getActivity().getIs_freight2free() == 1 ? View.VISIBLE : View.GONE);
            holder.tvReduce.setVisibility(data.getActivity().getIs_full2cut() == 1 ? View.VISIBLE : View.GONE);
            holder.imgvDiscount.setVisibility(data.getActivity().getIs_discount() == 1 ? View.VISIBLE : View.GONE);
            holder.tvOldIntegral.setVisibility(data.getActivity().getIs_discount() == 1 ? View.VISIBLE : View.GONE);
            // The price starts as the goods' price and is overwritten by the activity price when
            // discounted; the original price then shows struck through, so 100 becomes ￥100.
            holder.tvPrice.setText(data.getPrice());
            if (data.getActivity().getIs_discount() == 1) {
                holder.tvOldPrice.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(data.getActivity().getPrice());
                holder.tvOldPrice.setText("￥" + data.getActivity().getOriginal_price());
                holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            } else {
                holder.tvOldPrice.setVisibility(View.GONE);
            }
            // The cart area opens AddCartAty with the goods id under "goods_id";
            // overridePendingTransition has to follow startActivity directly for the bottom slide
            // to apply to that transition.
            holder.linlaytoCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", data.getGoods_id());
                    startActivity(AddCartAty.class, bundle);
                    getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                }
            });

            // Tapping the rest of the cell sends rule "6" with the goods id.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onClickSkip("6", data.getGoods_id());
                }
            });
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_in_list_goods_cover)
            ImageView imgvCover;
            @BindView(R.id.list_in_list_goods_discount)
            ImageView imgvDiscount;
            @BindView(R.id.list_in_list_goods_name)
            TextView tvName;
            @BindView(R.id.list_in_list_goods_shipping)
            ImageView tvShipping;
            @BindView(R.id.list_in_list_goods_reduce)
            ImageView tvReduce;
            @BindView(R.id.list_in_list_goods_integral)
            TextView tvIntegral;
            @BindView(R.id.list_in_list_goods_old_integral)
            TextView tvOldIntegral;
            @BindView(R.id.list_in_list_to_cart)
            LinearLayout linlaytoCart;
            @BindView(R.id.list_in_list_goods_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_in_list_goods_price)
            TextView tvPrice;
            @BindView(R.id.list_in_list_goods_old_prcie)
            TextView tvOldPrice;

            public ViewHolder(View item) {
                AutoUtils.auto(item);
                ButterKnife.bind(this, item);
            }
        }
    }

    /**
     * 下方的推荐列表
     */
    public class MyRecommendAdapter extends BaseAdapter {
        private ViewHolder holder;
        List<Index.HotCategoryBean> list = new ArrayList<>();

        public void setList(List<Index.HotCategoryBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Each bind creates a MyRecommendItemAdapter for the category's goods, fills it before
         * attaching it to the grid, then sets name and description; the more text sends rule "2"
         * with the category id.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.listitem_integral_index_foot_recommend, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final Index.HotCategoryBean data = list.get(i);
            MyRecommendItemAdapter recommendItemAdapter = new MyRecommendItemAdapter();
            recommendItemAdapter.setList(data.getGoods());
            holder.mRecommendListitem.setAdapter(recommendItemAdapter);
            holder.tvName.setText(data.getName());
            holder.tvContent.setText(data.getDescription());
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onClickSkip("2", data.getGoods_cate_id());
                }
            });
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_i_i_f_recommend)
            MyGridView mRecommendListitem;
            @BindView(R.id.list_bh_hot_name)
            TextView tvName;
            @BindView(R.id.list_bh_hot_more)
            TextView tvMore;
            @BindView(R.id.list_bh_hot_content)
            TextView tvContent;

            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * 放在推荐列表网格中的商品
     */
    public class MyRecommendItemAdapter extends BaseAdapter {
        private ViewHolder holder;
        List<Index.HotCategoryBean.GoodsBeanX> list = new ArrayList<>();

        /**
         * Only stores the list without notifying; MyRecommendAdapter calls it before setAdapter,
         * so the grid already sees the list when it first asks for the count.
         */
        public void setList(List<Index.HotCategoryBean.GoodsBeanX> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.listitem_integral_index_f_recommend_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final Index.HotCategoryBean.GoodsBeanX data = list.get(i);
            ImageLoader.loadUrl2Image(glide, data.getCover_path(), holder.imgvCover, R.drawable.a_1);
            // A cover tap sends rule "6" with the goods id, like the other goods cells.
            holder.imgvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onClickSkip("6", data.getGoods_id());
                }
            });
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_in_list_hot_cover)
            ImageView imgvCover;

            public ViewHolder(View item) {
                AutoUtils.auto(item);
                ButterKnife.bind(this, item);
            }
        }
    }

    /**
     * 放在弹出详情规格列表中
     */
    public class MySpecAdapter extends BaseAdapter {
        private ViewHolder holder;
        /**
         * One entry per goods attribute, replaced through setList from showGoodsData.
         */
        private List<GoodsDetail.GoodsAttrBean> list = new ArrayList<>();

        public void setList(List<GoodsDetail.GoodsAttrBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(list);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Builds a spec row: the attribute name and a single-choice TagFlowLayout of its values. A
         * new TagAdapter is made per bind and the first value is preselected when any exist. A tag
         * tap reports row position, tag position, attribute name, value and goods_attr_id to
         * presenter.onSpecItemClick and then marks that tag selected.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_goods_detail_spec, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final GoodsDetail.GoodsAttrBean data = list.get(position);
            holder.tvSpec.setText(data.getAttr_name());//属性名
            final List<GoodsDetail.GoodsAttrBean.AttrValuesBean> attr_values = data.getAttr_values();//属性值

            final TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean> tagAdapter = new TagAdapter<GoodsDetail.GoodsAttrBean.AttrValuesBean>(attr_values) {
                // position here is the tag index, shadowing the row position of the enclosing
                // getView; tag views are inflated fresh on each call, not recycled.
                @Override
                public View getView(FlowLayout parent, int position, GoodsDetail.GoodsAttrBean.AttrValuesBean attrValuesBeen) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_add_goods, parent, false);
                    AutoUtils.auto(view);
                    TextView tvColor = (TextView) view.findViewById(R.id.list_color);
                    final GoodsDetail.GoodsAttrBean.AttrValuesBean attrValuesBean = attr_values.get(position);
                    tvColor.setText(attrValuesBean.getAttr_value());
                    return view;
                }
            };

            holder.mSpecListItem.setAdapter(tagAdapter);
            holder.mSpecListItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                    //item点击
                    presenter.onSpecItemClick(position, tagPosition, data.getAttr_name(), data.getAttr_values().get(tagPosition).getAttr_value(), data.getAttr_values().get(tagPosition).getGoods_attr_id());
                    // Selection is set after the presenter call, so the tapped value becomes the
                    // highlighted one.
                    tagAdapter.setSelectedList(tagPosition);
                    return true;
                }
            });
            // The first value starts selected; skipped when ListUtils.isEmpty reports the value
            // list empty.
            if (!ListUtils.isEmpty(data.getAttr_values()))
                tagAdapter.setSelectedList(0);
            // At most one value per attribute can be selected.
            holder.mSpecListItem.setMaxSelectCount(1);
            holder.mSpecListItem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectPosSet.toString();
                }
            });
            return view;
        }

        public class ViewHolder {
            @BindView(R.id.list_goods_detail_spec_list)
            TagFlowLayout mSpecListItem;
            @BindView(R.id.list_goods_detail_spec_name)
            TextView tvSpec;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }

        /**
         * Value list for one attribute: the value at selPosition gets the flag_list_collect1
         * background and the rest get shape_goods_spec; setSelPosition moves the mark and redraws.
         */
        public class MySpecItemAdapter extends BaseAdapter {
            /**
             * ViewHolder inside this class means its own nested holder, which shadows
             * MySpecAdapter.ViewHolder.
             */
            private ViewHolder viewHolder;
            List<GoodsDetail.GoodsAttrBean.AttrValuesBean> list = new ArrayList<>();
            /**
             * Starts at 0, so the first value is marked until setSelPosition is called.
             */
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
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_add_goods, viewGroup, false);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // Both branches set a background, so a recycled cell drops any earlier selection
                // mark.
                if (i == selPosition) {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.flag_list_collect1);
                } else {
                    viewHolder.tvColor.setBackgroundResource(R.drawable.shape_goods_spec);
                }
                final GoodsDetail.GoodsAttrBean.AttrValuesBean data = list.get(i);
                viewHolder.tvColor.setText(data.getAttr_value());
                return view;
            }

            /**
             * Filled through
             * IntegralIndexFgt$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding, which
             * requires list_color to be a TextView.
             */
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

}
