/*
 * Shows a pageable list of coupon search results across all goods for the keywords passed in the
 * "keywords" intent extra. The presenter is built from the same extra. requestData starts the
 * first load, pull-to-refresh and load-more go to the presenter, and the presenter pushes each
 * result list back through showData into MyResultAdapter. Tapping a row hands its coupon link to
 * the presenter, which opens the web screen through openSkipAty. The back button and the search
 * text both just close this screen.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult.tbCouponAllSearchResult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.taobaoCoupon.TbCouponAllList;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 对淘宝优惠券所有产品进行搜索界面
 */
public class CouponAllSearchResultAty extends BaseAty<CouponAllSearchResultView, CouponAllSearchResultPresenterImpl>
        implements CouponAllSearchResultView, OnRefreshListener, OnLoadMoreListener {


    /**
     * List with built-in pull-to-refresh and load-more; tvEmpty is set as its empty view.
     */
    @BindView(R.id.search_result_list)//搜索结果
    SwipeToLoadRecyclerView mResultList;
    @BindView(R.id.empty)
    TextView tvEmpty;
    @BindView(R.id.search_etxt)
    TextView tvSearch;
    private MyResultAdapter adapter;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mActionBar.hide();
        AutoUtils.auto(tvEmpty);
        tvSearch.setText(getIntent().getStringExtra("keywords"));
        mResultList.setEmptyView(tvEmpty);
        mResultList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyResultAdapter();
        mResultList.setAdapter(adapter);
        // The list is forced to fill its parent in both directions, whatever the layout file sets.
        ViewGroup.LayoutParams params = mResultList.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mResultList.setLayoutParams(params);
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
    protected CouponAllSearchResultPresenterImpl getPresenter() {
        return new CouponAllSearchResultPresenterImpl(getIntent().getStringExtra("keywords"));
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

    @Override
    public void showData(List<TbCouponAllList.ListBean> list) {
        adapter.setList(list);
    }

    @Override
    public void openSkipAty(Class clazz, Bundle bundle) {
        startActivity(clazz, bundle);
    }

    @OnClick({R.id.back, R.id.search_etxt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.search_etxt:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
        mResultList.stopRefreshing();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoading();
        mResultList.stopLoadMore();
    }

    /**
     * 搜索结果adapter
     */
    public class MyResultAdapter extends RecyclerView.Adapter<MyResultAdapter.ViewHolder> {
        private List<TbCouponAllList.ListBean> list = new ArrayList<>();

        public void setList(List<TbCouponAllList.ListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout params of the row's XML root are not
            // applied; a match-parent width and wrap-content height are set in their place.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_all_tb_coupon_search, null, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final TbCouponAllList.ListBean listBean = list.get(position);
            holder.tvName.setText(listBean.getTitle());
            holder.tvTitle.setText(listBean.getShop_title());
            holder.tvReducePrice.setText("减" + listBean.getCoupon_cut());
            holder.tvOldPrice.setText("￥" + listBean.getZk_final_price());
            holder.tvPrice.setText("" + listBean.getZk_final_price());
            holder.tvSales.setText(listBean.getVolume());
            ImageLoader.loadUrl2Image(glide, listBean.getPict_url(), holder.imgvCover, R.drawable.a_1);
            // The click captures this row's bean, so a tap passes that row's coupon link to the
            // presenter.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onItemClick(listBean.getCoupon_click_url());
                }
            });
            holder.tvOldPrice.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        /**
         * Row views bound by ButterKnife in the constructor, which also scales the row with
         * AutoUtils.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.list_tb_c_all_content)
            LinearLayout linlayContent;
            @BindView(R.id.listtb_c_all_cover)
            ImageView imgvCover;
            @BindView(R.id.list_tb_c_all_name)
            TextView tvName;
            @BindView(R.id.list_tb_c_all_title)
            TextView tvTitle;
            @BindView(R.id.list_tb_c_all_sales)
            TextView tvSales;
            @BindView(R.id.list_tb_c_all_old_price)
            TextView tvOldPrice;
            @BindView(R.id.list_tb_c_all_price)
            TextView tvPrice;
            @BindView(R.id.list_tb_c_all_reduce_price)
            TextView tvReducePrice;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }
}
