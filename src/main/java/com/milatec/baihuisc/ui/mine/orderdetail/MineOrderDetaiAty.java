/*
 * Shows one order's details and changes the buttons at the bottom to match the order's status and
 * the screen it was opened from. The presenter loads the order in onResume and hands the result to
 * showDetail, which fills the text fields and the goods list. showDetail then reuses the same
 * three buttons (complainBtn, cancelOrderTv, payTv) with different labels and actions for each
 * status. Those actions call the presenter back or open the payment, comment, complaint/refund,
 * goods, shop or logistics screens. Reading the intent extras "flag", "order_id", "status", "new"
 * and "status_name" several times decides which branch runs at each step.
 */
package com.milatec.baihuisc.ui.mine.orderdetail;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.baihui.payment.PaymentAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.mine.artical.ArticalAty;
import com.milatec.baihuisc.ui.mine.comment.CommentAty;
import com.milatec.baihuisc.ui.mine.complainorefund.ComplainOrRefundAty;
import com.milatec.baihuisc.ui.mine.logisticsinformation.LogisticsInformationAty;
import com.milatec.frame.image.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Works as the view half of a presenter pair: presenter calls such as getOrderDetail, csDetail,
 * toCancelOrder, toSignFor, toOrderDel and cancelRefund are expected to report back through
 * showDetail, freshView, viewCancelRefund and onToPay.
 */
