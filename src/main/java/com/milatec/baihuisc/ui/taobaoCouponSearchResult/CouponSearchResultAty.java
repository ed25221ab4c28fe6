/*
 * Shows coupon search results in a two-column grid, with a header that holds the category tabs and
 * five sort buttons. The "keywords" and "tbk_cpn_cate_id" intent extras build the presenter, and
 * the keyword is also shown in the search field. Taps on tabs, sort buttons, items,
 * pull-to-refresh and load-more go to the presenter. The presenter answers through the view
 * methods: onDataList fills the adapter, showTitle and showSelTitle build and select the tabs, and
 * showState, showPriceRid and showCouponRid restyle the sort buttons.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.zero.android.common.view.textview.DrawableRightCenterTextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCoupon;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponTIitle;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponSearchResultAty extends BaseAty<CouponSearchResultView, CouponSearchResultPresenterImpl>
        implements CouponSearchResultView, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.empty)
    TextView tvEmpty;
    @BindView(R.id.search_result_list)
    SwipeToLoadRecyclerView mResultList;

    /**
     * The tab layout lives in the inflated header, not the activity layout, so it is looked up by
     * hand instead of bound.
     */
    TabLayout mTab;

    /**
     * These sort buttons also sit in the header and are wired in initHeader.
     */
    private TextView tvDefaultClick, tvSalesClick, tvNewClick;
    private DrawableRightCenterTextView tvPriceClick, tvCouponClick;
    private MyCouponAdapter couponAdapter;
    @BindView(R.id.search_etxt)
    TextView tvSearch;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mActionBar.hide();
        mResultList.setEmptyView(tvEmpty);
        // Two columns, so a row holds two adapter positions; onBindViewHolder pads by whether the
        // position is even.
        mResultList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        // Inflated without a parent, so the header's root layout parameters from XML are not
        // applied.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_coupon_search_result, null);
        mTab = headerView.findViewById(R.id.tb_c_search_result_tab);
        initHeader(headerView);
        // The header is found and wired before it is added to the list.
        mResultList.addHeaderView(headerView);
        couponAdapter = new MyCouponAdapter();
        mResultList.setAdapter(couponAdapter);
        tvSearch.setText(getIntent().getStringExtra("keywords"));
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The presenter gets the tab's text, not its index.
                presenter.onTabClick(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mResultList.setOnRefreshListener(this);
        mResultList.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_coupon_search_result;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected CouponSearchResultPresenterImpl getPresenter() {
        // Either extra is passed as null when the intent does not carry it.
        return new CouponSearchResultPresenterImpl(getIntent().getStringExtra("keywords"),
                getIntent().getStringExtra("tbk_cpn_cate_id"));
    }

    @Override
    protected void requestData() {
        presenter.onGetData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initHeader(View view) {
        tvDefaultClick = view.findViewById(R.id.search_default_click);
        tvSalesClick = view.findViewById(R.id.search_sales_click);
        tvNewClick = view.findViewById(R.id.search_new_click);
        tvPriceClick = view.findViewById(R.id.search_price_click);
        tvCouponClick = view.findViewById(R.id.search_coupon_click);

        tvDefaultClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort buttons send statuses 0 to 4 in order: default, sales, new, price,
                // coupon.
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

    @OnClick({R.id.back, R.id.search_etxt})
    public void onViewClicked(View view) {
        // Both the back button and the search field close this screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_etxt:
                finish();
                break;
        }
    }

    @Override
    public void onDataList(List<TaoBaoCoupon.CouponsBean> list) {
        // The adapter replaces its whole list, so each call shows only the given items.
        couponAdapter.setList(list);
    }

    @Override
    public void showTitle(List<TaoBaoCouponTIitle.ListBean> titles) {
        // Tabs are appended in list order, so a tab's index matches its position in titles.
        for (int i = 0; i < ListUtils.getSize(titles); i++) {
            mTab.addTab(mTab.newTab().setText(titles.get(i).getName()));
        }

    }

    @Override
    public void showSelTitle(int selTabs) {
        // The tab at selTabs is selected here and again in recomputeTlOffset, which also checks it
        // for null.
        mTab.getTabAt(selTabs).select();
        recomputeTlOffset(selTabs);
    }

    private void recomputeTlOffset(int index) {
        if (mTab.getTabAt(index) != null) {
            mTab.getTabAt(index).select();
        }
        // The width estimate is in dp and is scaled by screen density to pixels. An estimate of 94
        // at density 2 gives 188.
        int offset = (int) (getTablayoutOffsetWidth(index)
                * getResources().getDisplayMetrics().density);
        // The scroll is posted to the tab layout's queue, so it runs after the current call
        // returns rather than inline.
        mTab.post(new Runnable() {
            @Override
            public void run() {
                mTab.smoothScrollTo(offset, 0);
            }
        });

    }

    /**
     * Estimates how far to scroll as 14 per character of the titles of all tabs before index, plus
     * 12 per tab. For index 2 with titles "AB" and "CDE" that is 5 * 14 + 2 * 12 = 94.
     */
    private int getTablayoutOffsetWidth(int index) {
        /** 准确的算法应该使用Paint测量文字显示的长度，偷个懒了 */
        String titles = "";
        for (int i = 0; i < index; i++) {
            List<String> channelName = new ArrayList<String>();
            // The list of tab texts is rebuilt on each outer pass, and only its i-th entry is
            // appended to titles.
            for (int j = 0; j < mTab.getTabCount(); j++) {
                channelName.add((String) mTab.getTabAt(j).getText());
            }
            titles += channelName.get(i);
        }
        return titles.length() * 14 + index * 12;
    }

    @Override
    public void showState(int defaultClr, int saleClr, int newClr, int priceClr, int couponClr) {
        // One color per sort button, in the same order as the statuses 0 to 4.
        tvDefaultClick.setTextColor(defaultClr);
        tvSalesClick.setTextColor(saleClr);
        tvNewClick.setTextColor(newClr);
        tvPriceClick.setTextColor(priceClr);
        tvCouponClick.setTextColor(couponClr);
    }

    @Override
    public void showPriceRid(int rid) {
        // The drawable goes at the end side of the text; a rid of 0 removes it.
        tvPriceClick.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rid, 0);
    }

    @Override
    public void showCouponRid(int rid) {
        tvCouponClick.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rid, 0);
    }

    @Override
    public void showSearchHint(String hint) {
        tvSearch.setText("");

    }

    @Override
    public void openSkipAty(Class aty, Bundle bundle) {
        startActivity(aty, bundle);
    }

    @Override
    public void onRefresh() {
        // The indicator is stopped right after the presenter call returns, not when data arrives
        // through onDataList.
        presenter.onReFresh();
        mResultList.stopRefreshing();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadding();
        // Load-more is stopped the same way, straight after the presenter call.
        mResultList.stopLoadMore();
    }


    /**
     * Renders coupon beans into grid cells and sends a cell tap's coupon link to the presenter.
     */
    public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {
        private List<TaoBaoCoupon.CouponsBean> list = new ArrayList<>();

        public void setList(List<TaoBaoCoupon.CouponsBean> list) {
            // The adapter keeps the given list itself and redraws every item.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's layout parameters from XML are not
            // applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_tb_coupon, null, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Items at even adapter positions get a left inset of 20 units scaled by AutoUtils;
            // odd ones get none, also when a recycled holder had it.
            if (position % 2 == 0) {
                holder.linlayContent.setPadding(AutoUtils.getPercentHeightSize(20), 0, 0, 0);
            } else {
                holder.linlayContent.setPadding(0, 0, 0, 0);
            }
            TaoBaoCoupon.CouponsBean couponsBean = list.get(position);
            holder.tvName.setText(couponsBean.getTitle());
            holder.tvPrice.setText("" + couponsBean.getZk_final_price());
            holder.tvOldPrice.setText("￥" + couponsBean.getZk_final_price());
            // The strike-through flag is added to the existing paint flags, so the other flags are
            // kept.
            holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvReducePrice.setText("减" + couponsBean.getCoupon_cut());
            // The glide instance comes from the base activity; R.drawable.a_1 is the placeholder
            // image.
            ImageLoader.loadUrl2Image(glide, couponsBean.getPict_url(), holder.imgvCover, R.drawable.a_1);
            // Each bind sets a new listener on the reused holder, so a tap always uses the bean
            // bound last.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemClick(couponsBean.getCoupon_click_url());

                }
            });

            // The old price view is hidden for every item, whatever its text.
            holder.tvOldPrice.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.list_tb_c_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_tb_c_cover)
            ImageView imgvCover;
            @BindView(R.id.list_tb_c_name)
            TextView tvName;
            @BindView(R.id.list_tb_c_price)
            TextView tvPrice;
            @BindView(R.id.list_tb_c_old_price)
            TextView tvOldPrice;
            @BindView(R.id.list_tb_c_reduce_price)
            TextView tvReducePrice;

            public ViewHolder(View view) {
                super(view);
                // Fields are bound first, then AutoUtils.auto scales the item view's sizes.
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }
}
