/*
 * Shows a theme's goods: a header image with the theme cover, the theme name as title, then a
 * scrolling list of goods rows with pull-to-refresh and load-more. The activity builds the list
 * and header in onCreateActivity and creates its presenter from the "spe_id" intent extra. It
 * forwards refresh and load-more gestures to the presenter. The presenter answers through
 * showThemeCover and showList. Rows alternate their image side by position and open the goods
 * detail screen on tap.
 */
package com.milatec.baihuisc.ui.integral.randomGo;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.milatec.baihuisc.model.baihui.ThemeList;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：随机购购物界面
 */
public class RandomGoAty extends BaseAty<RandomGoView, RandomGoPresenterImpl> implements RandomGoView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Filled by ButterKnife.bind in onCreate through the swipe_list id.
     */
    @BindView(R.id.swipe_list)
    SwipeToLoadRecyclerView mSwipeList;
    /**
     * A single adapter instance; showList swaps its data instead of creating a new adapter.
     */
    private MyRandomAdapter adapter;
    /**
     * Header image, kept in a field so showThemeCover can load the cover into it once the detail
     * request returns.
     */
    private ImageView imgv;

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
        mSwipeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent, so the layout params are set explicitly before the view is
        // added as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.header_one_imgv, null);
        imgv = (ImageView) view.findViewById(R.id.header_img);
        view.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
        mSwipeList.addHeaderView(view);
        adapter = new MyRandomAdapter();
        mSwipeList.setAdapter(adapter);
        mSwipeList.setOnLoadMoreListener(this);
        mSwipeList.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.include_swipe_list;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected RandomGoPresenterImpl getPresenter() {
        // getStringExtra returns null when the extra is absent, and that null is passed on as the
        // theme id.
        return new RandomGoPresenterImpl(getIntent().getStringExtra("spe_id"));
    }

    @Override
    protected void requestData() {
        // The presenter shows progress and then issues both the detail and the goods requests.
        presenter.onGetData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showThemeCover(String url, String title) {
        ImageLoader.loadUrl2Image(glide, url, imgv, R.drawable.a_2);
        // The title comes from the theme name in the detail response.
        setTitle(title);
    }

    @Override
    public void showList(List<ThemeList.ListBean> list) {
        // The adapter keeps this list object itself. For later pages the presenter passes its own
        // accumulated list, so both hold the same list.
        adapter.setList(list);
        // The same callback serves the first load, refresh and load more, so both indicators are
        // stopped on every result.
        mSwipeList.stopRefreshing();
        mSwipeList.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        // The presenter raises its page counter before requesting.
        presenter.onLoadMore();
    }

    @Override
    public void onRefresh() {
        // The presenter resets to page 1, whose result replaces the whole list.
        presenter.onRefresh();
    }

    public class MyRandomAdapter extends RecyclerView.Adapter<MyRandomAdapter.ViewHolder> {
        /**
         * Starts empty so rows can be counted before setList is first called.
         */
        private List<ThemeList.ListBean> list = new ArrayList<>();

        public void setList(List<ThemeList.ListBean> list) {
            // Stores the given list without copying; notifyDataSetChanged then redraws every row.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public MyRandomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_integral_random_go, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyRandomAdapter.ViewHolder holder, int position) {
            // Even positions (0, 2, 4) show the left image and first frame, and odd positions (1,
            // 3) show the right ones, giving a zig-zag layout. Both images are still loaded below;
            // only their visibility differs.
            if (position % 2 == 0) {
                holder.imgvImgLeft.setVisibility(View.VISIBLE);
                holder.falaytRandom1.setVisibility(View.VISIBLE);
                holder.imgvImgRight.setVisibility(View.GONE);
                holder.falaytRandom2.setVisibility(View.GONE);
            } else {
                holder.imgvImgLeft.setVisibility( View.GONE);
                holder.imgvImgRight.setVisibility( View.VISIBLE);
                holder.falaytRandom1.setVisibility( View.GONE);
                holder.falaytRandom2.setVisibility( View.VISIBLE);
            }
            // The position indexes the list directly.
            final ThemeList.ListBean listBean = list.get(position);
            ImageLoader.loadUrl2Image( glide, listBean.getCover_path(), holder.imgvImgLeft, R.drawable.a_1 );
            ImageLoader.loadUrl2Image( glide, listBean.getCover_path(), holder.imgvImgRight, R.drawable.a_1 );
            holder.tvName.setText(listBean.getGoods_name());
            // Both discount badges follow the same flag; a flag value other than 1 hides the
            // badge.
            holder.imgvDiscount1.setVisibility( listBean.getActivity().getIs_discount() == 1 ? View.VISIBLE : View.GONE);
            holder.imgvDiscount2.setVisibility( listBean.getActivity().getIs_discount() == 1 ? View.VISIBLE : View.GONE);
            holder.tvShipping.setVisibility( listBean.getActivity().getIs_freight2free() == 1 ? View.VISIBLE : View.GONE);
            holder.tvReduce.setVisibility( listBean.getActivity().getIs_full2cut() == 1 ? View.VISIBLE : View.GONE);
            // The listener is replaced on every bind, so a recycled row opens the goods of its
            // current item; listBean is final so the listener can capture it.
            holder.linlayContent.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString( "goods_id", listBean.getGoods_id() );
                    startActivity(GoodsDetailAty.class, bundle);
                }
            } );
            // The regular price is set first and is overwritten by the activity price when a
            // discount applies.
            holder.tvMPrice.setText( listBean.getPrice() );
            // Example: with is_discount 1, activity price "59" and original price "99", the price
            // shows "59" and the old price shows "￥99".
            if(listBean.getActivity().getIs_discount() == 1){
                holder.tvMOldPrice.setVisibility( View.VISIBLE );
                holder.tvMPrice.setText( listBean.getActivity().getPrice() );
                holder.tvMOldPrice.setText("￥"+listBean.getActivity().getOriginal_price());
                // This adds strike-through to the existing paint flags. The non-discount branch
                // hides the view and leaves the flags as they are.
                holder.tvMOldPrice.setPaintFlags( holder.tvMOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
            }else{
                holder.tvMOldPrice.setVisibility( View.GONE );
            }
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(list);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_random_content)
            LinearLayout linlayContent;
            @BindView(R.id.list_random_img1)
            ImageView imgvImgLeft;
            @BindView(R.id.list_random_img2)
            ImageView imgvImgRight;
            @BindView(R.id.list_random_lay1)
            FrameLayout falaytRandom1;
            @BindView(R.id.list_random_lay2)
            FrameLayout falaytRandom2;
            @BindView(R.id.list_random_name)
            TextView tvName;
            @BindView(R.id.list_random_discount1)
            ImageView imgvDiscount1;
            @BindView(R.id.list_random_discount2)
            ImageView imgvDiscount2;
            @BindView(R.id.list_in_list_goods_shipping)
            ImageView tvShipping;
            @BindView(R.id.list_in_list_goods_reduce)
            ImageView tvReduce;
            @BindView(R.id.list_s_price)
            TextView tvMPrice;
            @BindView(R.id.list_s_old_price)
            TextView tvMOldPrice;


            public ViewHolder(View view) {
                super(view);
                // Fills the fields above through the matching row binding.
                ButterKnife.bind(this, view);
                AutoUtils.auto( view );
            }
        }
    }
}
