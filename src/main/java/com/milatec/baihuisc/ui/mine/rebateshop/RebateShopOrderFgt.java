/*
 * Shows order cards for one status, taken from the "status" argument, in a swipe-to-refresh
 * recycler view. Each outer card holds a LinearListView of inner item rows. The status string
 * decides which action buttons the card shows and what they say. View fields are bound in
 * onCreateView and released in onDestroyView, so mSwipe is usable only between those two calls.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.comment.CommentAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Registers itself on mSwipe as both the refresh and the load-more listener.
 */
public class RebateShopOrderFgt extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    LinearListAdapter mLinearListAdapter;
    SwipeAdapter mSwipeAdapter;
    Unbinder unbinder;
    /**
     * Status label from the fragment arguments. It is matched against exact strings in
     * SwipeAdapter.onBindViewHolder, and a null value makes that switch throw
     * NullPointerException.
     */
    private String mStatus;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView mSwipe;

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // mSwipe is used here, so this must run after ButterKnife.bind in onCreateView has set it.
        mSwipeAdapter = new SwipeAdapter();
        mLinearListAdapter = new LinearListAdapter();
        // getArguments() must return a Bundle here, or this line throws. A missing "status" key
        // leaves mStatus null.
        mStatus = getArguments().getString("status");
        mSwipe.setAdapter(mSwipeAdapter);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_aty_rebate_shop_order;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds only after the base class has inflated the layout, so the @BindView fields refer
        // to that view. The returned Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. The Unbinder throws if asked to unbind a
        // second time.
        unbinder.unbind();
    }

    /**
     * Outer order cards, each inflated from listitem_rebate_shop_order.
     */
    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_rebate_shop_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Every card uses the one shared mLinearListAdapter, so all inner lists show the same
            // items.
            holder.mLlv.setAdapter(mLinearListAdapter);
            // Tapping the card's item area opens the order detail screen with no extras.
            holder.list_list_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //商城返利订单详情
                    startActivity(MineOrderDetaiAty.class, null);
                }
            });
            // Buttons follow the fragment-wide status, not the order at this position, so every
            // card shows the same buttons. "全部" and any value not listed leave the layout's
            // defaults untouched.
            switch (mStatus) {
                case "全部":

                    break;
                case "待付款":
                    holder.mCancelBtn.setVisibility(View.VISIBLE);
                    holder.mCancelBtn.setText("取消");
                    holder.mPayFbtn.setVisibility(View.VISIBLE);
                    holder.mPayFbtn.setText("支付");
                    break;
                case "待发货":
                    holder.mCancelBtn.setVisibility(View.GONE);
                    holder.mPayFbtn.setVisibility(View.GONE);
                    break;
                case "待收货":
                    holder.mCancelBtn.setVisibility(View.GONE);
                    holder.mPayFbtn.setVisibility(View.VISIBLE);
                    holder.mPayFbtn.setText("确认收获");
                    break;
                case "已完成":
                    holder.mCancelBtn.setVisibility(View.GONE);
                    holder.mPayFbtn.setVisibility(View.VISIBLE);
                    holder.mPayFbtn.setText("去评价");
                    // Only in this case does mPayFbtn get a click action, which opens the comment
                    // screen with no extras.
                    holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //去评价
                            startActivity(CommentAty.class, null);
                        }
                    });
                    break;

            }
        }

        @Override
        public int getItemCount() {
            return 5;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sn_tv)
            TextView mSnTv;
            @BindView(R.id.status_tv)
            TextView mStatusTv;
            @BindView(R.id.llv)
            LinearListView mLlv;
            @BindView(R.id.price_tv)
            TextView mPriceTv;
            @BindView(R.id.cancel_btn)
            Button mCancelBtn;
            @BindView(R.id.pay_fbtn)
            FButton mPayFbtn;
            @BindView(R.id.list_list_ll)
            LinearLayout list_list_ll;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fields are filled through ButterKnife.bind; AutoUtils.auto then adjusts the
                // row's sizes for the screen.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    /**
     * Inner item rows inside each order card. Row views are reused through the convertView tag.
     */
    public class LinearListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 2;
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
            ViewHolder viewHolder = null;
            // A new row is inflated and bound only when no recycled view is offered. Otherwise the
            // holder stored in the tag is reused, which relies on every convertView having come
            // from this method.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_listitem_rebate_shop_order, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The name-and-status header is hidden on every row, recycled or new; the outer card
            // has its own status view.
            viewHolder.nameAndStatusLl.setVisibility(View.GONE);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.cover_img)
            ImageView mCoverImg;
            @BindView(R.id.name_tv)
            TextView mNameTv;
            @BindView(R.id.standand_tv)
            TextView mStandandTv;
            @BindView(R.id.price_tv)
            TextView mPriceTv;
            @BindView(R.id.num_tv)
            TextView mNumTv;
            @BindView(R.id.name_and_status_ll)
            LinearLayout nameAndStatusLl;
            @BindView(R.id.shop_name_tv)
            TextView shopNameTv;
            @BindView(R.id.status_tv)
            TextView statusTv;

            /**
             * Runs once per inflated row, from the branch that creates a new convertView.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }
}
