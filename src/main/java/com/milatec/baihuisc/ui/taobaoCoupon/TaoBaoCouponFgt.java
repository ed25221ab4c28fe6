/*
 * Shows a coupon home screen: a header with an auto-turning banner, a list of image modules, five
 * sort buttons and category tabs, above a two-column coupon grid with pull-to-refresh and
 * load-more. User actions are forwarded to the presenter. The presenter calls back into the show*
 * and open* methods to fill the adapters, recolor the sort buttons and start activities. The
 * header views are created in onCreateFragment and kept in fields, so every show* method depends
 * on that having run first. The selected tab name is state shared by the tab listener, showTitle
 * and showSelTitle.
 */
package com.milatec.baihuisc.ui.taobaoCoupon;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.banner.holder.CBViewHolderCreator;
import cn.zero.android.common.view.banner.holder.Holder;
import cn.zero.android.common.view.banner.listener.OnItemClickListener;
import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.zero.android.common.view.textview.DrawableRightCenterTextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCoupon;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponTIitle;
import com.milatec.baihuisc.ui.taobaoCouponSearch.CouponSearchAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BaseFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the view driven by the presenter and as the refresh and load-more listener of the
 * coupon grid.
 */
public class TaoBaoCouponFgt extends BaseFragment<TaoBaoCouponView, TaoBaoCouponPresenterImpl> implements TaoBaoCouponView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Assigned by the ButterKnife bind in onCreateView and null before that.
     */
    @BindView(R.id.tb_coupon_list)
    SwipeToLoadRecyclerView mCouponList;

    private MyCouponAdaapter couponAdapter;
    private MyModuleAdapter moduleAdapter;

    /**
     * Obtained from the bind in onCreateView and released in onDestroyView, so both must run as a
     * pair.
     */
    Unbinder unbinder;

    //头部布局控件
    ConvenientBanner mBanner;
    LinearListView mModuleList;
    TabLayout mTab;

    private TextView tvDefaultClick, tvSalesClick, tvNewClick;
    private DrawableRightCenterTextView tvPriceClick, tvCouponClick;

    /**
     * Text of the selected category tab. It is set from the first title in showTitle and on each
     * tab selection, and it is the value passed to presenter.onTabClick.
     */
    private String name = "";

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Two spans give two coupons per row. MyCouponAdaapter picks each cell's left padding by
        // position parity to suit this.
        mCouponList.getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The header is inflated without a parent and its children are found by hand, not through
        // ButterKnife, because it is not part of the fragment layout; it is handed to the grid as
        // a header view.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_tb_coupon, null);
        mBanner = (ConvenientBanner) header.findViewById(R.id.tb_c_banner);
        mModuleList = (LinearListView) header.findViewById(R.id.tb_c_module_list);
        mTab = (TabLayout) header.findViewById(R.id.tb_c_tab);
        initHeader(header);
        moduleAdapter = new MyModuleAdapter();
        mModuleList.setAdapter(moduleAdapter);
        // The whole header, including the banner, modules, sort buttons and tabs, becomes a header
        // of the coupon grid.
        mCouponList.addHeaderView(header);
        mCouponList.setOnRefreshListener(this);
        mCouponList.setOnLoadMoreListener(this);
        couponAdapter = new MyCouponAdaapter();
        mCouponList.setAdapter(couponAdapter);

        // When tabs are added to an empty TabLayout after this listener is registered, the first
        // added tab is selected automatically and onTabSelected fires for it.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's visible text is the only value kept and sent; tabs carry no other
                // identifier here.
                name = tab.getText().toString();
                presenter.onTabClick(name);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化HEADER
     *
     * @param header
     */
    private void initHeader(View header) {
        // Each sort button sends a status code to presenter.onStatusClick: 0 default, 1 sales, 2
        // new, 3 price, 4 coupon. The presenter answers through showState and, for price and
        // coupon, through showPriceRid and showCouponRid.
        tvDefaultClick = (TextView) header.findViewById(R.id.search_default_click);
        tvSalesClick = (TextView) header.findViewById(R.id.search_sales_click);
        tvNewClick = (TextView) header.findViewById(R.id.search_new_click);
        // Price and coupon are DrawableRightCenterTextView because they also show an ascending or
        // descending icon at the end of their text.
        tvPriceClick = (DrawableRightCenterTextView) header.findViewById(R.id.search_price_click);
        tvCouponClick = (DrawableRightCenterTextView) header.findViewById(R.id.search_coupon_click);
        tvDefaultClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onStatusClick(0);
            }
        });
        tvSalesClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onStatusClick(1);
            }
        });
        tvNewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onStatusClick(2);
            }
        });
        tvPriceClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onStatusClick(3);
            }
        });
        tvCouponClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onStatusClick(4);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_taobao_coupon;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected TaoBaoCouponPresenterImpl getPresenter() {
        return new TaoBaoCouponPresenterImpl();
    }

    @Override
    protected void requestData() {
        presenter.onGetData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class builds the view. mCouponList and the @OnClick
        // search handler are available only after this line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The bindings are released after the base class tears the view down. unbinder is set only
        // in onCreateView, so this depends on that having run.
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.integral_index_search)
    public void onViewClicked(View view) {
        // There is a single case because only the search view is registered through @OnClick.
        switch (view.getId()) {
            case R.id.integral_index_search:
                presenter.onSearchClick();
                break;
        }
    }

    @Override
    public void openSearch(Bundle bundle) {
        // The bundle from the presenter is not forwarded; the search screen is started with null
        // extras.
        startActivity(CouponSearchAty.class, null);
    }

    /**
     * 显示BANNER数据
     *
     * @param list
     */
    @Override
    public void showBanner(final List<TaoBaoCoupon.AdvertsBean> list) {
        // Each banner page gets its own MyBannerAdapter, which creates an ImageView and loads that
        // advert's image into it.
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new MyBannerAdapter();
            }
        }, list)
                .setPageIndicator(new int[]{R.drawable.spot_normal, R.drawable.spot_clicked})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes the same list given to setPages, so the tapped advert's
                        // target rule and parameter go to the presenter.
                        presenter.onRuleClick(list.get(position).getTarget_rule(), list.get(position).getParam());
                    }
                });
        // Starts automatic page turning with a 3000 ms interval.
        mBanner.startTurning(3000);
    }

    /**
     * 显示模块数据
     *
     * @param list
     */
    @Override
    public void showModule(List<TaoBaoCoupon.SectionsBean> list) {
        moduleAdapter.setList(list);
    }

    /**
     * 显示产品
     *
     * @param list
     */
    @Override
    public void showData(List<TaoBaoCoupon.CouponsBean> list) {
        // The adapter keeps exactly the list it is given, so that list becomes the full grid
        // contents. Any appending for load-more has to be done before this call.
        couponAdapter.setList(list);
    }

    /**
     * 显示TAB数据
     *
     * @param list
     */
    @Override
    public void showTitle(List<TaoBaoCouponTIitle.ListBean> list) {
        // The loop is bounded by ListUtils.getSize, and new tabs are appended to any tabs already
        // present.
        for (int i = 0; i < ListUtils.getSize(list); i++) {
            mTab.addTab(mTab.newTab().setText(list.get(i).getName()));
        }
        // Requires a non-empty list, because get(0) throws on an empty one. The first title
        // becomes the current name here, whether or not the tab listener has already set it.
        name = list.get(0).getName();
    }

    /**
     * 根据点击的TAB给服务器请求数据
     *
     * @param index
     */
    @Override
    public void showSelTitle(int index) {
        // index is not used; the request is repeated with the tab name last stored in name.
        presenter.onTabClick(name);
    }

    @Override
    public void openSkipAty(Class cls, Bundle bundle) {
        startActivity(cls, bundle);
    }

    /**
     * 显示价格升降序图标
     *
     * @param Rid
     */
    @Override
    public void showPriceRid(int Rid) {
        // Rid goes in the end slot, which is the right side in left-to-right layouts, and zeros
        // clear the other slots. An Rid of 0 removes the icon.
        tvPriceClick.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Rid, 0);
    }

    /**
     * 显示优惠券升降序图标
     *
     * @param Rid
     */
    @Override
    public void showCouponRid(int Rid) {
        tvCouponClick.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Rid, 0);
    }

    /**
     * 显示状态顏色
     *
     * @param defaultColor
     * @param salesColor
     * @param newColor
     * @param priceColor
     * @param couponColor
     */
    @Override
    public void showState(int defaultColor, int salesColor, int newColor, int priceColor, int couponColor) {
        // The arguments are packed ARGB color values, not resource ids, because setTextColor(int)
        // takes a color.
        tvDefaultClick.setTextColor(defaultColor);
        tvSalesClick.setTextColor(salesColor);
        tvNewClick.setTextColor(newColor);
        tvPriceClick.setTextColor(priceColor);
        tvCouponClick.setTextColor(couponColor);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        presenter.onRefresh();
        // The refresh indicator is stopped right after the request is handed to the presenter,
        // without waiting for results.
        mCouponList.stopRefreshing();
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        presenter.onLoading();
        // The load-more indicator is also stopped right after delegating to the presenter.
        mCouponList.stopLoadMore();
    }

    /**
     * 轮播适配器
     */
    private class MyBannerAdapter implements Holder<TaoBaoCoupon.AdvertsBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, TaoBaoCoupon.AdvertsBean advertsBean) {
            // glide is a field inherited from BaseFragment. R.drawable.a_2 is passed as the
            // default image resource.
            ImageLoader.loadUrl2Image(glide, advertsBean.getAbs_url(), imageView, R.drawable.a_2);
        }
    }

    /**
     * Feeds the LinearListView in the header. A section with layout "3" shows three images side by
     * side, and a section with layout "1" shows one wide picture.
     */
    public class MyModuleAdapter extends BaseAdapter {
        /**
         * Shared by all getView calls and valid only for the row currently being bound.
         */
        private ViewHolder holder;
        private List<TaoBaoCoupon.SectionsBean> list = new ArrayList<>();

        /**
         * Stores the caller's list by reference and redraws every row.
         */
        public void setList(List<TaoBaoCoupon.SectionsBean> list) {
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
            // A holder is inflated and tagged only for new rows; recycled rows reuse the holder
            // stored in their tag.
            if (null == convertView) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_tb_c_module, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Layout "3" shows the three-image container and hides the single picture. Images and
            // listeners are set only when the section has exactly three configure entries, for
            // example sizes 2 or 4 leave them untouched.
            if (!ListUtils.isEmpty(list) && StringUtils.equals(list.get(position).getLayout(), "3")) {
                holder.ll.setVisibility(View.VISIBLE);
                holder.pic.setVisibility(View.GONE);
                if (ListUtils.getSize(list.get(position).getConfigure()) == 3) {
                    ImageLoader.loadUrl2Image(glide, list.get(position).getConfigure().get(0).getCover_path(), holder.imgvOne, R.drawable.a_2);
                    ImageLoader.loadUrl2Image(glide, list.get(position).getConfigure().get(1).getCover_path(), holder.imgvTwo, R.drawable.a_2);
                    ImageLoader.loadUrl2Image(glide, list.get(position).getConfigure().get(2).getCover_path(), holder.imgvThree, R.drawable.a_2);
                    // Each listener reads list when it is clicked, so if setList has replaced the
                    // list since binding, the listener indexes the new list at the captured
                    // position.
                    holder.imgvOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onRuleClick(list.get(position).getConfigure().get(0).getTarget_rule(),
                                    list.get(position).getConfigure().get(0).getParam());
                        }
                    });
                    holder.imgvTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onRuleClick(list.get(position).getConfigure().get(1).getTarget_rule(),
                                    list.get(position).getConfigure().get(1).getParam());
                        }
                    });
                    holder.imgvThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.onRuleClick(list.get(position).getConfigure().get(2).getTarget_rule(),
                                    list.get(position).getConfigure().get(2).getParam());
                        }
                    });
                }
            }
            // Layout "1" shows only the single picture. Any layout value other than "1" or "3"
            // leaves a recycled row's visibility as it was.
            if (!ListUtils.isEmpty(list) && StringUtils.equals(list.get(position).getLayout(), "1")) {
                holder.ll.setVisibility(View.GONE);
                holder.pic.setVisibility(View.VISIBLE);
                // A layout "1" section must have at least one configure entry, or get(0) throws.
                ImageLoader.loadUrl2Image(getActivity(), list.get(position).getConfigure().get(0).getCover_path(), holder.pic, R.drawable.a_2);
                holder.pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onRuleClick(list.get(position).getConfigure().get(0).getTarget_rule(),
                                list.get(position).getConfigure().get(0).getParam());
                    }
                });
            }
            return convertView;
        }

        /**
         * ButterKnife fills these fields when the holder is created. AutoUtils then rescales the
         * row's sizes for the screen.
         */
        public class ViewHolder {
            @BindView(R.id.list_tb_c_one)
            ImageView imgvOne;
            @BindView(R.id.list_tb_c_twe)
            ImageView imgvTwo;
            @BindView(R.id.list_tb_c_three)
            ImageView imgvThree;
            @BindView(R.id.ll)
            LinearLayout ll;
            @BindView(R.id.pic)
            ImageView pic;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    /**
     * Backs the two-column coupon grid. Each cell shows title, price, coupon cut and cover, and a
     * tap sends the coupon's click URL to the presenter.
     */
    public class MyCouponAdaapter extends RecyclerView.Adapter<MyCouponAdaapter.ViewHolder> {
        private List<TaoBaoCoupon.CouponsBean> list = new ArrayList<>();

        public void setList(List<TaoBaoCoupon.CouponsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_tb_coupon, null, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Even positions get a left padding of 20 scaled by AutoUtils, and odd positions get
            // none; for example, position 4 is padded and position 5 is not. Both branches set the
            // padding because a recycled holder may still carry the other parity's padding.
            if (position % 2 == 0) {
                holder.linlayContent.setPadding(AutoUtils.getPercentHeightSize(20), 0, 0, 0);
            } else {
                holder.linlayContent.setPadding(AutoUtils.getPercentHeightSize(0), 0, 0, 0);
            }
            final TaoBaoCoupon.CouponsBean couponsBean = list.get(position);
            holder.tvName.setText(couponsBean.getTitle());
            // The empty-string concatenation turns the price into its string form for setText.
            holder.tvPrice.setText("" + couponsBean.getZk_final_price());
            holder.tvOldPrice.setText("￥" + couponsBean.getZk_final_price());
            // Adds strike-through to the existing paint flags.
            holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvOldPrice.setVisibility(View.GONE);
            holder.tvReducePrice.setText("减" + couponsBean.getCoupon_cut());
            ImageLoader.loadUrl2Image(glide, couponsBean.getPict_url(), holder.imgvCover, R.drawable.a_1);
            // couponsBean is captured as final, so a tap sends the URL of the coupon bound here.
            // Every bind installs a new listener on reused cells.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemClick(couponsBean.getCoupon_click_url());
                }
            });
            holder.tv.setText("原价￥");
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        /**
         * These seven views are bound when the holder is created, and AutoUtils then rescales the
         * inflated cell.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_tb_c_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_tb_c_cover)
            ImageView imgvCover;
            @BindView(R.id.list_tb_c_name)
            TextView tvName;
            @BindView(R.id.list_tb_c_price)
            TextView tvPrice;
            @BindView(R.id.tv)
            TextView tv;
            @BindView(R.id.list_tb_c_old_price)
            TextView tvOldPrice;
            @BindView(R.id.list_tb_c_reduce_price)
            TextView tvReducePrice;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }
}