public class MineOrderDetaiAty extends BaseAty<MineOrderDetaiAtyView, MineOrderDetaiAtyPresneterImpI> implements MineOrderDetaiAtyView {

    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.llv)
    LinearListView llv;
    @BindView(R.id.address_name_tv)
    TextView addressNameTv;
    @BindView(R.id.address_tel_tv)
    TextView addressTelTv;
    @BindView(R.id.address_address_tv)
    TextView addressAddressTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.logistics_sn_tv)
    TextView logisticsSnTv;
    @BindView(R.id.order_sn_tv)
    TextView orderSnTv;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.pay_way_tv)
    TextView payWayTv;
    @BindView(R.id.cancel_order_tv)
    Button cancelOrderTv;
    @BindView(R.id.pay_tv)
    FButton payTv;
    @BindView(R.id.bz_tv)
    TextView bzTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.fl_tv)
    TextView flTv;
    @BindView(R.id.zqyh_tv)
    TextView zqyh_tv;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.logistics_information_ll)
    LinearLayout logisticsInformationLl;
    @BindView(R.id.shangpinqingdan_view)
    View shangpinqingdan_view;

    /**
     * Created in onCreate before any data arrives, so showDetail can always call setData on it.
     */
    private LinearListViewAdapter mLinearListViewAdapter;
    @BindView(R.id.shiyongjin_ll)
    LinearLayout mShiyongjinLl;
    @BindView(R.id.complain_btn)
    Button complainBtn;
    @BindView(R.id.bottom_ll3)
    LinearLayout bottom_ll3;
    @BindView(R.id.zqyh_ll)
    LinearLayout zqyh_ll;
    @BindView(R.id.shiyongjin_tv)
    TextView mShiyongjinTv;
    @BindView(R.id.wulie_shopname_ll)
    LinearLayout wulie_shopname_ll;
    @BindView(R.id.goods_list_tv)
    TextView goodsListTv;
    @BindView(R.id.tv_under_name_1)
    TextView tv_under_name_1;
    @BindView(R.id.tv_under_name_2)
    TextView tv_under_name_2;
    @BindView(R.id.tv_under_name_3)
    TextView tv_under_name_3;
    @BindView(R.id.tv_under_3)
    TextView tv_under_3;
    @BindView(R.id.fh_time)
    TextView fh_time;
    @BindView(R.id.btn_ll)
    LinearLayout btn_ll;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    /**
     * Chooses which request onResume sends for the "TuikuanAty" flag: 0 calls csDetail and 1 calls
     * getOrderDetail. viewCancelRefund switches it from 0 to 1, and nothing here sets it back.
     */
    private int isCancelRefund = 0;
    /**
     * Saved from the last model given to showDetail, so the logistics click handlers send the
     * number of the order currently shown, not the one from when the listener was attached.
     */
    private String logistics_number;
    /**
     * Fills the goods rows of the LinearListView from the model's goods list; rows are found by
     * position only.
     */
    public class LinearListViewAdapter extends BaseAdapter {

        private List<OrderDetailModel.GoodsListBean> mGoodsListBeen = new ArrayList<>();

        public LinearListViewAdapter() {

        }


        /**
         * Keeps a reference to the caller's list, not a copy, so later changes to that list show
         * up on the next redraw.
         */
        public void setData(List<OrderDetailModel.GoodsListBean> goodsListBeen) {

            mGoodsListBeen = goodsListBeen;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Gets the row count through ListUtils.getSize rather than size(), so the row count
            // comes from that helper rather than from the list directly.
            return ListUtils.getSize(mGoodsListBeen);
        }

        /**
         * No row object or id is given out; the click handler in showDetail reads the goods id
         * from model.getGoods_list() at the clicked position.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard holder pattern: a fresh row is inflated and tagged with its holder, and a
            // recycled row gets its holder back from the tag, so findViewById-style binding
            // happens once per row view.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(MineOrderDetaiAty.this).inflate(R.layout.listitem_listitem_rebate_shop_order, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ImageLoader.loadUrl2Image(MineOrderDetaiAty.this, mGoodsListBeen.get(position).getCover_path(), holder.coverImg, R.drawable.a_1);
            holder.nameTv.setText(mGoodsListBeen.get(position).getGoods_name());
            holder.standandTv.setText(mGoodsListBeen.get(position).getGoods_attr_desc());
            // Every flag gets the price with a yuan sign in front, for example price "12.50" shows
            // as "￥12.50".
            if (TextUtils.equals("RebateShopAty", getIntent().getStringExtra("flag"))) {
                holder.priceTv.setText("￥"+mGoodsListBeen.get(position).getPrice());
            } else {
                holder.priceTv.setText("￥"+mGoodsListBeen.get(position).getPrice());
            }

            // Quantity is shown with an "x" in front, for example quantity 3 becomes "x3".
            holder.numTv.setText("x" + mGoodsListBeen.get(position).getQuantity());
            // The row layout's name-and-status block is always hidden on this screen, so only
            // cover, name, attributes, price and count show.
            holder.name_and_status_ll.setVisibility(View.GONE);
            return convertView;
        }

        /**
         * Binds the row's views once through ButterKnife and scales the layout with AutoUtils so
         * recycled rows keep the adapted sizes.
         */
        class ViewHolder {
            @BindView(R.id.cover_img)
            ImageView coverImg;
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.standand_tv)
            TextView standandTv;
            @BindView(R.id.num_tv)
            TextView numTv;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.name_and_status_ll)
            LinearLayout name_and_status_ll;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                AutoUtils.auto(view);//布局适配
            }
        }
    }


    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_mine_order_detai;
    }

    @Override
    protected void initialized() {
    }

    /**
     * A new presenter instance is returned on each call; the base class stores it in the presenter
     * field used throughout.
     */
    @Override
    protected MineOrderDetaiAtyPresneterImpI getPresenter() {
        return new MineOrderDetaiAtyPresneterImpI();
    }

    /**
     * Left empty because loading happens in onResume, which also reloads after returning from the
     * payment, refund or comment screens.
     */
    @Override
    protected void requestData() {

    }

    /**
     * The bound views are used right after super.onCreate, so they must be bound by the time it
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        // The logistics row starts hidden and is only shown later by showDetail for
        // "IntegralshopAty" orders with status "3" or "4".
        logisticsInformationLl.setVisibility(View.GONE);
        mLinearListViewAdapter = new LinearListViewAdapter();
        llv.setAdapter(mLinearListViewAdapter);
        // The rebate-shop flag hides the shop name and the platform-discount row, the
        // integral-shop flag shows the discount row, and any other flag leaves both as the layout
        // defines them.
        if (TextUtils.equals("RebateShopAty", getIntent().getStringExtra("flag"))) {
            shopNameTv.setVisibility(View.GONE);
            zqyh_ll.setVisibility(View.GONE);
        } else if (TextUtils.equals("IntegralshopAty", getIntent().getStringExtra("flag"))) {
            zqyh_ll.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The help menu item only appears for the "TuikuanAty" flag.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (TextUtils.equals("TuikuanAty", getIntent().getStringExtra("flag"))) {
            getMenuInflater().inflate(R.menu.menu_problem, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens the article screen with flag "order_7" only when the screen came from "TuikuanAty" and
     * the help item was picked; the super call runs in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (TextUtils.equals("TuikuanAty", getIntent().getStringExtra("flag"))) {
            if (item.getItemId() == R.id.menu_problem) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "order_7");
                startActivity(ArticalAty.class, bundle);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests fresh data on every resume, so coming back from another screen always redraws the
     * order. The "|" in the condition evaluates both equals calls, which has no side effect here.
     * A flag outside the three known values sends no request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.equals("RebateShopAty", getIntent().getStringExtra("flag")) | TextUtils.equals("IntegralshopAty", getIntent().getStringExtra("flag")))

        {
            presenter.getOrderDetail(DataSet.getInstance().getUser().getM_id(), getIntent().getStringExtra("order_id"));
        } else if (TextUtils.equals("TuikuanAty", getIntent().getStringExtra("flag"))) {
            // A refund-list order first loads through csDetail; once a refund has been withdrawn
            // it loads as a plain order through getOrderDetail.
            if (isCancelRefund == 0) {
                presenter.csDetail(DataSet.getInstance().getUser().getM_id(), getIntent().getStringExtra("order_id"));
            } else if (isCancelRefund == 1) {
                presenter.getOrderDetail(DataSet.getInstance().getUser().getM_id(), getIntent().getStringExtra("order_id"));
            }
        }
    }

    /**
     * The default click routes bound by ButterKnife. Complaints open with no extras here. A view
     * keeps only one click listener, so once showDetail gives complainBtn or the logistics row its
     * own listener, that listener takes over from this route.
     */
    @Override
    @OnClick({R.id.complain_btn, R.id.logistics_information_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complain_btn:
                startActivity(ComplainOrRefundAty.class, null);
                break;
            case R.id.logistics_information_ll:
                Bundle bundle = new Bundle();
                bundle.putString("logistics_number", logistics_number);
                startActivity(LogisticsInformationAty.class, bundle);
                break;
        }
    }

    /**
     * Runs in three stages. It fills the fields shared by every order, then sets the totals for
     * the flag, then sets up the buttons in a switch on model.getStatus(). It may run again on
     * each resume. Each case sets only the views it names, so any view it leaves alone keeps its
     * state from the layout or from an earlier call.
     */
    @Override
    public void showDetail(final OrderDetailModel model) {
        fh_time.setText(model.getDelivery_time());
        // Uses the "status" extra from the intent, not the model's status, to hide ll3 for status
        // "11" or "1" and show it otherwise.
        if (TextUtils.equals(getIntent().getStringExtra("status"), "11") | TextUtils.equals(getIntent().getStringExtra("status"), "1")) {
            ll3.setVisibility(View.GONE);
        } else {
            ll3.setVisibility(View.VISIBLE);
        }
        logistics_number = model.getLogistics_number();
        mLinearListViewAdapter.setData(model.getGoods_list());
        // Replaced on every showDetail call and captures this model. The integral-shop and
        // refund-list flags open the goods detail screen from the integral package. The
        // rebate-shop flag opens the goods detail screen from the baihui package. Any other flag
        // does nothing.
        llv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                if (TextUtils.equals("TuikuanAty", getIntent().getStringExtra("flag")) | TextUtils.equals("IntegralshopAty", getIntent().getStringExtra("flag")))

                {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", model.getGoods_list().get(position).getGoods_id());
                    startActivity(GoodsDetailAty.class, bundle);
                } else if (TextUtils.equals("RebateShopAty", getIntent().getStringExtra("flag"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", model.getGoods_list().get(position).getGoods_id());
                    startActivity(com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty.class, bundle);
                }

            }
        });
        // Platform discount is shown as a deduction, for example amount "5" becomes "-￥5".
        zqyh_tv.setText("-￥" + model.getPlat_discount_amounts());
        addressNameTv.setText(model.getContacts());
        addressTelTv.setText(model.getMobile());
        // The parts are joined with no separators: province "A", district "B" and address "C" show
        // as "ABC".
        addressAddressTv.setText(model.getProvince_name() + model.getDistrict_name() + model.getAddress());
        orderSnTv.setText(model.getOrder_sn());
        orderStateTv.setText(model.getStatus_name());
        payWayTv.setText(model.getPayment_name());
        // A remark that StringUtils treats as empty is replaced by a fixed "no remark" text.
        bzTv.setText(StringUtils.isEmpty(model.getRemark()) ? "暂无备注" : model.getRemark());
        // Default labels for the three summary rows (goods total, freight, full-reduction
        // discount); the rebate-shop branch below renames the first two.
        tv_under_name_1.setText("商品总计");
        tv_under_name_2.setText("运费");
        tv_under_name_3.setText("满减优惠");
        // Integral-shop and refund-list orders share one layout of totals: goods, freight, the
        // full-reduction discount as a deduction, and the amount paid. The goods-list title, its
        // divider and the logistics row are hidden, and tapping the shop name opens that shop by
        // its id.
        if (TextUtils.equals("IntegralshopAty", getIntent().getStringExtra("flag")) | TextUtils.equals("TuikuanAty", getIntent().getStringExtra("flag"))) {

            totalTv.setText("￥" + model.getGoods_amounts());
            flTv.setText("￥" + model.getFreight_amounts());
            tv_under_3.setText("-￥" + model.getFull2cut_amounts());
            payMoneyTv.setText("￥" + model.getPay_amounts());
            goodsListTv.setVisibility(View.GONE);
            shangpinqingdan_view.setVisibility(View.GONE);
            logisticsInformationLl.setVisibility(View.GONE);
            shopNameTv.setText(model.getShop_name());
            shopNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", model.getShop_id());
                    startActivity(BusinessDetailAty.class, bundle);
                }
            });
        } else if (TextUtils.equals("RebateShopAty", getIntent().getStringExtra("flag"))) {

            // Rebate-shop orders reuse the second summary row for the rebate quota total instead
            // of freight, and hide bottom_ll3.
            tv_under_3.setText("-￥" + model.getFull2cut_amounts());
            payMoneyTv.setText("￥" + model.getPay_amounts());
            tv_under_name_1.setText("总计");
            tv_under_name_2.setText("返利");
            totalTv.setText("￥" + model.getGoods_amounts());
            flTv.setText("￥" + model.getRbt_quota_total());
            tv_under_name_1.setVisibility(View.VISIBLE);
            tv_under_name_2.setVisibility(View.VISIBLE);
            bottom_ll3.setVisibility(View.GONE);

        }
        orderTime.setText(model.getCreate_time());
        // Switches on the model's status, not the intent's "status" extra. The inline comments
        // name the status codes. A code with no case here leaves the buttons as they were.
        switch (model.getStatus())

        {
            // Status "11" shows one button that deletes the order after the user confirms in a
            // dialog; the dialog's cancel side has no listener.
            case "11":
                complainBtn.setVisibility(View.GONE);
                cancelOrderTv.setVisibility(View.GONE);
                payTv.setVisibility(View.VISIBLE);
                payTv.setText("删除订单");
                payTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog("", "确认要删除该订单吗？", "确认", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.toOrderDel(DataSet.getInstance().getUser().getM_id(), getIntent().getStringExtra("order_id"));
                            }
                        }, null);

                    }
                });
                break;
            // Only the rebate shop offers pay and cancel here. Pay goes to presenter.onToPayClick,
            // which is expected to answer through onToPay. The integral shop hides the whole
            // button bar.
            case "1": //待付款
                if (TextUtils.equals("RebateShopAty", getIntent().getStringExtra("flag"))) {
                    complainBtn.setVisibility(View.GONE);
                    cancelOrderTv.setVisibility(View.VISIBLE);
                    payTv.setVisibility(View.VISIBLE);
                    cancelOrderTv.setText("取消订单");
                    payTv.setText("支付");
                    payTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onToPayClick(getIntent().getStringExtra("order_id"), "1");
                        }
                    });
                } else if (TextUtils.equals("IntegralshopAty", getIntent().getStringExtra("flag"))) {
                    payTv.setVisibility(View.GONE);
                    cancelOrderTv.setVisibility(View.GONE);
                    complainBtn.setVisibility(View.GONE);
                    btn_ll.setVisibility(View.GONE);
                }
                // Attached for every flag in this case, even where the integral-shop branch has
                // hidden the button; it asks for confirmation before presenter.toCancelOrder.
                cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(null, "确认要取消该订单吗？", "确认", "再看看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.toCancelOrder(DataSet.getInstance().getUser().getM_id(), getIntent().getStringExtra("order_id"), null);
                            }
                        }, null);
                    }
                });
                break;
            // Rebate-shop orders get a single refund button on complainBtn. Integral-shop and
            // refund-list orders get complaint on cancelOrderTv and refund on payTv.
            // ComplainOrRefundAty is opened with "type" "1" from refund buttons and "2" from
            // complaint buttons.
            case "2": //2待发货
                complainBtn.setVisibility(View.GONE);
                cancelOrderTv.setVisibility(View.GONE);
                if (TextUtils.equals("RebateShopAty", getIntent().getStringExtra("flag"))) {
                    payTv.setVisibility(View.GONE);
                    btn_ll.setVisibility(View.VISIBLE);
                    complainBtn.setVisibility(View.VISIBLE);
                    complainBtn.setText("申请退款");
                    complainBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("flag", getIntent().getStringExtra("flag"));
                            bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                            startActivity(ComplainOrRefundAty.class, bundle);
                        }
                    });
                } else if (TextUtils.equals("IntegralshopAty", getIntent().getStringExtra("flag")) | TextUtils.equals("TuikuanAty", getIntent().getStringExtra("flag"))) {
                    // An is_complain value of "0" means no complaint yet, so the complaint button
                    // shows and works. Any other value, null included, shows the greyed, disabled
                    // "already complained" label and then hides the button.
                    if (TextUtils.equals("0", model.getIs_complain())) {
                        cancelOrderTv.setVisibility(View.VISIBLE);
                    } else {
                        cancelOrderTv.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals("0", model.getIs_complain())) {
                        cancelOrderTv.setText("投诉");
                        cancelOrderTv.setTextColor(Color.parseColor("#656565"));
                        cancelOrderTv.setEnabled(true);
                        cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                // The complaint bundle here takes the order id from the model,
                                // while the refund bundle below takes it from the intent extra.
                                bundle.putString("order_id", model.getOrder_id());
                                bundle.putString("newjob", "1");
                                bundle.putString("flag", getIntent().getStringExtra("flag"));
                                startActivity(ComplainOrRefundAty.class, bundle);
                            }
                        });

                    } else {
                        cancelOrderTv.setText("已投诉");
                        cancelOrderTv.setTextColor(Color.parseColor("#CCCCCC"));
                        cancelOrderTv.setEnabled(false);
                    }
                    payTv.setVisibility(View.VISIBLE);
                    payTv.setText("申请退款");
                    payTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                            bundle.putString("newjob", "1");
                            bundle.putString("flag", getIntent().getStringExtra("flag"));
                            startActivity(ComplainOrRefundAty.class, bundle);
                        }
                    });
                }
                break;
            // Shows the refund's own state instead of the order's when refund info is present.
            case "7":  //7退款中
                // Integral-shop orders, and any order without refund info, hide the buttons, keep
                // the order status text and leave the switch.
                if (TextUtils.equals("IntegralshopAty", getIntent().getStringExtra("flag")) | model.getRefund_info() == null) {
                    btn_ll.setVisibility(View.GONE);
                    orderStateTv.setText(model.getStatus_name());
                    break;
                }
                // Only reached when the flag is not "IntegralshopAty" and refund info is present,
                // so the refund getters below have an object to read.
                if (TextUtils.equals("TuikuanAty", getIntent().getStringExtra("flag")) | model.getRefund_info() != null) {
                    btn_ll.setVisibility(View.VISIBLE);
                    orderStateTv.setText(model.getRefund_info().getRefund_status_name());
                    // Refund status "7" chooses the buttons from the shop's attitude: "2" gives
                    // all three buttons, with withdraw, reapply and complain. Any value other than
                    // "1" or "2" gives withdraw on payTv and complain on cancelOrderTv.
                    if (TextUtils.equals("7", model.getRefund_info().getRefund_status())) {
                        if (TextUtils.equals("1", model.getRefund_info().getShop_attitude())) {
                            showToast("未判断状态？");
                        } else if (TextUtils.equals("2", model.getRefund_info().getShop_attitude())) {
                            complainBtn.setVisibility(View.VISIBLE);
                            cancelOrderTv.setVisibility(View.VISIBLE);
                            payTv.setVisibility(View.VISIBLE);
                            cancelOrderTv.setText("取消申请");
                            cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A withdrawal goes through presenter.cancelRefund, which is
                                    // expected to call viewCancelRefund so that the next onResume
                                    // loads with getOrderDetail.
                                    presenter.cancelRefund(DataSet.getInstance().getUser().getM_id(), model.getOrder_id());
                                }
                            });
                            payTv.setText("继续申请");
                            payTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "1");
                                    bundle.putString("order_id", model.getOrder_id());
                                    bundle.putString("newjob", "1");
                                    bundle.putString("flag", getIntent().getStringExtra("flag"));
                                    startActivity(ComplainOrRefundAty.class, bundle);
                                }
                            });
                            // Uses the same is_complain rule as status "2", applied to
                            // complainBtn.
                            if (TextUtils.equals("0", model.getIs_complain())) {
                                complainBtn.setText("投诉");
                                complainBtn.setTextColor(Color.parseColor("#656565"));
                                complainBtn.setEnabled(true);
                                complainBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", "2");
                                        bundle.putString("order_id", model.getOrder_id());
                                        bundle.putString("newjob", "1");
                                        bundle.putString("flag", getIntent().getStringExtra("flag"));
                                        startActivity(ComplainOrRefundAty.class, bundle);
                                    }
                                });
                            } else {
                                complainBtn.setText("已投诉");
                                complainBtn.setTextColor(Color.parseColor("#CCCCCC"));
                                complainBtn.setEnabled(false);
                            }
                        } else {
                            // complainBtn is hidden here, so the roles change: payTv withdraws the
                            // refund and cancelOrderTv carries the complaint action.
                            complainBtn.setVisibility(View.GONE);
                            cancelOrderTv.setVisibility(View.VISIBLE);
                            payTv.setVisibility(View.VISIBLE);
                            payTv.setText("取消申请");
                            payTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    presenter.cancelRefund(DataSet.getInstance().getUser().getM_id(), model.getOrder_id());
                                }
                            });
                            if (TextUtils.equals("0", model.getIs_complain())) {
                                cancelOrderTv.setText("投诉");
                                cancelOrderTv.setTextColor(Color.parseColor("#656565"));
                                cancelOrderTv.setEnabled(true);
                                cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", "2");
                                        bundle.putString("order_id", model.getOrder_id());
                                        bundle.putString("newjob", "1");
                                        bundle.putString("flag", getIntent().getStringExtra("flag"));
                                        startActivity(ComplainOrRefundAty.class, bundle);
                                    }
                                });
                            } else {
                                cancelOrderTv.setText("已投诉");
                                cancelOrderTv.setTextColor(Color.parseColor("#CCCCCC"));
                                cancelOrderTv.setEnabled(false);
                            }
                        }
                    } else if (TextUtils.equals("8", model.getRefund_info().getRefund_status())) {
                        btn_ll.setVisibility(View.GONE);
                    }
                    break;
                }
                break;
            // Every flag gets confirm-receipt on payTv, which calls presenter.toSignFor.
            // Rebate-shop orders also get a refund button. Integral-shop orders get refund, a
            // complaint button shown only while is_complain is "0", and the logistics row with its
            // tracking number.
            case "3": //3待收货
                complainBtn.setVisibility(View.GONE);
                cancelOrderTv.setVisibility(View.GONE);
                payTv.setVisibility(View.VISIBLE);
                payTv.setText("确认收货");
                payTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.toSignFor(DataSet.getInstance().getUser().getM_id(), getIntent().getStringExtra("order_id"));
                    }
                });
                if (TextUtils.equals("RebateShopAty", getIntent().getStringExtra("flag"))) {
                    complainBtn.setVisibility(View.VISIBLE);
                    complainBtn.setText("申请退款");
                    complainBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("flag", getIntent().getStringExtra("flag"));
                            bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                            startActivity(ComplainOrRefundAty.class, bundle);
                        }
                    });
                } else if (TextUtils.equals("IntegralshopAty", getIntent().getStringExtra("flag"))) {
                    cancelOrderTv.setVisibility(View.VISIBLE);
                    //未投诉的时候可以投诉
                    if (TextUtils.equals("0", model.getIs_complain())) {
                        complainBtn.setVisibility(View.VISIBLE);
                    } else {
                        complainBtn.setVisibility(View.GONE);
                    }
                    complainBtn.setText("投诉");
                    cancelOrderTv.setText("申请退款");
                    complainBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                            bundle.putString("newjob", "1");
                            bundle.putString("flag", getIntent().getStringExtra("flag"));
                            startActivity(ComplainOrRefundAty.class, bundle);
                        }
                    });
                    cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                            bundle.putString("newjob", "1");
                            bundle.putString("flag", getIntent().getStringExtra("flag"));
                            startActivity(ComplainOrRefundAty.class, bundle);
                        }
                    });
                    logisticsInformationLl.setVisibility(View.VISIBLE);
                    // Replaces the ButterKnife click route on this row with the same action: open
                    // the logistics screen with the saved logistics_number.
                    logisticsInformationLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("logistics_number", logistics_number);
                            startActivity(LogisticsInformationAty.class, bundle);
                        }
                    });
                    logisticsSnTv.setText(model.getLogistics_number());

                }

                break;
            // Completed orders. Rebate-shop orders offer a review while is_comm is "0"; otherwise
            // the button bar is hidden. Integral-shop orders also get refund and complaint actions
            // and the logistics row.
            case "4": //4已完成
                complainBtn.setVisibility(View.GONE);
                cancelOrderTv.setVisibility(View.GONE);
                if (TextUtils.equals("RebateShopAty", getIntent().getStringExtra("flag"))) {

                    if (TextUtils.equals("0", model.getIs_comm())) {
                        payTv.setVisibility(View.VISIBLE);
                        payTv.setText("去评价");
                    } else {
                        payTv.setVisibility(View.GONE);
                        btn_ll.setVisibility(View.GONE);
                        complainBtn.setVisibility(View.VISIBLE);
                    }
                    // Attached even when the review button has been hidden, so it only fires once
                    // is_comm is "0" and the button is visible.
                    payTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //去评论
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                            startActivity(CommentAty.class, bundle);
                        }
                    });
                } else if (TextUtils.equals("IntegralshopAty", getIntent().getStringExtra("flag"))) {
                    // Not reviewed yet: payTv is review, cancelOrderTv is refund, and complainBtn
                    // is complaint, shown only while is_complain is "0".
                    if (TextUtils.equals("0", model.getIs_comm())) {
                        complainBtn.setVisibility(View.VISIBLE);
                        payTv.setVisibility(View.VISIBLE);
                        cancelOrderTv.setVisibility(View.VISIBLE);
                        payTv.setText("去评价");
                        complainBtn.setText("投诉");
                        cancelOrderTv.setText("申请退款");
                        if (TextUtils.equals("0", model.getIs_complain())) {
                            complainBtn.setVisibility(View.VISIBLE);
                        } else {
                            complainBtn.setVisibility(View.GONE);
                        }
                        complainBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                                bundle.putString("newjob", "1");
                                bundle.putString("flag", getIntent().getStringExtra("flag"));
                                startActivity(ComplainOrRefundAty.class, bundle);
                            }
                        });
                        cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "1");
                                bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                                bundle.putString("newjob", "1");
                                bundle.putString("flag", getIntent().getStringExtra("flag"));
                                startActivity(ComplainOrRefundAty.class, bundle);
                            }
                        });
                        payTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                                startActivity(CommentAty.class, bundle);
                            }
                        });
                    } else {

                        // Already reviewed: complainBtn is hidden and payTv takes the complaint
                        // role instead, shown only while is_complain is "0". cancelOrderTv keeps
                        // the refund request.
                        payTv.setText("投诉");
                        cancelOrderTv.setText("申请退款");
                        complainBtn.setVisibility(View.GONE);
                        payTv.setVisibility(View.VISIBLE);
                        cancelOrderTv.setVisibility(View.VISIBLE);
                        if (TextUtils.equals("0", model.getIs_complain())) {
                            payTv.setVisibility(View.VISIBLE);
                        } else {
                            payTv.setVisibility(View.GONE);
                        }
                        payTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                                bundle.putString("newjob", "1");
                                bundle.putString("flag", getIntent().getStringExtra("flag"));
                                startActivity(ComplainOrRefundAty.class, bundle);
                            }
                        });
                        cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "1");
                                bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                                bundle.putString("newjob", "1");
                                bundle.putString("flag", getIntent().getStringExtra("flag"));
                                startActivity(ComplainOrRefundAty.class, bundle);
                            }
                        });
                    }
                    logisticsInformationLl.setVisibility(View.VISIBLE);
                    logisticsInformationLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("logistics_number", logistics_number);
                            startActivity(LogisticsInformationAty.class, bundle);
                        }
                    });
                    logisticsSnTv.setText(model.getLogistics_number());
                    // Makes sure the refund button shows in both integral-shop branches of a
                    // completed order.
                    cancelOrderTv.setVisibility(View.VISIBLE);
                }
                break;
        }
        // For order type "1" the trial-amount row is shown with the amount as a deduction, for
        // example "20" shows as "-￥20"; other types leave the row as it was.
        if (TextUtils.equals("1", model.getOrder_type())) {
            mShiyongjinLl.setVisibility(View.VISIBLE);
            mShiyongjinTv.setText("-￥" + model.getTrial_amounts());
        }
        // Runs last, so when the intent carries "new" equal to "new", the caller's "status_name"
        // replaces any status text set above, refund status names included.
        if (TextUtils.equals("new", getIntent().getStringExtra("new"))) {
            orderStateTv.setText(getIntent().getStringExtra("status_name"));
        }
    }

    /**
     * Reloads by calling onResume directly, which sends the same request the flag and
     * isCancelRefund choose, so the screen shows the order's new state after a presenter action.
     */
    @Override
    public void freshView(String message) {
        onResume();
    }

    /**
     * Only records the withdrawal; the reload happens on the next onResume or freshView.
     */
    @Override
    public void viewCancelRefund() {
        isCancelRefund = 1;// 1表示 撤回退款 了
    }

    /**
     * Opens the payment screen with whatever bundle the presenter built from the order id passed
     * to onToPayClick.
     */
    @Override
    public void onToPay(Bundle bundle) {
        startActivity(PaymentAty.class, bundle);
    }
}
