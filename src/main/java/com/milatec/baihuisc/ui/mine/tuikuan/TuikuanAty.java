/*
 * Shows the refund orders of DataSet's user for one mall type as a pull-to-refresh, load-more
 * list. onResume and onRefresh reset the page to 1 and onLoadMore advances it. requestList then
 * posts the page through mCsListInterface and rebuilds mModel, replacing it on page 1 and
 * appending otherwise, and hands it to SwipeAdapter. Each order row picks its buttons from the
 * order and refund status, nests an InLinearListAdapter2 for its goods, and may run a
 * CountDownUtils timer that setData and onPause can stop. The cancel-refund action reloads the
 * list by calling onResume.
 */
package com.milatec.baihuisc.ui.mine.tuikuan;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.CountDownUtils;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.orderInfo1.CsListModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.complainorefund.ComplainOrRefundAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TuikuanAty extends BaseAty implements OnRefreshListener, OnLoadMoreListener{
    @BindView(R.id.swipe)
    SwipeToLoadRecyclerView swipe;

    SwipeAdapter mSwipeAdapter;
    /**
     * Page number sent as p, starting at 1. onResume and onRefresh reset it to 1, and each
     * load-more raises it by one.
     */
    private int p = 1;
    /**
     * Every order loaded so far. After the first response, SwipeAdapter.setData points the
     * adapter's model at this same list, so what is added here is what the rows show once
     * notifyDataSetChanged runs.
     */
    private List<CsListModel.ListBean> mModel = new ArrayList<>();

    /**
     * Mall type from the intent extra, sent with each list request. "1" makes rows show the order
     * number and yuan prices and hides the complaint button; any other value, including null from
     * a missing extra, shows the shop name and points prices.
     */
    private String mMall_type;
    /**
     * Countdowns started while binding rows are kept here until replaced, so onPause and setData
     * can stop them all.
     */
    private List<CountDownUtils> mCountDownUtils = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // swipe is dereferenced right after super.onCreate, so it has to be bound by the time that
        // call returns.
        super.onCreate(savedInstanceState);
        setTitle("退款");
        mSwipeAdapter = new SwipeAdapter();
        swipe.setAdapter(mSwipeAdapter);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadMoreListener(this);

        // Read before any request is made, since the first request comes from onResume, which runs
        // after onCreate.
        mMall_type = getIntent().getStringExtra("mall_type");
    }


    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_tuikuan;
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
        // Going through onResume reuses its reset and request, so a refresh always reloads page 1
        // and replaces mModel.
        p = 1;
        onResume();

    }

    @Override
    public void onLoadMore() {
        // Advances first so requestList sends the next page. For example, p goes from 1 to 2 and
        // that response is appended to mModel.
        p++;
        requestList();
    }

    //获取csList的p接口
    interface CsListInterface{
        /**
         * Callback that receives the data of one csList response.
         */
        interface OnRequestFinishedListener{
            void csListFinished(CsListModel model);
        }

        void csList(String m_id, String mall_type, int p, OnRequestFinishedListener listener);
    }

    /**
     * Posts m_id, mall_type and the page, as a string, to OrderInfo/csList. The listener is called
     * only from ApiListener.onComplete and gets the response's data.
     */
    private CsListInterface mCsListInterface = new CsListInterface() {
        @Override
        public void csList(String m_id, String mall_type, int p, final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("mall_type", mall_type);
            params.put("p", String.valueOf(p));
            ApiTool<MilaTecResponse<CsListModel>> mHttpTool = new ApiTool<>();
            mHttpTool.postApi("OrderInfo/csList", params, new ApiListener<MilaTecResponse<CsListModel>>() {
                @Override
                public void onComplete(MilaTecResponse<CsListModel> csListModelMilaTecResponse, Call call, Response response) {
                    listener.csListFinished(csListModelMilaTecResponse.getData());
                }
            });
        }
    };

    interface OrderInfoInterface{

        interface OnRequestFinishedListener{
            void cancelRefundFinished(String message);
        }

        void cancelRefund(String m_id,String order_id,OnRequestFinishedListener listener);
    }

    /**
     * Posts m_id and order_id to OrderInfo/cancelRefund and hands the response message to the
     * listener. Its one caller in this class ignores the message and reloads the list.
     */
    private OrderInfoInterface mOrderInfoInterface = new OrderInfoInterface() {
        @Override
        public void cancelRefund(String m_id, String order_id, final OnRequestFinishedListener listener) {
            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("order_id", order_id);
            ApiTool<MilaTecResponse<String>> mHttpTool = new ApiTool<>();
            mHttpTool.postApi("OrderInfo/cancelRefund", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    listener.cancelRefundFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    public class SwipeAdapter extends RecyclerView.Adapter<SwipeAdapter.ViewHolder> {

        /**
         * Rows currently shown. It is empty until the first setData, after which it is the
         * activity's mModel list itself.
         */
        private List<CsListModel.ListBean> model = new ArrayList<>();

        /**
         * Stops every tracked timer before swapping the data, because all rows are about to be
         * rebound and each bind with a countdown starts a new timer. After the clear, a holder's
         * next bind still stops its old timer through its own field, and its remove call simply
         * finds nothing.
         */
        public void setData(List<CsListModel.ListBean> model) {
            for (CountDownUtils countDownUtils : mCountDownUtils) {
                if (countDownUtils!=null){
                    countDownUtils.finishDountDown();

                }
            }
            mCountDownUtils.clear();
            this.model = model;
            notifyDataSetChanged();
        }

        @Override
        public SwipeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the same row layout that InLinearListAdapter2 uses. Each adapter shows or
            // hides different parts of it.
            View view = LayoutInflater.from(TuikuanAty.this).inflate(R.layout.listitem_rebate_shop_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SwipeAdapter.ViewHolder holder, final int position) {

            // Both buttons start hidden, so a status not handled below shows none. Button text and
            // listeners set below stay on a recycled holder until another bind overwrites them.
            holder.mCancelBtn.setVisibility(View.GONE);
            holder.mPayFbtn.setVisibility(View.GONE);
            switch (model.get(position).getStatus()) {//退款 退款结果
                case "7":
                    holder.mStatusTv.setText(model.get(position).getRefund_info().getRefund_status_name());
                    // Refund status "7" first shows both buttons and puts a cancel-refund action
                    // on the pay button. The shop attitude checks below may replace that action,
                    // so it survives only when shop_attitude is neither "1" nor "2".
                    if (TextUtils.equals("7", model.get(position).getRefund_info().getRefund_status())) {//退款中
                        holder.mCancelBtn.setVisibility(View.VISIBLE);
                        holder.mPayFbtn.setVisibility(View.VISIBLE);
                        holder.mCancelBtn.setText("投诉");
                        holder.mPayFbtn.setText("取消申请");
                        holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(null, "您确定要取消退款吗？", "确定", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Posts the cancellation for the order at the position
                                        // captured at bind time, then reloads page 1 through
                                        // onResume whatever message comes back.
                                        mOrderInfoInterface.cancelRefund(DataSet.getInstance().getUser().getM_id(), model.get(position).getOrder_id(), new OrderInfoInterface.OnRequestFinishedListener() {
                                            @Override
                                            public void cancelRefundFinished(String message) {

                                                onResume();
                                            }
                                        });
                                    }
                                }, null);
                            }
                        });

                        // Shop attitude "1" keeps the label but swaps the click action for a
                        // toast.
                        if (TextUtils.equals("1", model.get(position).getRefund_info().getShop_attitude())) {//1 未判断状态
                            holder.mCancelBtn.setVisibility(View.VISIBLE);
                            holder.mPayFbtn.setVisibility(View.VISIBLE);
                            holder.mPayFbtn.setText("取消申请");
                            holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showToast("未判断状态");

                                }
                            });
                        }else if (TextUtils.equals("2", model.get(position).getRefund_info().getShop_attitude())) {
                            // Shop attitude "2" relabels the pay button so that it opens
                            // ComplainOrRefundAty with type "1" for this order.
                            holder.mCancelBtn.setVisibility(View.VISIBLE);
                            holder.mPayFbtn.setVisibility(View.VISIBLE);
                            holder.mPayFbtn.setText("继续申请");
                            holder.mPayFbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "1");//退款
                                    bundle.putString("order_id", model.get(position).getOrder_id());
                                    bundle.putString("newjob", "1");
                                    bundle.putString("mall_type", mMall_type);
                                    startActivity(ComplainOrRefundAty.class, bundle);
                                }
                            });
                        }

                        // is_complain "0" enables the complaint button with a complaint action;
                        // any other value shows it grey and disabled. Enabled state and colour
                        // persist on recycled holders, so this branch sets them back explicitly.
                        if (TextUtils.equals("0", model.get(position).getIs_complain())) {//是否  有在投诉
                            holder.mCancelBtn.setText("投诉");
                            holder.mCancelBtn.setTextColor(Color.parseColor("#656565"));
                            holder.mCancelBtn.setEnabled(true);
                            holder.mCancelBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "2");//投诉
                                    // Reads mModel rather than model. After setData these are the
                                    // same list, so the order id matches the row.
                                    bundle.putString("order_id", mModel.get(position).getOrder_id());
                                    bundle.putString("newjob", "1");
                                    bundle.putString("mall_type", mMall_type);
                                    startActivity(ComplainOrRefundAty.class, bundle);
                                }
                            });
                        } else {//有在投诉
                            holder.mCancelBtn.setText("已投诉");
                            holder.mCancelBtn.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.mCancelBtn.setEnabled(false);

                        }
                    } else if (TextUtils.equals("8", model.get(position).getRefund_info().getRefund_status())) {
                        // Refund status "8" explicitly keeps both buttons hidden.
                        holder.mCancelBtn.setVisibility(View.GONE);
                        holder.mPayFbtn.setVisibility(View.GONE);
                    }

                    break;
            }

            // A new nested adapter is made on each bind from this order's goods list, so the goods
            // rows always match the bound order.
            InLinearListAdapter2 inLinearListAdapter = new InLinearListAdapter2(model.get(position).getGoods_list());
            holder.mLlv.setAdapter(inLinearListAdapter);
            holder.zongji_ll.setVisibility(View.VISIBLE);
            holder.ll.setVisibility(View.VISIBLE);
            holder.tv_sn_name.setVisibility(View.GONE);
            // Sets the status text for every row, including statuses outside the switch. For
            // status "7" this repeats the value set above.
            holder.mStatusTv.setText(model.get(position).getRefund_info().getRefund_status_name());
            holder.mPriceTv.setText("￥"+model.get(position).getPay_amounts());
            holder.new_down_time_tv.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            // Mall type "1" hides the complaint button after the switch, overriding what status
            // "7" decided, so only the pay button can show for these orders.
            if (TextUtils.equals("1", mMall_type)) {//订单
                holder.mSnTv.setText("订单编号:" + model.get(position).getOrder_sn());//订单号
                holder.mCancelBtn.setVisibility(View.GONE);
                // Tapping any goods row opens the detail of the whole order. position1 is ignored,
                // and the order's status, id and current status text are passed instead.
                holder.mLlv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position1, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "RebateShopAty");
                        bundle.putString("new", "new");
                        bundle.putString("status_name", holder.mStatusTv.getText().toString());
                        bundle.putString("status", model.get(position).getStatus());
                        bundle.putString("order_id", model.get(position).getOrder_id());
                        startActivity(MineOrderDetaiAty.class, bundle);
                    }
                });
            } else {//积分订单
                // Other mall types head the row with the shop name, keep the complaint button as
                // the switch left it, and open the detail with a different flag and no status
                // text.
                holder.mSnTv.setText(model.get(position).getShop_name());
                holder.mLlv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position1, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "TuikuanAty");
                        bundle.putString("status", model.get(position).getStatus());
                        bundle.putString("order_id", model.get(position).getOrder_id());
                        startActivity(MineOrderDetaiAty.class, bundle);
                    }
                });
            }


            // A recycled holder may still carry the timer from the row it showed before. Stopping
            // and removing it here keeps that timer from writing into this row's new_down_time_tv.
            if (holder.countDownUtils != null) {
                holder.countDownUtils.finishDountDown();
                mCountDownUtils.remove(holder.countDownUtils);
                holder.countDownUtils = null;
            }
            // A count_down_7 of "0" shows no countdown. Any other value starts a timer with that
            // string, the target text view, and the prefix and finish texts.
            if (TextUtils.equals("0", model.get(position).getCount_down_7())) {
                holder.view.setVisibility(View.GONE);
                holder.new_down_time_tv.setVisibility(View.GONE);
            }else {
                holder.view.setVisibility(View.VISIBLE);
                holder.new_down_time_tv.setVisibility(View.VISIBLE);
                CountDownUtils countDownUtils = new CountDownUtils();
                // The holder keeps its timer so the next bind of this row stops and removes it
                // from mCountDownUtils.
                mCountDownUtils.add(countDownUtils);
                holder.countDownUtils = countDownUtils;
                // The finish callback hides the countdown views of the holder captured here.
                countDownUtils.go(model.get(position).getCount_down_7(),holder.new_down_time_tv,TuikuanAty.this, "倒计时：", "结束，自动退款", new CountDownUtils.CountDownFinishedToRefreshListener() {
                    @Override
                    public void countDownFinished() {
                        holder.view.setVisibility(View.GONE);
                        holder.new_down_time_tv.setVisibility(View.GONE);

                    }
                });
            }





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
            @BindView(R.id.tv_sn_name)
            TextView tv_sn_name;
            @BindView(R.id.space_view)
            View space_view;
            @BindView(R.id.zongji_ll)
            LinearLayout zongji_ll;
            @BindView(R.id.new_down_time_tv)
            TextView new_down_time_tv;
            @BindView(R.id.view)
            View view;
            /**
             * Timer started by the last bind of this holder, or null. It is not a bound view, so
             * the binding class leaves it alone.
             */
            CountDownUtils countDownUtils;
            public ViewHolder(View view) {
                super(view);
                // Binds the annotated fields from the row view. The Unbinder returned here is not
                // kept.
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }



    }

    /**
     * Lists one order's goods inside the order row's LinearListView, reusing the order row layout
     * with its order-level parts hidden.
     */
    public class InLinearListAdapter2 extends BaseAdapter {

        private List<CsListModel.ListBean.GoodsListBean> mList = new ArrayList<>();

        public InLinearListAdapter2(List<CsListModel.ListBean.GoodsListBean> list) {
            // Keeps the caller's list itself. A new adapter is created for each bind, so a list is
            // never shared across rows.
            mList = list;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(mList);
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // convertView reuse: a new row gets a holder stored as its tag, and a reused row gets
            // its holder back from that tag.
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(TuikuanAty.this).inflate(R.layout.listitem_rebate_shop_order, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Hides the order-level parts of the shared layout so only the goods image, name,
            // spec, price and quantity show.
            holder.zongji_ll.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
            holder.ll_imgLL.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl2Image(TuikuanAty.this, mList.get(i).getCover_path(), holder.big_img,R.drawable.a_1);
            holder.goods_name_tv.setText(mList.get(i).getGoods_name());
            holder.goods_standant_tv.setText(mList.get(i).getGoods_attr_desc());
            // Mall type "1" shows the price in yuan; other types show the points price with the 积分
            // suffix.
            if (TextUtils.equals("1", mMall_type)) {//订单
                holder.goods_price_tv.setText("￥" + mList.get(i).getPrice());
            } else {
                holder.goods_price_tv.setText(mList.get(i).getItg_price() + "积分");
            }
            holder.goods_num_tv.setText("x" + mList.get(i).getQuantity());
            holder.space_view.setVisibility(View.GONE);

            return view;
        }

        class ViewHolder {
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
            @BindView(R.id.zongji_ll)
            LinearLayout zongji_ll;
            @BindView(R.id.list_list_ll)
            LinearLayout listListLl;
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
            @BindView(R.id.tip_tv)
            TextView tipTv;
            @BindView(R.id.tip_ll)
            LinearLayout tipLl;
            @BindView(R.id.ll_imgLL)
            LinearLayout ll_imgLL;
            @BindView(R.id.space_view)
            View space_view;
            @BindView(R.id.tv_sn_name)
            TextView tv_sn_name;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, so items from later pages are dropped
        // until the user loads more again.
        p = 1;
        requestList();
    }

    private void requestList() {
        // Captured so the response is handled as the page that was asked for even if p changes
        // meanwhile. For example, pages 1 then 2 give page 1's items followed by page 2's.
        final int page = p;
        mCsListInterface.csList(DataSet.getInstance().getUser().getM_id(), mMall_type, page, new CsListInterface.OnRequestFinishedListener() {
            @Override
            public void csListFinished(CsListModel model) {
                if (page == 1) {
                    mModel.clear();
                    mModel.addAll(model.getList());
                }
                else {
                    mModel.addAll(model.getList());
                }
                // Passes mModel itself, so the adapter and activity share one list. setData also
                // stops all row timers before the rebind.
                mSwipeAdapter.setData(mModel);
                swipe.stopLoadMore();
                // Both indicators are stopped because the same handler serves refresh and
                // load-more.
                swipe.stopRefreshing();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops all tracked timers while the screen is hidden but keeps them in mCountDownUtils.
        // Once the reload from onResume gets its response, setData stops and clears them before
        // new ones start.
        for (CountDownUtils countDownUtils : mCountDownUtils) {
            if (countDownUtils!=null){
                countDownUtils.finishDountDown();
            }
        }
    }
}
