/*
 * Shows a two-column grid of coupon items for one special, picked by the tbk_cpn_spe_id intent
 * extra, with five sort tabs, pull-to-refresh and load-more. The activity passes clicks and swipe
 * events to CouponSpecialPresenterImpl and draws what comes back through the CouponSpecialView
 * methods. Those return the title, the item list, the tab text colors and the arrow icons on the
 * price and coupon tabs. MyCouponAdaapter draws each item and sends item clicks back to the
 * presenter, which opens the item's coupon link in a web screen.
 */
package com.milatec.baihuisc.ui.taobaoCouponSpecial;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import cn.zero.android.common.view.textview.DrawableRightCenterTextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.taobaoCoupon.TaobaoCouponSpecial;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponSpecialAty extends BaseAty<CouponSpecialView, CouponSpecialPresenterImpl> implements CouponSpecialView, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.search_result_list)
    SwipeToLoadRecyclerView mResultList;
    @BindView(R.id.empty)
    TextView tvEmpty;
    @BindView(R.id.search_default_click)
    TextView tvDefaultClick;
    @BindView(R.id.search_sales_click)
    TextView tvSalesClick;
    @BindView(R.id.search_new_click)
    TextView tvNewClick;
    @BindView(R.id.search_price_click)
    DrawableRightCenterTextView tvPriceClick;
    @BindView(R.id.search_coupon_click)
    DrawableRightCenterTextView tvCouponClick;

    /**
     * Created in onCreateActivity; showData calls into it, so it has to exist before any list
     * reply is shown.
     */
    private MyCouponAdaapter adapter;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        AutoUtils.auto(tvEmpty);
        // Two spans per row; onBindViewHolder depends on this count when it treats even positions
        // as the left column.
        mResultList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MyCouponAdaapter();
        mResultList.setAdapter(adapter);
        mResultList.setOnRefreshListener(this);
        mResultList.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_tb_coupon_special;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected CouponSpecialPresenterImpl getPresenter() {
        // The special id comes from the launching intent; if the extra is missing, null is passed
        // on to every request.
        return new CouponSpecialPresenterImpl(getIntent().getStringExtra("tbk_cpn_spe_id"));
    }

    @Override
    protected void requestData() {
        presenter.getData();
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showData(List<TaobaoCouponSpecial.ListBean> list) {
        // The adapter keeps this very list; the presenter later appends further pages to the same
        // object and passes it again, so no copy is made.
        adapter.setList(list);
    }

    @Override
    public void openSkipAty(Class clazz, Bundle bundle) {
        startActivity(clazz, bundle);
    }

    @Override
    public void showCouponRid(int rid) {
        // The icon goes in the end drawable slot (right in left-to-right layouts); passing 0
        // leaves the other three slots empty.
        tvCouponClick.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rid, 0);
    }

    @Override
    public void showPriceRid(int rid) {
        tvPriceClick.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rid, 0);
    }

    @Override
    public void showState(int cDefault, int sales, int cNew, int cPrice, int cCoupon) {
        // The arguments are color ints, not resource ids: the presenter passes its highlight color
        // for the active tab and its normal color for the rest.
        tvDefaultClick.setTextColor(cDefault);
        tvSalesClick.setTextColor(sales);
        tvNewClick.setTextColor(cNew);
        tvPriceClick.setTextColor(cPrice);
        tvCouponClick.setTextColor(cCoupon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the window's views, so the layout must already be set when this
        // runs, or the required lookups throw.
        ButterKnife.bind(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Selecting this menu's search-image item reaches the presenter through
        // onOptionsItemSelected, and the presenter opens the coupon search screen.
        getMenuInflater().inflate(R.menu.menu_search_img, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search_img:
                presenter.onMenuClick();
                break;
        }

        // Every item, handled or not, is also passed to the superclass, and its return value is
        // what gets returned.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.search_default_click, R.id.search_sales_click, R.id.search_price_click, R.id.search_new_click, R.id.search_coupon_click})
    public void onViewClicked(View view) {
        // The numbers are the presenter's tab codes, not the order of the cases: new is 2 and
        // price is 3. They must stay in step with the switch in
        // CouponSpecialPresenterImpl.onStatusClick.
        switch (view.getId()) {
            case R.id.search_default_click:
                presenter.onStatusClick(0);
                break;
            case R.id.search_sales_click:
                presenter.onStatusClick(1);
                break;
            case R.id.search_price_click:
                presenter.onStatusClick(3);
                break;
            case R.id.search_new_click:
                presenter.onStatusClick(2);
                break;
            case R.id.search_coupon_click:
                presenter.onStatusClick(4);
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
        // The refresh indicator is stopped as soon as the request call returns, without waiting
        // for its reply.
        mResultList.stopRefreshing();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadding();
        // As in onRefresh, the load-more footer is hidden once the next page has been requested.
        mResultList.stopLoadMore();
    }

    public class MyCouponAdaapter extends RecyclerView.Adapter<MyCouponAdaapter.ViewHolder> {

        /**
         * Starts as an empty list, so getItemCount has something to count before the first reply
         * arrives.
         */
        private List<TaobaoCouponSpecial.ListBean> list = new ArrayList<>();

        /**
         * Swaps in the whole data set by reference and redraws every row; no per-item change is
         * reported.
         */
        public void setList(List<TaobaoCouponSpecial.ListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_tb_coupon, null, false);
            return new ViewHolder(view);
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

            public ViewHolder(View itemView) {
                super(itemView);
                // Runs the view binding that fills the six fields from itemView, then hands the
                // row to AutoUtils.auto.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // With two spans, even positions are the left column, and only they get the extra left
            // padding, scaled by AutoUtils; odd ones get none, also when a recycled holder had it.
            if (position % 2 == 0) {
                holder.linlayContent.setPadding(AutoUtils.getPercentHeightSize(20), 0, 0, 0);
            } else {
                holder.linlayContent.setPadding(0, 0, 0, 0);
            }
            // Final, so the click listener below captures this position's item.
            final TaobaoCouponSpecial.ListBean couponsBean = list.get(position);
            holder.tvName.setText(couponsBean.getTitle());
            // String concatenation turns the price into text, so setText never gets a bare int,
            // which it would read as a string resource id.
            holder.tvPrice.setText(couponsBean.getFinal_price() + "");
            holder.tvOldPrice.setText("￥" + couponsBean.getZk_final_price());
            // Adds strike-through to the existing paint flags.
            holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.tvReducePrice.setText("减" + couponsBean.getCoupon_cut());

            // The cover is reloaded from the item's picture URL on every bind, replacing whatever
            // the recycled ImageView showed.
            ImageLoader.loadUrl2Image(glide, couponsBean.getPict_url(), holder.imgvCover, R.drawable.a_1);
            // A new listener replaces the old one on each bind, so a recycled row opens the URL of
            // the item it now shows.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemClick(couponsBean.getCoupon_click_url());
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }
    }
}
