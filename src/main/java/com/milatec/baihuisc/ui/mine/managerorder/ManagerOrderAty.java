/*
 * Loads one order for the shop and rebuilds the whole screen from each answer. onResume calls
 * load, which chooses the after-sales or the plain detail request. showView then sets every text,
 * visibility and listener from the model's string status codes "1", "2" and "7". Actions either
 * open another screen with the order id in a Bundle or call the presenter's deliver and
 * agreeRefund. showAndFreshView shows a message and loads again. The shop id for every presenter
 * call comes from the user held by DataSet, and the order id comes from the intent.
 */
package com.milatec.baihuisc.ui.mine.managerorder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.orderInfo1.OrderDetailModel;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.baihuisc.ui.mine.businessmanager.disbursements.DisbursementsAty;
import com.milatec.baihuisc.ui.mine.businessmanager.disbursements.GetGoodsAddr;
import com.milatec.baihuisc.ui.mine.businessmanager.disbursements.GoodsAttrAty;
import com.milatec.baihuisc.ui.mine.complainorefund.ComplainOrRefundAty;
import com.milatec.frame.image.ImageLoader;

import java.util.List;

import butterknife.BindView;
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;

/**
 * 订单详情 of the shop (extra "order_id"; "cs" "1" loads it as an after-sales case with
 * OrderInfo/csDetail). Shows the state, the buyer's address, the goods, the order's times and
 * amounts, and offers what the state allows:
 * <ul>
 * <li>待付款: change the address (GetGoodsAddr), a goods line's spec (GoodsAttrAty, by tapping the
 *     line) and the amount to pay (DisbursementsAty);</li>
 * <li>待发货: change the address or a spec, or ship with the logistics number typed in order_edt;</li>
 * <li>退款中: the buyer's reason; agree to the whole refund, refund another amount
 *     (DisbursementsAty with ppp) or refuse (ComplainOrRefundAty type "3").</li>
 * </ul>
 * The detail reloads whenever the screen comes back.
 */
public class ManagerOrderAty extends BaseAty<ManagerOrderAtyView, ManagerOrderAtyPresneterImpI> implements ManagerOrderAtyView {

