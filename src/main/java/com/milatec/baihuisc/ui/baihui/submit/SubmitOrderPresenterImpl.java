/*
 * Drives the order confirmation and submission screen for a cart checkout or a direct purchase,
 * chosen by whether quantity is empty. onGetData loads confirmation data, which
 * onSubmitDataFinished draws while storing the address id and amounts. onPaymentClick submits with
 * those stored values. onSubmitFinished then either ends a free order or sends the pay request,
 * whose outcome arrives in onGoPayFinished or onGoPayError. adrId may also come from onResult, but
 * payAmounts only from loaded data.
 */
package com.milatec.baihuisc.ui.baihui.submit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.payui.PayPwdView;
import cn.zero.android.common.view.payui.PayUI;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.baihui.BHSubmit;
import com.milatec.baihuisc.model.baihui.BHSubmitOrder;
import com.milatec.baihuisc.model.center.AddressedModel;

public class SubmitOrderPresenterImpl extends SubmitOrderPresenter<SubmitOrderView> implements SubmitOrderInteractor.OnRequestFinishedListener {
    private final int ADDRESS_SEL = 0x01;

    private final SubmitOrderInteractorImpl interactor;
    /**
     * Sent with every submit; stays null until loaded data or the address picker supplies an id.
     */
    private String adrId;
    private String cart_id;
    private String quantity;
    private String goods_attr_ids;
    private String goods_attr_desc;
    /**
     * Set on each load; onSubmitFinished tests its text form for zero to decide whether payment is
     * skipped.
     */
    private double payAmounts;
    private String trialAmounts; // 实际试用金额
    private boolean is_use_trial; // 是否使用试用额度


    /**
     * A non-empty quantity means direct purchase, which also sends quantity and the attribute ids
     * and description; an empty one means cart checkout using cart_id alone.
     */
    public SubmitOrderPresenterImpl(String cart_id, String quantity, String goods_attr_ids, String goods_attr_desc) {
        this.cart_id = cart_id;
        interactor = new SubmitOrderInteractorImpl();
        this.quantity = quantity;
        this.goods_attr_desc = goods_attr_desc;
        this.goods_attr_ids = goods_attr_ids;
    }

    @Override
    void onPaymentClick(String remark, final String isZero) {
        view.showProgress();
        if (StringUtils.isEmpty(quantity)) {
            // 购物车
            if (TextUtils.equals("￥0.0", isZero)) {
                view.removeProgress();
                PayUI.showPayUI("请输入支付密码:", new PayPwdView.InputCallBack() {
                    @Override
                    public void onInputFinish(String result) {
                        interactor.submitOrder(DataSet.getInstance().getUser().getM_id(), adrId, cart_id, remark, is_use_trial ? "1" : "0", result, SubmitOrderPresenterImpl.this, isZero);
                    }
                });
            } else {
                interactor.submitOrder(DataSet.getInstance().getUser().getM_id(), adrId, cart_id, remark, is_use_trial ? "1" : "0", null, SubmitOrderPresenterImpl.this, isZero);
            }
        } else {
            // 直接购买
            if (TextUtils.equals("￥0.0", isZero)) {
                view.removeProgress();
                PayUI.showPayUI("请输入支付密码:", new PayPwdView.InputCallBack() {
                    @Override
                    public void onInputFinish(String result) {
                        interactor.fastSubmitOrder(DataSet.getInstance().getUser().getM_id(), adrId, cart_id,
                                quantity, goods_attr_ids, goods_attr_desc, remark,
                                is_use_trial ? "1" : "0", result, SubmitOrderPresenterImpl.this, isZero);
                    }
                });
            } else {
                interactor.fastSubmitOrder(DataSet.getInstance().getUser().getM_id(), adrId, cart_id,
                        quantity, goods_attr_ids, goods_attr_desc, remark,
                        is_use_trial ? "1" : "0", null, SubmitOrderPresenterImpl.this, isZero);
            }
        }

    }

    @Override
    void onGetData() {
        view.showProgress();
        // Cart mode calls confirmOrder, and direct mode calls fastConfirmOrder with the extra
        // quantity and attribute fields; onPaymentClick makes the same split with submitOrder and
        // fastSubmitOrder.
        if (StringUtils.isEmpty(quantity)) {
            interactor.confirmOrder(DataSet.getInstance().getUser().getM_id(), cart_id, is_use_trial ? "1" : "0", this);
        } else {
            interactor.fastConfirmOrder(DataSet.getInstance().getUser().getM_id(), cart_id, quantity, goods_attr_ids, goods_attr_desc, is_use_trial ? "1" : "0", this);
        }
    }

