/*
 * Shows one brand: a header with cover image and a description that collapses on tap, then a
 * two-column grid of the brand's goods with pull-to-refresh and load-more, and a collect button in
 * the options menu. The screen forwards user actions (first data request, refresh, load more,
 * collect click) to a CuriousPresenterImpl built from the "brand_id" intent extra. It draws
 * whatever the presenter sends back through the CuriousView methods. A tap on a cell opens the
 * goods detail screen, and the cart button opens the add-to-cart screen, each with the goods id.
 * The collect icon may arrive before or after the menu exists, so it is stored and applied by
 * whichever of showCollect and onPrepareOptionsMenu runs second.
 */
package com.milatec.baihuisc.ui.baihui.curious;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.baihui.addCart.AddCartAty;
import com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CuriousAty extends BaseAty<CuriousView, CuriousPresenterImpl> implements CuriousView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_list)
    SwipeToLoadRecyclerView mSwipeList;
    private TextView tvContent;
    private ImageView imgvCover;

    /**
     * False until the first tap on the description; each tap flips it, lifting the line limit when
     * true and going back to two lines when false.
     */
    private boolean isLines;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mSwipeList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        // Inflated without a parent, so the root's XML layout params are dropped; they are set in
        // code just below.
        View header = LayoutInflater.from(this).inflate(R.layout.header_curious, null);
        tvContent = (TextView) header.findViewById(R.id.curious_content);
        imgvCover = (ImageView) header.findViewById(R.id.curious_cover);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // An empty view whose only job is blank space under the grid, with height
        // AutoUtils.getPercentHeightSize(80).
        View footer = new LinearLayout(this);
        footer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AutoUtils.getPercentHeightSize(80)));

        mSwipeList.addHeaderView(header);
        mSwipeList.addFooterView(footer);

        // Starts with an empty list, so the grid is empty until the first showList.
        adapter = new MyAdapter();
        mSwipeList.setAdapter(adapter);

        // Toggle between the collapsed (two lines) and the full description
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLines = !isLines;
                tvContent.setMaxLines(isLines ? Integer.MAX_VALUE : 2);
            }
        });

        mSwipeList.setOnRefreshListener(this);
        mSwipeList.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.include_swipe_list;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected CuriousPresenterImpl getPresenter() {
        // A missing extra gives null, which is passed on unchanged as the brand id for every
        // request.
        return new CuriousPresenterImpl(getIntent().getStringExtra("brand_id"));
    }

    @Override
    protected void requestData() {
        // The presenter sends the brand detail request and the page 1 goods request from here.
        presenter.onGetData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Null until onPrepareOptionsMenu has run once; showCollect checks for this.
     */
    private MenuItem item;
    /** The collect icon last shown, kept for a menu prepared after the brand arrived (0: none yet). */
    private int collectIcon;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collect, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Null until the menu has been prepared; an icon showCollect got before then is set here.
        item = menu.findItem(R.id.menu_collect);
        if (collectIcon != 0) {
            item.setIcon(collectIcon);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_collect:
                presenter.onCollectClick();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showData(String cover, String title, String content) {
        setTitle(title);
        tvContent.setText(content);
        ImageLoader.loadUrl2Image(glide, cover, imgvCover, R.drawable.a_1);
    }

    @Override
    public void showList(List<GoodsList.ListBean> list) {
        // Both indicators are stopped because the same callback answers refresh, load more and the
        // first load.
        mSwipeList.stopRefreshing();
        mSwipeList.stopLoadMore();
        // The adapter keeps this exact list object; on later pages the presenter grows the same
        // list and sends it again.
        adapter.setList(list);
    }

    @Override
    public void showLogin() {
        showToast("请登陆账号");
        // The login screen opens 500 ms after the toast is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(LoginAty.class, null);
            }
        }, 500);
    }

    @Override
    public void showCollect(int Rid) {
        // Stored even when the menu is not ready yet, so onPrepareOptionsMenu can apply it later.
        collectIcon = Rid;
        if (item != null) {
            item.setIcon(Rid);
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadMore();
    }

    private MyAdapter adapter;

    /**
     * Holds the goods for the grid. The list reference comes straight from setList, so it may be
     * the list the presenter keeps appending to.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<GoodsList.ListBean> list = new ArrayList<>();

        public void setList(List<GoodsList.ListBean> list) {
            // No copy is made, and notifyDataSetChanged redraws every cell.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_search_result_grid, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // With position 0 in the left column, odd positions are right-hand cells and get 10
            // left and 25 right, even ones 25 left and 10 right, so the wider gap sits on the
            // grid's outer edges.
            if (position % 2 == 1) {
                holder.linlayContent.setPadding(AutoUtils.getPercentWidthSize(10), 0, AutoUtils.getPercentWidthSize(25), 0);
            } else {
                holder.linlayContent.setPadding(AutoUtils.getPercentWidthSize(25), 0, AutoUtils.getPercentWidthSize(10), 0);
            }
            final GoodsList.ListBean listBean = list.get(position);
            ImageLoader.loadUrl2Image(glide, listBean.getCover_path(), holder.imgvCover, R.drawable.a_1);
            holder.tvName.setText(listBean.getGoods_name());
            holder.tvPrice.setText(listBean.getPrice());
            // The empty-string concatenation makes a String; an int passed straight to setText
            // would be read as a string resource id.
            holder.tvIntegral.setText(listBean.getRbt_quota() + "");
            holder.tvSales.setText(listBean.getSales());
            holder.tvRate.setText(listBean.getPraise_rate());

            // Listeners are set again on every bind so a recycled holder acts on its current item,
            // captured as the final listBean.
            holder.imgvAddCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    startActivity(AddCartAty.class, bundle);
                    // Makes the add-cart screen slide in from the bottom.
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                }
            });

            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", listBean.getGoods_id());
                    startActivity(GoodsDetailAty.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.list_s_r_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_s_r_cover)
            ImageView imgvCover;
            @BindView(R.id.list_s_r_name)
            TextView tvName;
            @BindView(R.id.list_s_r_price)
            TextView tvPrice;
            @BindView(R.id.list_s_r_integral)
            TextView tvIntegral;
            @BindView(R.id.list_s_r_sales)
            TextView tvSales;
            @BindView(R.id.list_s_r_rate)
            TextView tvRate;
            @BindView(R.id.list_s_r_add_cart)
            ImageButton imgvAddCart;

            /**
             * Fields are bound first; AutoUtils.auto then rescales the cell's sizes.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }
}