    @BindView(R.id.tuikuanyuanyin_edt)
    EditText tuikuanyuanyinEdt;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.busi_order_onpay_address_name)
    TextView busiOrderOnpayAddressName;
    @BindView(R.id.busi_order_onpay_address_phone)
    TextView busiOrderOnpayAddressPhone;
    @BindView(R.id.busi_order_onpay_address_ress)
    TextView busiOrderOnpayAddressRess;
    @BindView(R.id.address_fbtn)
    FButton addressFbtn;
    @BindView(R.id.bh_submit_address_content)
    LinearLayout bhSubmitAddressContent;
    @BindView(R.id.busi_order_onpay_address_click)
    LinearLayout busiOrderOnpayAddressClick;
    @BindView(R.id.busi_order_onpay_goods_list)
    LinearListView busiOrderOnpayGoodsList;
    /**
     * Each tv / tvtv / ll_tv triple is one labelled row. row() fills the triple and hides it when
     * the value is empty.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvtv1)
    TextView tvtv1;
    @BindView(R.id.ll_tv1)
    LinearLayout llTv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvtv2)
    TextView tvtv2;
    @BindView(R.id.ll_tv2)
    LinearLayout llTv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvtv3)
    TextView tvtv3;
    @BindView(R.id.ll_tv3)
    LinearLayout llTv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvtv4)
    TextView tvtv4;
    @BindView(R.id.ll_tv4)
    LinearLayout llTv4;
    @BindView(R.id.order_edt)
    EditText orderEdt;
    @BindView(R.id.shangpin_total_tv)
    TextView shangpinTotalTv;
    @BindView(R.id.yunfei_tv)
    TextView yunfeiTv;
    @BindView(R.id.youhui_tv)
    TextView youhuiTv;
    @BindView(R.id.shifukuan_tv)
    TextView shifukuanTv;
    @BindView(R.id.shifukuan_fbtn)
    FButton shifukuanFbtn;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.ll_fbtn)
    LinearLayout ll_fbtn;
    @BindView(R.id.complain_btn)
    Button complain_btn;
    @BindView(R.id.cancel_order_tv)
    Button cancel_order_tv;
    @BindView(R.id.pay_tv)
    FButton pay_tv;
    @BindView(R.id.zkyh_tv)
    TextView zkyh_tv;

    /**
     * Holds the model from the most recent showView, and each reload replaces it.
     */
    private OrderDetailModel mModel;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("订单详情");
    }

    /**
     * Runs on first display and on every later resume, so the order is fetched afresh each time;
     * for the same reason requestData does nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private String orderId() {
        return getIntent().getStringExtra("order_id");
    }

    private String shopId() {
        return DataSet.getInstance().getUser().getShop_id();
    }

    /**
     * Only the exact string "1" in the "cs" extra chooses the after-sales request. A missing extra
     * gives null, which TextUtils.equals treats as unequal, so the plain detail is loaded.
     */
    private void load() {
        if (TextUtils.equals("1", getIntent().getStringExtra("cs"))) {
            presenter.getCsDetail(shopId(), orderId());
        } else {
            presenter.getOrderDetail(shopId(), orderId());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_manager_order;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected ManagerOrderAtyPresneterImpI getPresenter() {
        return new ManagerOrderAtyPresneterImpI();
    }

    @Override
    protected void requestData() {

    }

    /**
     * Falls back to def for null as well as for empty text; for example, or(null, "0.00") returns
     * "0.00".
     */
    private static String or(String s, String def) {
        return TextUtils.isEmpty(s) ? def : s;
    }

    /**
     * Hides the whole row when the text is null or empty. For example, an order without pay_time
     * loses its 付款时间 row while the other rows stay.
     */
    private void row(LinearLayout ll, TextView label, TextView value, String name, String text) {
        ll.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        label.setText(name);
        value.setText(text);
    }

    /**
     * Listeners are set anew on each call, so they capture the latest model. pay_tv,
     * cancel_order_tv and complain_btn get text and listeners only in the shipping and refund
     * branches, and ll_fbtn is hidden in every other state.
     */
    @Override
    public void showView(final OrderDetailModel model) {
        mModel = model;
        final String status = or(model.getStatus(), "");
        // Refunding needs both codes, order status "7" and refund_status "7". Status "7" with
        // another refund_status still shows the reason panel (llTop) but no refund buttons.
        boolean refunding = TextUtils.equals("7", status) && model.getRefund_info() != null
                && TextUtils.equals("7", model.getRefund_info().getRefund_status());
        // The address and a goods line's spec may be changed only while the status is "1" or "2".
        boolean editable = TextUtils.equals("1", status) || TextUtils.equals("2", status);

        // For status "7" with refund info, the refund's own status name is shown, falling back to
        // the order's status name when that is empty.
        timeTv.setText(model.getRefund_info() != null && TextUtils.equals("7", status)
                ? or(model.getRefund_info().getRefund_status_name(), model.getStatus_name()) : model.getStatus_name());
        busiOrderOnpayAddressName.setText("收货人：" + or(model.getContacts(), ""));
        busiOrderOnpayAddressPhone.setText(or(model.getMobile(), ""));
        busiOrderOnpayAddressRess.setText("收货地址：" + or(model.getProvince_name(), "") + or(model.getCity_name(), "")
                + or(model.getDistrict_name(), "") + or(model.getAddress(), ""));
        addressFbtn.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The listener is attached even while the button is hidden. The bundle carries the region
        // names and the street address, not their ids.
        addressFbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId());
                bundle.putString("province_name", model.getProvince_name());
                bundle.putString("city_name", model.getCity_name());
                bundle.putString("district_name", model.getDistrict_name());
                bundle.putString("region_names", model.getAddress());
                startActivity(GetGoodsAddr.class, bundle);
            }
        });
        // A new adapter per answer keeps the goods list and the editable flag matched to this
        // model.
        busiOrderOnpayGoodsList.setAdapter(new GoodsAdapter(model.getGoods_list(), editable));

        row(llTv1, tv1, tvtv1, "订单编号：", model.getOrder_sn());
        row(llTv2, tv2, tvtv2, "下单时间：", model.getCreate_time());
        row(llTv3, tv3, tvtv3, "付款时间：", model.getPay_time());
        row(llTv4, tv4, tvtv4, "发货时间：", model.getDelivery_time());

        // Empty amounts read as zero, so an empty freight shows ￥0.00. The two discount lines get
        // a leading minus.
        shangpinTotalTv.setText("￥" + or(model.getGoods_amounts(), "0.00"));
        yunfeiTv.setText("￥" + or(model.getFreight_amounts(), "0.00"));
        youhuiTv.setText("-￥" + or(model.getFull2cut_amounts(), "0.00"));
        zkyh_tv.setText("-￥" + or(model.getPlat_discount_amounts(), "0.00"));
        shifukuanTv.setText("￥" + or(model.getPay_amounts(), "0.00"));
        // Only unpaid orders ("1") offer changing the amount to pay. The current pay amount is
        // passed as pay_itg_amounts.
        shifukuanFbtn.setVisibility(TextUtils.equals("1", status) ? View.VISIBLE : View.GONE);
        shifukuanFbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId());
                bundle.putString("pay_itg_amounts", model.getPay_amounts());
                startActivity(DisbursementsAty.class, bundle);
            }
        });

        // The logistics number: typed before shipping, shown after.
        boolean shipped = !TextUtils.isEmpty(model.getLogistics_number());
        orderEdt.setVisibility(TextUtils.equals("2", status) || shipped ? View.VISIBLE : View.GONE);
        orderEdt.setEnabled(TextUtils.equals("2", status));
        // The model's number is written only when there is one or when the status is not "2". A
        // reload in status "2" with no number, such as on onResume, therefore keeps what the shop
        // has typed.
        if (shipped || !TextUtils.equals("2", status)) {
            orderEdt.setText(model.getLogistics_number());
        }

        // The refund: the buyer's reason and the shop's answers.
        llTop.setVisibility(model.getRefund_info() != null && TextUtils.equals("7", status) ? View.VISIBLE : View.GONE);
        // The buyer's reason is read-only, and the field gets "" when there is no refund info.
        tuikuanyuanyinEdt.setEnabled(false);
        tuikuanyuanyinEdt.setText(model.getRefund_info() == null ? "" : model.getRefund_info().getRefund_reason());

        // The bar holds pay_tv and the two refund buttons, and it shows only for shipping and for
        // active refunds.
        ll_fbtn.setVisibility(TextUtils.equals("2", status) || refunding ? View.VISIBLE : View.GONE);
        // Refusal is hidden once shop_attitude is "2". refunding already guarantees refund info is
        // non-null here.
        complain_btn.setVisibility(refunding && !TextUtils.equals("2", model.getRefund_info().getShop_attitude()) ? View.VISIBLE : View.GONE);
        cancel_order_tv.setVisibility(refunding ? View.VISIBLE : View.GONE);
        if (TextUtils.equals("2", status)) {
            pay_tv.setText("确认发货");
            pay_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The input is trimmed, so a number of spaces only counts as empty and gets a
                    // toast instead of a deliver call.
                    String number = orderEdt.getText().toString().trim();
                    if (TextUtils.isEmpty(number)) {
                        showToast("请输入物流单号");
                        return;
                    }
                    presenter.deliver(shopId(), orderId(), number);
                }
            });
        } else if (refunding) {
            pay_tv.setText("同意退款");
            pay_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog quotes the same should_refund_amounts that agreeRefund then
                    // sends.
                    showDialog(null, "同意退款￥" + model.getShould_refund_amounts() + "？", "确定", "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    presenter.agreeRefund(shopId(), orderId(), model.getShould_refund_amounts());
                                }
                            }, null);
                }
            });
            cancel_order_tv.setText("修改退款金额");
            cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", orderId());
                    // DisbursementsAty gets the proposed refund under the key ppp here, while the
                    // pay amount uses pay_itg_amounts.
                    bundle.putString("ppp", model.getShould_refund_amounts());
                    startActivity(DisbursementsAty.class, bundle);
                }
            });
            complain_btn.setText("拒绝退款");
            complain_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    bundle.putString("order_id", orderId());
                    startActivity(ComplainOrRefundAty.class, bundle);
                }
            });
        }
    }

    /**
     * Toasts the message and reloads through load, so the request choice matches onResume.
     */
    @Override
    public void showAndFreshView(String message) {
        showToast(message);
        load();
    }

    /**
     * Moves focus to the logistics number field so the shop can type the number.
     */
    @Override
    public void setWuLiuDanHao(String order_id) {
        orderEdt.requestFocus();
    }

    /** The order's goods lines; while the order is unshipped a tap changes the line's spec. */
    private class GoodsAdapter extends BaseAdapter {

        private final List<OrderDetailModel.GoodsListBean> goods;
        private final boolean editable;

        GoodsAdapter(List<OrderDetailModel.GoodsListBean> goods, boolean editable) {
            this.goods = goods;
            this.editable = editable;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(goods);
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Reuses the row passed in when there is one and inflates a new one otherwise.
            if (view == null) {
                view = LayoutInflater.from(ManagerOrderAty.this).inflate(R.layout.listitem_listitem_rebate_shop_order, parent, false);
            }
            final OrderDetailModel.GoodsListBean line = goods.get(position);
            // The item layout's name-and-status part is hidden on this screen.
            view.findViewById(R.id.name_and_status_ll).setVisibility(View.GONE);
            ImageLoader.loadUrl2Image(ManagerOrderAty.this, line.getCover_path(), (ImageView) view.findViewById(R.id.cover_img), R.drawable.a_1);
            ((TextView) view.findViewById(R.id.name_tv)).setText(line.getGoods_name());
            ((TextView) view.findViewById(R.id.standand_tv)).setText(line.getGoods_attr_desc());
            ((TextView) view.findViewById(R.id.price_tv)).setText("￥" + line.getPrice());
            ((TextView) view.findViewById(R.id.num_tv)).setText("x" + line.getQuantity());
            // A line without goods_attr_ids has no spec to change, so it gets no click listener
            // even on an editable order.
            if (editable && !TextUtils.isEmpty(line.getGoods_attr_ids())) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", orderId());
                        bundle.putString("goods_id", line.getGoods_id());
                        bundle.putString("product_id", line.getGoods_attr_ids());
                        bundle.putString("coverpath", line.getCover_path());
                        bundle.putString("goodsname", line.getGoods_name());
                        bundle.putString("goodsattrdesc", line.getGoods_attr_desc());
                        // Price and quantity are sent already formatted; for example, price 9.90
                        // and quantity 2 go as "￥9.90" and "x2".
                        bundle.putString("itgprice", "￥" + line.getPrice());
                        bundle.putString("quantity", "x" + line.getQuantity());
                        startActivity(GoodsAttrAty.class, bundle);
                    }
                });
            }
            return view;
        }
    }
}
