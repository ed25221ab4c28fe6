/*
 * Shows a scrolling list of order cards for the status string passed in the fragment arguments
 * under "status". SwipeAdapter always fills five cards, each with a nested LinearListView. Every
 * one of these lists is driven by a single shared LinearListAdapter that reports two goods rows.
 * The status picks which action buttons each card shows, tapping a card opens MineOrderDetaiAty,
 * and the "已完成" button opens CommentAty. The ButterKnife binding made in onCreateView is kept in
 * unbinder and released in onDestroyView; no presenter is attached and requestData does nothing.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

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
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.comment.CommentAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;
import com.milatec.frame.ui.BaseFragment;
import com.milatec.frame.ui.BasePresenter;
import com.zhy.autolayout.utils.AutoUtils;

// 订单列表
public class IntegralShopOrderFgt extends BaseFragment {

    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView mSwipe;
    Unbinder unbinder;
    SwipeAdapter mSwipeAdapter;
    /**
     * A single instance is shared by every card's LinearListView, so all cards show the same two
     * rows.
     */
    LinearListAdapter mLinearListAdapter;

    /**
     * Read once in onCreateFragment. onBindViewHolder switches on this value, and a switch on a
     * null String throws NullPointerException, so the arguments must carry "status".
     */
    private String mStatus;

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        mSwipeAdapter = new SwipeAdapter();
        mLinearListAdapter = new LinearListAdapter();
        mStatus = getArguments().getString("status");

        mSwipe.setAdapter(mSwipeAdapter);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_aty_integral_shop_order;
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeping the returned Unbinder lets onDestroyView null mSwipe. The view being bound comes
        // from the base class's onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView. A second call without a new bind throws
        // IllegalStateException.
        unbinder.unbind();
    }


    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_rebate_shop_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mLlv.setAdapter(mLinearListAdapter);
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(MineOrderDetaiAty.class, null);
                }
            });
            // The buttons are set on every bind because holders are recycled. For example, "待发货"
            // hides the cancel button and shows only the pay button, relabelled "申请退款". "全部" and
            // any unlisted value leave the buttons as the layout left them.
            switch (mStatus) {
                case "待付款":
                    holder.mCancelBtn.setVisibility(View.VISIBLE);
                    holder.mCancelBtn.setText("取消");
                    holder.mPayFbtn.setVisibility(View.VISIBLE);
                    holder.mPayFbtn.setText("支付");
                    break;
                case "待发货":
                    holder.mCancelBtn.setVisibility(View.GONE);
                    holder.mPayFbtn.setVisibility(View.VISIBLE);
                    holder.mPayFbtn.setText("申请退款");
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
                    // mStatus is fixed for the fragment, so every card takes this same case and
                    // each pay button gets this listener.
                    holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(CommentAty.class, null);
                        }
                    });
                    break;
                case "全部":
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Five cards are always shown, whatever the status.
            return 5;
        }

        /**
         * Holds one card's views. The constructor binds them through ButterKnife and then passes
         * the card to AutoUtils.auto.
         */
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
            LinearLayout ll;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }

    public class LinearListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object getItem(int i) {
            // getItem returns null and getItemId returns 0 for every row, so nothing can look
            // items up through this adapter.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder viewHolder;
            // This is convertView reuse: a row is inflated and its ViewHolder stored as the tag
            // only when no recycled view is passed in; otherwise the holder is read back from the
            // tag.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_listitem_rebate_shop_order, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            return view;
        }


        /**
         * Binds a goods row's cover, name, standand, price and quantity views, then applies
         * AutoUtils.auto to the row.
         */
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }


}
