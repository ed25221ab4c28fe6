/*
 * Shows a screen with a header image and title for one special, followed by a scrolling list of
 * goods that supports pull-to-refresh and load-more. The special's id comes from the "spe_id"
 * intent extra and is handed to the presenter. The presenter fetches the data and calls
 * showThemeCover and showList. The list's refresh and load-more gestures are passed to the
 * presenter through onRefresh and onLoadMore. The inner adapter holds the current goods list and
 * puts each row's image on alternating sides; tapping a row opens the goods detail screen for that
 * item's id.
 */
package com.milatec.baihuisc.ui.baihui.randomGo;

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

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.ThemeList;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class RandomGoAty extends BaseAty<RandomGoView, RandomGoPresenterImpl> implements RandomGoView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_list)
    SwipeToLoadRecyclerView mSwipeList;

    private MyRandomAdapter adapter;
    private ImageView imgv;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mSwipeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        //添加头布局
        View header = LayoutInflater.from(this).inflate(R.layout.header_one_imgv, null);
        // Kept in a field so that showThemeCover can load the cover into it each time detail data
        // arrives.
        imgv = (ImageView) header.findViewById(R.id.header_img);
        // The header is inflated without a parent, so it gets no layout params from its XML root;
        // setting them here makes it fill the list's width.
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSwipeList.addHeaderView(header);
        //设置适配器
        adapter = new MyRandomAdapter();
        mSwipeList.setAdapter(adapter);
        //刷新与加载更多监听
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
    protected RandomGoPresenterImpl getPresenter() {
        // A missing extra gives null, which is passed to the presenter unchanged and later sent as
        // the request parameter.
        return new RandomGoPresenterImpl(getIntent().getStringExtra("spe_id"));
    }

    @Override
    protected void requestData() {
        // First load; unlike refresh and load-more, this path also shows the progress indicator.
        presenter.onGetData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showThemeCover(String cover, String title) {
        // Runs for every detail response, so each refresh and load-more also reloads the cover and
        // resets the title.
        ImageLoader.loadUrl2Image(glide, cover, imgv, R.drawable.a_2);
        setTitle(title);
    }

    @Override
    public void showList(List<ThemeList.ListBean> list) {
        //关闭刷新或加载更多动画
        mSwipeList.stopRefreshing();
        // Both animations are stopped whichever gesture started the request, because the screen
        // does not track which one is active.
        mSwipeList.stopLoadMore();
        //更新列表数据
        adapter.setList(list);
    }

    /**
     * Holds the goods rows; the header is added separately through the swipe list, not by this
     * adapter.
     */
    public class MyRandomAdapter extends RecyclerView.Adapter<MyRandomAdapter.ViewHolder> {
        private List<ThemeList.ListBean> list = new ArrayList<>();

        public void setList(List<ThemeList.ListBean> list) {
            // Keeps the caller's list by reference. During load-more the presenter appends to this
            // same object and passes it again, so notifyDataSetChanged redraws every row.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_random_go, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // 一左一右显示图片
            if (position % 2 == 0) {
                holder.imgvImgLeft.setVisibility(View.VISIBLE);
                holder.imgvImgRight.setVisibility(View.GONE);
            } else {
                holder.imgvImgLeft.setVisibility(View.GONE);
                holder.imgvImgRight.setVisibility(View.VISIBLE);
            }

            final ThemeList.ListBean listBean = list.get(position);
            // 加载图片
            ImageLoader.loadUrl2Image(glide, listBean.getCover_path(), holder.imgvImgLeft, R.drawable.a_1);
            ImageLoader.loadUrl2Image(glide, listBean.getCover_path(), holder.imgvImgRight, R.drawable.a_1);

            holder.tvName.setText(listBean.getGoods_name());
            // Appending an empty string turns the quota into text; if the value is an int, passing
            // it directly to setText would make it be read as a string resource id.
            holder.tvIntegral.setText(listBean.getRbt_quota() + "");
            holder.tvPrice.setText(listBean.getPrice());

            // A new listener is created on each bind and captures this row's item, so a recycled
            // holder opens the item it shows now.
            holder.linlayContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

        /**
         * Its fields are filled by the generated binding during construction and must not be read
         * before the constructor finishes.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.list_random_img1)
            ImageView imgvImgLeft;
            @BindView(R.id.list_random_img2)
            ImageView imgvImgRight;
            @BindView(R.id.list_random_name)
            TextView tvName;
            @BindView(R.id.list_random_price)
            TextView tvPrice;
            @BindView(R.id.list_random_integral)
            TextView tvIntegral;
            @BindView(R.id.list_random_content)
            LinearLayout linlayContent;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Applies AutoLayout's screen-size adjustment to the row's views after they are
                // bound.
                AutoUtils.auto(itemView);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Unlike the first load, no progress indicator is shown; the pull animation stays up until
        // showList stops it.
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadMore();
    }
}
