/*
 * Shows the user's mall orders in a tabbed, pull-to-refresh list and sends each order's actions to
 * a presenter. The chosen tab sets a status code that every list request carries. Refresh resets
 * the presenter's page to 1 and load-more advances it; results come back through showFanLiView,
 * which replaces the adapter's data and stops both spinners. Each order row shows buttons chosen
 * by its status and embeds a second adapter for its goods lines. Rows awaiting receipt start a
 * countdown, tracked in a shared list so that new data, rebinding and pausing can stop it.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;
import cn.zero.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.zero.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.CountDownUtils;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.baihuisc.model.orderInfo1.OrderList2Model;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.baihui.payment.PaymentAty;
import com.milatec.baihuisc.ui.mine.comment.CommentAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class RebateShopAty extends BaseAty<RebateShopAtyView, RebateShopAtyPresenterImpI>
        implements RebateShopAtyView, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    @BindView(R.id.null_view)
    TextView null_view;
    /**
     * Adapter for the order rows; it is created once in onCreate and kept for the life of the
     * activity.
     */
    SwipeAdapter mSwipeAdapter;
    /**
     * Holds the goods adapter made for the most recently bound order row; each bind overwrites it,
     * so it points at the last bound row's goods.
     */
    LinearListAdapter mLinearListAdapter;
    /**
     * -1：全部，1：待付款，2：待发货，3：待收货，4：已完成
     */
    private String mStatus;
    /**
     * Countdowns started for rows awaiting receipt, shared by setData, onBindViewHolder and
     * onPause so that running timers can be found and stopped.
     */
    private List<CountDownUtils> mCountDownUtils = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_rebate_shop;
    }

    @Override
    protected RebateShopAtyPresenterImpI getPresenter() {
        return new RebateShopAtyPresenterImpI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("淘惠街商城订单");
        // Tab order matters: the tab listener maps positions 0 to 4 to status -1, 1, 2, 3 and 4,
        // so inserting a tab would shift every mapping after it.
        tablayout.addTab(tablayout.newTab().setText("全部"));
        tablayout.addTab(tablayout.newTab().setText("待付款"));
        tablayout.addTab(tablayout.newTab().setText("待发货"));
        tablayout.addTab(tablayout.newTab().setText("待收货"));
        tablayout.addTab(tablayout.newTab().setText("已完成"));
        mSwipeAdapter = new SwipeAdapter();
        // Starts on the all-orders filter, which matches the first tab, the one TabLayout selects
        // when it is added.
        mStatus = "-1";

        swipe.setAdapter(mSwipeAdapter);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);
        // Choosing a tab stores its status, shows the progress indicator and reloads from page 1;
        // unselect and reselect make no request.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mStatus = "-1";
                        break;
                    case 1:
                        mStatus = "1";
                        break;
                    case 2:
                        mStatus = "2";
                        break;
                    case 3:
                        mStatus = "3";
                        break;
                    case 4:
                        mStatus = "4";
                        break;
                }
                showProgress();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // An optional type extra picks the starting tab, offset by one: type 3 selects tab 2,
        // whose listener sets mStatus to 2 and refreshes. An empty or absent extra skips this
        // block.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {

            switch (getIntent().getStringExtra("type")) {
                case "1":
                    tablayout.getTabAt(0).select();
                    break;
                case "2":
                    tablayout.getTabAt(1).select();
                    break;
                case "3":
                    tablayout.getTabAt(2).select();
                    break;
                case "4":
                    tablayout.getTabAt(3).select();
                    break;
                case "5":
                    tablayout.getTabAt(4).select();
                    break;
                // A type outside 1 to 5 keeps the all-orders status and requests the presenter's
                // current page directly.
                default:
                    presenter.getOrderList(DataSet.getInstance().getUser().getM_id(), mStatus, "1", presenter.getP());
                    break;
            }
        }

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes back, so the list is requested again after
        // any screen opened from here closes.
        onRefresh();

    }

    @Override
    public void showFanLiView(List<OrderListModel.ListBean> model) {
        // A list of size zero shows a placeholder whose text names the current filter; any other
        // size hides the placeholder.
        if (ListUtils.getSize(model) == 0) {
            null_view.setVisibility(View.VISIBLE);
            switch (mStatus) {
                case "-1":
                    null_view.setText("您的全部订单是空的哦");
                    break;
                case "1":
                    null_view.setText("您的待付款订单是空的哦");
                    break;
                case "2":
                    null_view.setText("您的待发货订单是空的哦");
                    break;
                case "3":
                    null_view.setText("您的待收货订单是空的哦");
                    break;
                case "4":
                    null_view.setText("您的已完成订单是空的哦");
                    break;
            }
        } else {
            null_view.setVisibility(View.GONE);
        }
        // The whole list goes to setData, which stops running countdowns before swapping in the
        // data. Both the refresh and load-more indicators are then stopped, whichever one started
        // the request.
        mSwipeAdapter.setData(model);
        swipe.stopRefreshing();
        swipe.stopLoadMore();
    }

    @Override
    public void showJiFenView(List<OrderList2Model.ListBean> model) {

    }

    @Override
    public void freshView(String message) {
        onRefresh();
    }

    @Override
    public void onToPay(Bundle bundle) {
        startActivity(PaymentAty.class, bundle);
    }

    @Override
    public void onLoadMore() {
        // Advances the presenter's page before requesting: after a refresh to page 1, the first
        // load-more asks for page 2.
        presenter.setP(presenter.getP() + 1);
        presenter.getOrderList(DataSet.getInstance().getUser().getM_id(), mStatus, "1", presenter.getP());
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next load-more continues from page 2; mall_type is fixed at 1 for
        // every request from this screen.
        presenter.setP(1);
        presenter.getOrderList(DataSet.getInstance().getUser().getM_id(), mStatus, "1", presenter.getP());
    }

    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

        private List<OrderListModel.ListBean> model = new ArrayList<>();

        public void setData(List<OrderListModel.ListBean> model) {
            // Stops every tracked countdown and forgets it before the rows are rebound, so timers
            // tied to the old list do not keep running.
            for (CountDownUtils countDownUtils : mCountDownUtils) {
                if (countDownUtils != null) {
                    countDownUtils.finishDountDown();
                }
            }
            mCountDownUtils.clear();
            // The list is stored as given, not copied, so the caller's list becomes the adapter's
            // data.
            this.model = model;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(RebateShopAty.this).inflate(R.layout
                    .listitem_rebate_shop_order, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // A recycled holder may still carry the countdown of the row it showed before; that
            // countdown is stopped and removed from the shared list first, so only the row being
            // bound can run one.
            if (holder.countDownUtils != null) {
                holder.countDownUtils.finishDountDown();
                mCountDownUtils.remove(holder.countDownUtils);
                holder.countDownUtils = null;
            }
            holder.mLlv.setAdapter(mLinearListAdapter);
            holder.list_list_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // The countdown views start hidden on every bind and only status 3 shows them, so a
            // recycled row never keeps another row's timer display.
            holder.view.setVisibility(View.GONE);
            holder.new_down_time_tv.setVisibility(View.GONE);
            // The status picks the row's buttons: 11 offers delete, 1 offers cancel and pay, 3
            // offers confirm receipt with a countdown, 4 offers a comment button when the order
            // has not been commented, and 2 or any other status offers none.
            switch (model.get(position).getStatus()) {
                case "11":
                    holder.mCancelBtn.setVisibility(View.GONE);
                    holder.mPayFbtn.setVisibility(View.VISIBLE);
                    holder.mPayFbtn.setText("删除订单");
                    holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog("", "确认要删除该订单吗？", "确认", "取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Delete runs only after the user confirms in the
                                            // dialog, and reads the order at the position captured
                                            // when this row was bound.
                                            presenter.toOrderDel(DataSet.getInstance().getUser().getM_id(),
                                                    model.get(position).getOrder_id());
                                        }
                                    }, null);
                        }
                    });
                    break;
                case "1":
                    holder.mCancelBtn.setVisibility(View.VISIBLE);
                    holder.mCancelBtn.setText("取消");
                    holder.mCancelBtn.setOnClickListener(new View.OnClickListener
                            () {
                        @Override
                        public void onClick(View v) {
                            showDialog(null, "确认要取消该订单吗？", "确认", "再看看",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel also waits for confirmation, and passes no
                                            // order master id.
                                            presenter.toCancelOrder(DataSet.getInstance().getUser().getM_id(),
                                                    model.get(position).getOrder_id(),
                                                    null);
                                        }
                                    }, null);
                        }
                    });
                    holder.mPayFbtn.setVisibility(View.VISIBLE);
                    holder.mPayFbtn.setText("支付");
                    holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Pay hands only the order id to the presenter; this screen opens the
                            // payment screen only from onToPay.
                            presenter.onToPayClick(model.get(position).getOrder_id());
                        }
                    });
                    break;
                // "2" and any status not listed: no actions are shown.
                case "2":
                default:
                    holder.mCancelBtn.setVisibility(View.GONE);
                    holder.mPayFbtn.setVisibility(View.GONE);
                    break;
                case "3":
                    holder.mCancelBtn.setVisibility(View.GONE);
                    holder.mPayFbtn.setVisibility(View.VISIBLE);
                    holder.mPayFbtn.setText("确认收货");
                    holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.toSignFor(DataSet.getInstance().getUser().getM_id(),
                                    model.get(position).getOrder_id());
                        }
                    });
                    holder.new_down_time_tv.setVisibility(View.VISIBLE);
                    holder.view.setVisibility(View.VISIBLE);
                    // Each status-3 row gets its own countdown, registered in the shared list and
                    // on the holder so that setData, rebinding and onPause can stop it.
                    CountDownUtils countDownUtils = new CountDownUtils();
                    mCountDownUtils.add(countDownUtils);
                    holder.countDownUtils = countDownUtils;
                    // The countdown runs from the item's count_down_3 value and writes into the
                    // row's timer text. When it ends it sends the same sign-for request as the
                    // confirm button, so receipt is confirmed without a tap.
                    countDownUtils.go(model.get(position).getCount_down_3(), holder.new_down_time_tv,
                            RebateShopAty.this, "倒计时：", "结束，自动收货",
                            new CountDownUtils.CountDownFinishedToRefreshListener() {
                                @Override
                                public void countDownFinished() {
                                    presenter.toSignFor(DataSet.getInstance().getUser().getM_id(),
                                            model.get(position).getOrder_id());
                                }
                            });
                    break;
                case "4":

                    holder.mCancelBtn.setVisibility(View.GONE);
                    // The comment button appears only when is_comm equals 0; TextUtils.equals
                    // treats a null is_comm as unequal, which hides the button.
                    if (TextUtils.equals("0", model.get(position).getIs_comm())) {
                        holder.mPayFbtn.setVisibility(View.VISIBLE);
                        holder.mPayFbtn.setText("去评价");
                    } else {
                        holder.mPayFbtn.setVisibility(View.GONE);
                    }


                    // Opens the comment screen with the order id; while the button is hidden it
                    // takes no clicks.
                    holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", model.get(position).getOrder_id());
                            startActivity(CommentAty.class, bundle);
                        }
                    });
                    break;
            }
            holder.mSnTv.setText(model.get(position).getOrder_sn());
            holder.mStatusTv.setText(model.get(position).getStatus_name());
            // The amount is shown with a yen prefix followed by the value exactly as received.
            holder.mPriceTv.setText("￥" + model.get(position).getPay_amounts());
            //加载items
            mLinearListAdapter = new LinearListAdapter(model.get(position).getGoods_list());
            holder.mLlv.setAdapter(mLinearListAdapter);
            // Tapping any goods line opens the order detail screen for the whole order, tagged
            // with this screen's name as flag; the tapped line's position is not used.
            holder.mLlv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView parent, View view, int position1, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "RebateShopAty");
                    bundle.putString("status", model.get(position).getStatus());
                    bundle.putString("order_id", model.get(position).getOrder_id());
                    startActivity(MineOrderDetaiAty.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(model);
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
            @BindView(R.id.new_down_time_tv)
            TextView new_down_time_tv;
            @BindView(R.id.view)
            View view;
            @BindView(R.id.cancel_btn)
            Button mCancelBtn;
            @BindView(R.id.pay_fbtn)
            FButton mPayFbtn;
            @BindView(R.id.list_list_ll)
            LinearLayout list_list_ll;
            /**
             * The countdown running for this row, or null; it is not a bound view and is set only
             * in the status-3 branch.
             */
            CountDownUtils countDownUtils;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds the annotated fields through the matching view binding, then passes the
                // row to AutoUtils.
                ButterKnife.bind(this, itemView);
                AutoUtils.auto(itemView);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops running countdowns while the screen is hidden; onResume then refreshes, and the
        // next setData clears the shared list.
        for (CountDownUtils countDownUtils : mCountDownUtils) {
            if (countDownUtils != null) {
                countDownUtils.finishDountDown();
            }
        }
    }

    /**
     * Feeds one order's goods lines into the row's LinearListView, reading each line straight from
     * the list by position.
     */
    public class LinearListAdapter extends BaseAdapter {

        private List<OrderListModel.ListBean.GoodsListBean> mList = new ArrayList<>();

        public LinearListAdapter(List<OrderListModel.ListBean.GoodsListBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(mList);
        }

        /**
         * No item object or id is exposed; clicks are handled in SwipeAdapter, which reads the
         * order directly.
         */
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
            ViewHolder viewHolder = null;
            // A new row is inflated, and its holder stored as the tag, only when no view is
            // recycled; otherwise the holder is read back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(RebateShopAty.this)
                        .inflate(R.layout.listitem_listitem_rebate_shop_order, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The shop-name and status strip is always hidden in this list, so only goods details
            // appear.
            viewHolder.nameAndStatusLl.setVisibility(View.GONE);
            viewHolder.mNameTv.setText(mList.get(position).getGoods_name());
            viewHolder.mStandandTv.setText(mList.get(position).getGoods_attr_desc());
            viewHolder.mPriceTv.setText("￥" + mList.get(position).getPrice());
            // Quantity is shown as x followed by the number, for example x2.
            viewHolder.mNumTv.setText("x" + mList.get(position).getQuantity());
            ImageLoader.loadUrl2Image(RebateShopAty.this, mList.get(position).getCover_path(),
                    viewHolder.mCoverImg, R.drawable.a_1);
            return convertView;
        }

        /**
         * Holds the views of one goods line; shop name and status are bound, but only their
         * container is touched here.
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
            @BindView(R.id.name_and_status_ll)
            LinearLayout nameAndStatusLl;
            @BindView(R.id.shop_name_tv)
            TextView shopNameTv;
            @BindView(R.id.status_tv)
            TextView statusTv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }
}