    @Override
    void onAddressClick() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "sel");
        view.openAddress(bundle, ADDRESS_SEL);
    }

    @Override
    void onResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to the ADDRESS_SEL request is handled; the "address" extra is
        // read as an AddressedModel.ListBean, and its id becomes adrId.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case ADDRESS_SEL:
                        AddressedModel.ListBean bean = (AddressedModel.ListBean) data.getSerializableExtra("address");
                        adrId = bean.getAdr_id();
                        // Exactly one of the two address views ends up visible: the empty one when
                        // there is no address id, the filled one otherwise.
                        view.showAddressEmpty(bean == null || StringUtils.isEmpty(bean.getAdr_id()) ? View.VISIBLE : View.GONE,
                                bean == null || StringUtils.isEmpty(bean.getAdr_id()) ? View.GONE : View.VISIBLE);
                        view.showAddress(bean.getContacts(), bean.getMobile(), bean.getAddress());

                        break;
                }
                break;
        }
    }

    @Override
    void onShiyongClick() {
        // Reloading fetches amounts for the new trial setting, which onSubmitDataFinished then
        // redraws.
        is_use_trial = !is_use_trial;
        onGetData();
    }

    @Override
    public void onSubmitDataFinished(BHSubmit data) {
        view.showAddressEmpty(data.getAddress() == null || StringUtils.isEmpty(data.getAddress().getAdr_id()) ? View.VISIBLE : View.GONE,
                data.getAddress() == null || StringUtils.isEmpty(data.getAddress().getAdr_id()) ? View.GONE : View.VISIBLE);
        view.showData(data.getMaster_plat_discount_amounts(), data.getGoods_amounts(), data.getPay_amounts(), data.getRbt_quota_total());
        payAmounts = data.getPay_amounts();
        trialAmounts = data.getTrial_amounts();
        // The text overload shows the usable trial amount; the visibility overload below then
        // shows or hides it according to the toggle.
        view.showShiyong(data.getCan_use_trial_amounts());

        // With the trial on, the selected icon is shown with trialAmounts. With it off, the
        // unselected icon is shown with payAmounts as double text, e.g. 12.5 gives "12.5".
        if (is_use_trial) {
            view.showShiyong(View.VISIBLE);
            view.showShiyongFinished(R.drawable.flag_details_choose, trialAmounts);
        } else {
            view.showShiyong(View.GONE);
            view.showShiyongFinished(R.drawable.flag_details_choose_unselect, payAmounts + "");
        }
        // Passes true exactly when the usable trial amount is empty or "0.00"; "3.00" gives false.
        view.showShiyongEnable(StringUtils.isEmpty(data.getCan_use_trial_amounts()) || StringUtils.equals(data.getCan_use_trial_amounts(), "0.00") ? true : false);
        view.showList(data.getGoods_list());
        // Only a non-empty address id overwrites adrId, so a reload such as a trial toggle
        // replaces a picked address with the loaded one whenever the loaded data has an id.
        if (data.getAddress() != null && !StringUtils.isEmpty(data.getAddress().getAdr_id())) {
            adrId = data.getAddress().getAdr_id();
            view.showAddress(data.getAddress().getContacts(), data.getAddress().getMobile(), data.getAddress().getAddress());
        }
    }

    @Override
    public void onSubmitFinished(final BHSubmitOrder bhSubmitOrder, String isZero) {
        // A double of zero prints as "0.0", so a zero total matches and payment is skipped. The
        // toast is shown, and the order list opens after 1500 ms through a Handler on the calling
        // thread.
        if (StringUtils.equals(payAmounts + "", "0") ||
                StringUtils.equals(payAmounts + "", "0.0") ||
                StringUtils.equals(payAmounts + "", "0.00")) {
            //免支付
            view.showToast("创建订单成功");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    view.showProgress();
                    view.openOrderList();
                    view.removeProgress();
                }
            }, 1500);
            return;
        }
        interactor.pay(DataSet.getInstance().getUser().getM_id(), bhSubmitOrder.getOrder_id(), this);
    }

    @Override
    public void onGoPayFinished(final OrderPayStatus orderPayStatus) {
        // After 1500 ms the payment screen opens with order_id, balance and money, where money is
        // the pay status's pay amounts, not payAmounts.
        view.showToast("创建订单成功");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderPayStatus.getOrder_id());
                bundle.putString("balance", orderPayStatus.getBalance());
                bundle.putString("money", orderPayStatus.getPay_amounts());
                view.openPayment(bundle);
            }
        }, 1500);
    }

    @Override
    public void onGoPayError() {
        view.openOrderList();
    }
}
