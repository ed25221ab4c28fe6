/*
 * Lists the user's orders in five tabs (all, awaiting payment, awaiting shipment, awaiting
 * receipt, completed) with pull-to-refresh and load-more. A tab choice sets mStatus, onRefresh or
 * onLoadMore asks the presenter for a page, and the showJiFenView callback hands the list to
 * SwipeAdapter. Each order row gets action buttons by status and a nested goods list: through
 * OutLinearListAdapter and InLinearListAdapter when it has a master order id, through
 * InLinearListAdapter2 otherwise. Countdown timers started for status "3" rows are kept in
 * mCountDownUtils so setData, rebinding and onPause can stop them.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.milatec.baihuisc.ui.integral.payment.PaymentAty;
import com.milatec.baihuisc.ui.mine.comment.CommentAty;
import com.milatec.baihuisc.ui.mine.complainorefund.ComplainOrRefundAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 积分商城页面
 */
public class IntegralshopAty extends BaseAty<IntegralshopAtyView, IntegralshopAtyPresenterImpI> implements IntegralshopAtyView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the five tabs added in onCreate; their positions map to status codes in the selection
     * listener.
     */
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;
    /**
     * Shown with a per-tab message when a loaded list is empty, hidden otherwise.
     */
    @BindView(R.id.null_view)
    TextView null_view;
    /**
     * Status code sent with every list request and used to pick the empty text: "-1" for all
     * orders, "1" to "4" for tabs 1 to 4.
     */
    private String mStatus;
    /**
     * Created once in onCreate; showJiFenView replaces its data on every response.
     */
    SwipeAdapter mSwipeAdapter;
    //用于存储倒计时工具类的集合
    private List<CountDownUtils> mCountDownUtils = new ArrayList<>();

    /**
     * Left empty; setup happens in onCreate below, which uses the bound views right after
     * super.onCreate returns.
     */
    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_integralshop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商家商城订单");

        //添加标题
        tablayout.addTab(tablayout.newTab().setText("全部"));
        // Tab order matters: the listener below turns positions 0 to 4 into status codes, and the
        // intent handling selects tabs by the same positions.
        tablayout.addTab(tablayout.newTab().setText("待付款"));
        tablayout.addTab(tablayout.newTab().setText("待发货"));
        tablayout.addTab(tablayout.newTab().setText("待收货"));
        tablayout.addTab(tablayout.newTab().setText("已完成"));

        mSwipeAdapter = new SwipeAdapter();
        // Set by hand because the first added tab is already selected before the listener is
        // registered, so no onTabSelected call sets the default.
        mStatus = "-1";
        swipe.setAdapter(mSwipeAdapter);
        // Both listeners point at this activity, whose onRefresh and onLoadMore at the end of the
        // class issue the requests.
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position maps to status: 0 gives "-1", and 1 to 4 give "1" to "4"; an unknown
                // position keeps the previous status.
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
                    default:
                        break;
                }
                // Each switch shows progress and reloads from page 1, so paging restarts for the
                // new status.
                showProgress();
                onRefresh();
            }

            // Leaving a tab needs no work; the next selection triggers the reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The optional "type" extra preselects a tab one lower than its value, for example "3"
        // selects tab 2 and so status "2"; values outside "1" to "5" keep the default tab.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            switch (getIntent().getStringExtra("type")) {
                case "1":
                    //全部订单
                    tablayout.getTabAt(0).select();
                    break;
                case "2":
                    //代付款订单
                    tablayout.getTabAt(1).select();
                    break;
                case "3":
                    //待发货订货
                    tablayout.getTabAt(2).select();
                    break;
                case "4":
                    //待收货订单
                    tablayout.getTabAt(3).select();
                    break;
                case "5":
                    //已完成订单
                    tablayout.getTabAt(4).select();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests the list every time the screen returns to the foreground, for example after the
     * payment, comment or refund screens close. It uses the current status and reloads page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume follows onCreate, this call is also the first load when no "type" extra
        // switched tabs.
        onRefresh();
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected IntegralshopAtyPresenterImpI getPresenter() {
        return new IntegralshopAtyPresenterImpI();
    }

    @Override
    protected void requestData() {

    }

    /**
     * Left empty: this screen renders only the list passed to showJiFenView.
     */
    @Override
    public void showFanLiView(List<OrderListModel.ListBean> model) {

    }

    @Override
    public void showJiFenView(List<OrderList2Model.ListBean> model) {
        // A size of 0 from ListUtils.getSize shows null_view with a message naming the current
        // tab; any other size hides it.
        if (ListUtils.getSize(model) == 0) {
            null_view.setVisibility(View.VISIBLE);
            // The empty text follows mStatus, not the tab position; the tab listener sets both
            // together.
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
                default:
                    break;
            }
        } else {
            null_view.setVisibility(View.GONE);
        }
        LogUtil.e(model.toString() + "//////");
        // setData swaps in this list as a whole and keeps nothing from earlier pages, so after
        // load-more the adapter shows exactly the list that arrives here.
        mSwipeAdapter.setData(model);
        // This one callback ends both a refresh and a load-more, so both indicators are stopped.
        swipe.stopRefreshing();
        swipe.stopLoadMore();
    }


    /**
     * The message is ignored; the list reloads from page 1 with the current status.
     */
    @Override
    public void freshView(String message) {
        //刷新积分商品订单列表的状态
        onRefresh();
    }

    @Override
    public void openPayment(Bundle bundle) {
        //打开支付页面进行积分商品订单支付
        startActivity(PaymentAty.class, bundle);
    }

    /**
     * Adapter for the top-level order rows. Each row reuses listitem_rebate_shop_order, as do the
     * nested adapters, so every level shows or hides sections of the same layout.
     */
    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

        /**
         * Current orders, replaced as a whole by setData; click listeners and countdown callbacks
         * read it by position when they fire, not when they are bound.
         */
        private List<OrderList2Model.ListBean> model = new ArrayList<>();

        /**
         * Timers stop before the list is swapped because a countdown's finish callback signs for
         * model.get(position) at that moment; left running, it would act on whichever order now
         * sits at its old position.
         */
        public void setData(List<OrderList2Model.ListBean> data) {
            //清空数据源时对集合中所有的对象进行空值的判断，防止空指针异常
            //进行倒计时工具类的回收
            for (CountDownUtils mCountDownUtil : mCountDownUtils) {
                if (mCountDownUtil != null) {
                    mCountDownUtil.finishDountDown();
                }
            }
            mCountDownUtils.clear();
            // Keeps the caller's list reference rather than a copy.
            model = data;
            // Rebinds every row, which starts fresh countdowns for rows in status "3".
            notifyDataSetChanged();
        }

        @Override
        public SwipeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All levels inflate this one row layout; attachToRoot is false so RecyclerView adds
            // the view itself.
            View view = LayoutInflater.from(IntegralshopAty.this).inflate(R.layout.listitem_rebate_shop_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SwipeAdapter.ViewHolder holder, final int position) {
            // A recycled holder may still run the timer of its previous order; stopping it keeps
            // two countdowns from writing into one TextView.
            if (holder.countDownUtils != null) {
                holder.countDownUtils.finishDountDown();
                holder.countDownUtils = null;
            }
            // A non-empty status picks the button set below; an empty status falls to the else
            // branch, which offers cancel and pay.
            if (!TextUtils.isEmpty(model.get(position).getStatus())) {
                Log.e("***", "哈哈" + model.get(position).getStatus());
                // The countdown views start hidden on each bind and only case "3" shows them, so a
                // recycled holder does not keep them visible.
                holder.view.setVisibility(View.GONE);
                holder.new_down_time_tv.setVisibility(View.GONE);
                // Each branch sets the visibility of both buttons, which recycled holders need;
                // for example status "2" hides cancel and shows a single refund-request button.
                switch (model.get(position).getStatus()) {
                    // The delete request goes out only from the dialog's confirm button and sends
                    // the user's m_id with the order_id.
                    case "11":
                        //删除订单
                        //取消按钮不显示
                        holder.mCancelBtn.setVisibility(View.GONE);
                        holder.mPayFbtn.setVisibility(View.VISIBLE);
                        holder.mPayFbtn.setText("删除订单");
                        holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("", "确认要删除该订单吗？", "确认", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        presenter.toOrderDel(DataSet.getInstance().getUser().getM_id(), model.get(position).getOrder_id());
                                    }
                                }, null);
                            }
                        });
                        break;
                    // Status "1" offers cancel and pay; this cancel passes null as the third
                    // argument, whereas the empty-status branch passes order_master_id.
                    case "1":
                        holder.mCancelBtn.setVisibility(View.VISIBLE);
                        holder.mCancelBtn.setText("取消");
                        holder.mCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(null, "确认要取消该订单吗？", "确认", "再看看", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //取消订单
                                        presenter.toCancelOrder(DataSet.getInstance().getUser().getM_id(), model.get(position).getOrder_id(), null);
                                    }
                                }, null);
                            }
                        });
                        holder.mPayFbtn.setVisibility(View.VISIBLE);
                        holder.mPayFbtn.setText("支付");
                        holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Payment is keyed by order_master_id, not order_id.
                                presenter.onToPay(model.get(position).getOrder_master_id());
                            }
                        });
                        break;
                    // Status "2": the button opens ComplainOrRefundAty with the order_id and
                    // "type" and "newjob" both set to "1".
                    case "2":
                        //申请退款
                        holder.mCancelBtn.setVisibility(View.GONE);
                        holder.mPayFbtn.setVisibility(View.VISIBLE);
                        holder.mPayFbtn.setText("申请退款");
                        holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "1");
                                bundle.putString("order_id", model.get(position).getOrder_id());
                                bundle.putString("newjob", "1");
                                startActivity(ComplainOrRefundAty.class, bundle);
                            }
                        });
                        break;
                    // Status "3": manual receipt confirmation, plus a countdown that calls the
                    // same presenter.toSignFor when it runs out.
                    case "3":
                        //确认收货
                        holder.mCancelBtn.setVisibility(View.GONE);
                        holder.mPayFbtn.setVisibility(View.VISIBLE);
                        holder.mPayFbtn.setText("确认收货");
                        holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //订单签收接口
                                presenter.toSignFor(DataSet.getInstance().getUser().getM_id(), model.get(position).getOrder_id());
                            }
                        });
                        holder.new_down_time_tv.setVisibility(View.VISIBLE);
                        holder.view.setVisibility(View.VISIBLE);
                        // One new timer per bind, registered in mCountDownUtils for bulk stopping
                        // and in the holder for stopping on rebind.
                        CountDownUtils countDownUtils = new CountDownUtils();
                        //存到倒计时工具类的集合中
                        mCountDownUtils.add(countDownUtils);
                        holder.countDownUtils = countDownUtils;
                        // The countdown starts from getCount_down_3 and writes into
                        // new_down_time_tv using the given prefix and end text.
                        countDownUtils.go(model.get(position).getCount_down_3(), holder.new_down_time_tv, IntegralshopAty.this, "倒计时：", "结束，自动收货", new CountDownUtils.CountDownFinishedToRefreshListener() {
                            @Override
                            public void countDownFinished() {
                                //倒计时结束后自动签收
                                presenter.toSignFor(DataSet.getInstance().getUser().getM_id(), model.get(position).getOrder_id());

                            }
                        });
                        break;
                    case "4":
                        //去评价
                        holder.mCancelBtn.setVisibility(View.GONE);
                        // The button shows only when getIs_comm equals "0"; TextUtils.equals
                        // treats a null value as unequal, so the button is hidden then.
                        if (TextUtils.equals("0", model.get(position).getIs_comm())) {
                            //显示去评价按钮
                            holder.mPayFbtn.setVisibility(View.VISIBLE);
                            holder.mPayFbtn.setText("去评价");
                        } else {
                            holder.mPayFbtn.setVisibility(View.GONE);
                        }
                        // The listener is set even when the button is hidden; a GONE view takes no
                        // clicks.
                        holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", model.get(position).getOrder_id());
                                startActivity(CommentAty.class, bundle);
                            }
                        });
                        break;
                    // Any other status shows neither button.
                    default:
                        holder.mCancelBtn.setVisibility(View.GONE);
                        holder.mPayFbtn.setVisibility(View.GONE);
                        break;
                }
            } else {
                //取消订单
                holder.mCancelBtn.setVisibility(View.VISIBLE);
                holder.mCancelBtn.setText("取消");
                holder.mCancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(null, "确认要取消该订单吗？", "确认", "再看看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.toCancelOrder(DataSet.getInstance().getUser().getM_id(), model.get(position).getOrder_id(), model.get(position).getOrder_master_id());

                            }
                        }, null);
                    }
                });
                //支付订单
                holder.mPayFbtn.setVisibility(View.VISIBLE);
                holder.mPayFbtn.setText("支付");
                holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //执行支付操作
                        presenter.onToPay(model.get(position).getOrder_master_id());
                    }
                });
            }

            // A non-empty order_master_id marks a row that groups sub-orders; the shop header ll
            // is hidden and only the total block shows, so the header texts are left unset.
            if (!TextUtils.isEmpty(model.get(position).getOrder_master_id())) {
                //有主订单号时按子订单列表展示
                OutLinearListAdapter outLinearListAdapter = new OutLinearListAdapter(model.get(position).getOrder_list());
                holder.mLlv.setAdapter(outLinearListAdapter);
                holder.zongji_ll.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.mPriceTv.setText("￥" + model.get(position).getPay_amounts());
                // Clicks are left to each sub-order's own goods list inside OutLinearListAdapter,
                // which opens that sub-order's detail.
                holder.mLlv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView llv, View itemView, int position, long id) {

                    }
                });
            } else {

                // Otherwise the row is a single order: its goods go straight into
                // InLinearListAdapter2 and the header shows shop name and status.
                InLinearListAdapter2 inLinearListAdapter = new InLinearListAdapter2(model.get(position).getGoods_list());
                holder.mLlv.setAdapter(inLinearListAdapter);
                holder.zongji_ll.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.VISIBLE);
                holder.mSnTv.setText(model.get(position).getShop_name());
                holder.tv_sn_name.setVisibility(View.GONE);
                holder.mPriceTv.setText("￥" + model.get(position).getPay_amounts());
                holder.mStatusTv.setText(model.get(position).getStatus_name());
                // Tapping any goods row opens the whole order's detail; the outer position picks
                // the order and itemPosition is unused.
                holder.mLlv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView llv, View itemView, int itemPosition, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "IntegralshopAty");
                        bundle.putString("status", model.get(position).getStatus());
                        bundle.putString("order_id", model.get(position).getOrder_id());
                        Log.e("***", "上：" + model.get(position).getOrder_id());
                        startActivity(MineOrderDetaiAty.class, bundle);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return ListUtils.getSize(model);
        }


        /**
         * Holder for one order row; ButterKnife.bind fills the annotated fields from that row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.view)
            View view;
            @BindView(R.id.space_view)
            View space_view;
            @BindView(R.id.tv_sn_name)
            TextView tv_sn_name;
            @BindView(R.id.sn_tv)
            TextView mSnTv;
            @BindView(R.id.status_tv)
            TextView mStatusTv;
            @BindView(R.id.ll)
            LinearLayout ll;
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
            @BindView(R.id.zongji_ll)
            LinearLayout zongji_ll;
            @BindView(R.id.new_down_time_tv)
            TextView new_down_time_tv;
            /**
             * Timer started for this row while it shows status "3", otherwise null; kept so the
             * next bind can stop it.
             */
            CountDownUtils countDownUtils;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Applies the autolayout library's screen scaling to the row after the fields are
                // bound.
                AutoUtils.auto(itemView);
            }
        }
    }

    //外边的listview的适配器
    public class OutLinearListAdapter extends BaseAdapter {
        /**
         * Sub-orders of one master order, taken from getOrder_list; the constructor keeps the
         * given reference.
         */
        private List<OrderList2Model.ListBean.OrderListBean> mList = new ArrayList<>();

        public OutLinearListAdapter(List<OrderList2Model.ListBean.OrderListBean> mList) {
            this.mList = mList;

        }

        @Override
        public int getCount() {
            return ListUtils.getSize(mList);
        }

        /**
         * getItem returns null and getItemId 0 for every row; getView reads mList directly by
         * position.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses convertView and its tagged holder when one is given, otherwise inflates the
         * shared row layout and tags a new holder.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(IntegralshopAty.this).inflate(R.layout.listitem_rebate_shop_order, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The listener is replaced on every call, so a reused view opens the detail for the
            // sub-order at its current position, with that sub-order's own status.
            holder.llv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView llv, View itemView, int itemPosition, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "IntegralshopAty");
                    bundle.putString("status", mList.get(position).getStatus());
                    bundle.putString("order_id", mList.get(position).getOrder_id());
                    Log.e("***", "下：" + mList.get(position).getOrder_id());
                    startActivity(MineOrderDetaiAty.class, bundle);
                }
            });

            // A sub-order shows its header with shop name and status and its nested goods list,
            // but hides the total block, the extra name label and the spacer.
            holder.llv.setVisibility(View.VISIBLE);
            holder.ll.setVisibility(View.VISIBLE);
            holder.tvSnName.setVisibility(View.GONE);
            holder.snTv.setText(mList.get(position).getShop_name());
            holder.statusTv.setText(mList.get(position).getStatus_name());
            holder.zongjiLl.setVisibility(View.GONE);
            // A new InLinearListAdapter is built on each call for this sub-order's goods.
            InLinearListAdapter listAdapter = new InLinearListAdapter(mList.get(position).getGoods_list());
            holder.llv.setAdapter(listAdapter);
            holder.space_view.setVisibility(View.GONE);
            return convertView;
        }

        /**
         * Binds every id of the shared layout, including ones getView never touches; a missing id
         * would fail in the constructor.
         */
        class ViewHolder {
            @BindView(R.id.space_view)
            View space_view;
            @BindView(R.id.tv_sn_name)
            TextView tvSnName;
            @BindView(R.id.sn_tv)
            TextView snTv;
            @BindView(R.id.status_tv)
            TextView statusTv;
            @BindView(R.id.ll)
            LinearLayout ll;
            @BindView(R.id.llv)
            LinearListView llv;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.cancel_btn)
            Button cancelBtn;
            @BindView(R.id.pay_fbtn)
            FButton payFbtn;
            @BindView(R.id.list_list_ll)
            LinearLayout listListLl;
            @BindView(R.id.zongji_ll)
            LinearLayout zongjiLl;
            @BindView(R.id.big_img)
            ImageView bigImg;
            @BindView(R.id.goods_name_tv)
            TextView goodsNameTv;
            @BindView(R.id.goods_standant_tv)
            TextView goodsStandantTv;
            @BindView(R.id.goods_price_tv)
            TextView goodsPriceTv;
            @BindView(R.id.goods_num_tv)
            TextView goodsNumTv;
            @BindView(R.id.ll_imgLL)
            LinearLayout llImgLL;
            @BindView(R.id.tip_tv)
            TextView tipTv;
            @BindView(R.id.tip_ll)
            LinearLayout tipLl;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }

    }

    //里面的listview的适配器
    public class InLinearListAdapter extends BaseAdapter {
        /**
         * Goods of one sub-order, shown as rows inside OutLinearListAdapter's nested list.
         */
        private List<OrderList2Model.ListBean.OrderListBean.GoodsListBeanX> mList = new ArrayList<>();

        public InLinearListAdapter(List<OrderList2Model.ListBean.OrderListBean.GoodsListBeanX> mList) {
            this.mList = mList;

        }

        @Override
        public int getCount() {
            return ListUtils.getSize(mList);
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
            // Same reuse pattern as OutLinearListAdapter: the holder travels with convertView as
            // its tag.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(IntegralshopAty.this).inflate(R.layout.listitem_rebate_shop_order, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Goods rows hide the total and header sections and show only the image block of the
            // shared layout.
            holder.zongji_ll.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
            holder.ll_imgLL.setVisibility(View.VISIBLE);
            // Loads the cover image into big_img with R.drawable.a_1 passed as the default image.
            ImageLoader.loadUrl2Image(IntegralshopAty.this, mList.get(position).getCover_path(), holder.big_img,
                    R.drawable.a_1);
            holder.goods_name_tv.setText(mList.get(position).getGoods_name());
            holder.goods_standant_tv.setText(mList.get(position).getGoods_attr_desc());
            // Price and quantity become text with prefixes: a price of 12.5 and quantity 2 show as
            // "￥12.5" and "x2".
            holder.goods_price_tv.setText("￥" + mList.get(position).getPrice());
            holder.goods_num_tv.setText("x" + mList.get(position).getQuantity());
            holder.space_view.setVisibility(View.GONE);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.space_view)
            View space_view;
            @BindView(R.id.tv_sn_name)
            TextView tv_sn_name;
            @BindView(R.id.sn_tv)
            TextView snTv;
            @BindView(R.id.status_tv)
            TextView statusTv;
            @BindView(R.id.ll)
            LinearLayout ll;
            @BindView(R.id.llv)
            LinearListView llv;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.cancel_btn)
            Button cancelBtn;
            @BindView(R.id.pay_fbtn)
            FButton payFbtn;
            @BindView(R.id.list_list_ll)
            LinearLayout listListLl;
            @BindView(R.id.zongji_ll)
            LinearLayout zongji_ll;
            @BindView(R.id.big_img)
            ImageView big_img;
            @BindView(R.id.goods_name_tv)
            TextView goods_name_tv;
            @BindView(R.id.goods_standant_tv)
            TextView goods_standant_tv;
            @BindView(R.id.goods_price_tv)
            TextView goods_price_tv;
            @BindView(R.id.goods_num_tv)
            TextView goods_num_tv;
            @BindView(R.id.ll_imgLL)
            LinearLayout ll_imgLL;
            @BindView(R.id.tip_tv)
            TextView tipTv;
            @BindView(R.id.tip_ll)
            LinearLayout tipLl;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

              /*里面嵌套的linearlist的适配器*/

    public class InLinearListAdapter2 extends BaseAdapter {
        /**
         * Goods of a single order with no master id; rendering matches InLinearListAdapter field
         * by field, only the element type differs.
         */
        private List<OrderList2Model.ListBean.GoodsListBean> mList = new ArrayList<>();

        public InLinearListAdapter2(List<OrderList2Model.ListBean.GoodsListBean> mList) {
            this.mList = mList;

        }

        @Override
        public int getCount() {
            return ListUtils.getSize(mList);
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
            // Same view reuse and section hiding as InLinearListAdapter.getView.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(IntegralshopAty.this).inflate(R.layout.listitem_rebate_shop_order, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.zongji_ll.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
            holder.ll_imgLL.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl2Image(IntegralshopAty.this, mList.get(position).getCover_path(), holder.big_img,
                    R.drawable.a_1);
            holder.goods_name_tv.setText(mList.get(position).getGoods_name());
            holder.goods_standant_tv.setText(mList.get(position).getGoods_attr_desc());
            holder.goods_price_tv.setText("￥" + mList.get(position).getPrice());
            holder.goods_num_tv.setText("x" + mList.get(position).getQuantity());
            holder.space_view.setVisibility(View.GONE);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.space_view)
            View space_view;
            @BindView(R.id.tv_sn_name)
            TextView tv_sn_name;
            @BindView(R.id.sn_tv)
            TextView snTv;
            @BindView(R.id.status_tv)
            TextView statusTv;
            @BindView(R.id.ll)
            LinearLayout ll;
            @BindView(R.id.llv)
            LinearListView llv;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.cancel_btn)
            Button cancelBtn;
            @BindView(R.id.pay_fbtn)
            FButton payFbtn;
            @BindView(R.id.list_list_ll)
            LinearLayout listListLl;
            @BindView(R.id.zongji_ll)
            LinearLayout zongji_ll;
            @BindView(R.id.big_img)
            ImageView big_img;
            @BindView(R.id.goods_name_tv)
            TextView goods_name_tv;
            @BindView(R.id.goods_standant_tv)
            TextView goods_standant_tv;
            @BindView(R.id.goods_price_tv)
            TextView goods_price_tv;
            @BindView(R.id.goods_num_tv)
            TextView goods_num_tv;
            @BindView(R.id.ll_imgLL)
            LinearLayout ll_imgLL;
            @BindView(R.id.tip_tv)
            TextView tipTv;
            @BindView(R.id.tip_ll)
            LinearLayout tipLl;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }


    /**
     * 加载更多的监听事件
     */
    @Override
    public void onLoadMore() {
        // Advances the presenter's page before requesting: after a refresh sets page 1, the first
        // load-more asks for page 2 with the same status and fixed third argument as onRefresh.
        presenter.setP(presenter.getP() + 1);
        presenter.getOrderList(DataSet.getInstance().getUser().getM_id(), mStatus, "2", presenter.getP());
    }

    @Override
    public void onRefresh() {
        // Resets paging to page 1 and requests the current status; tab switches, onResume and
        // freshView all come through here.
        presenter.setP(1);
        presenter.getOrderList(DataSet.getInstance().getUser().getM_id(), mStatus, "2", presenter.getP());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every tracked timer while the screen is hidden but keeps the list; once the
        // refresh from onResume reaches setData, the timers are stopped and cleared, and rebinding
        // starts new ones.
        for (CountDownUtils mCountDownUtil : mCountDownUtils) {
            if (mCountDownUtil != null) {
                mCountDownUtil.finishDountDown();
            }
        }
    }

}
