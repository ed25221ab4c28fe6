/*
 * Holds the checkout state (server pay code, order id, amount) and drives a two-step payment
 * through PaymentInteractorImpl. A pay click creates the payment. For Alipay and WeChat the
 * returned request is launched by the view, and confirmation follows when the Pay status callback
 * fires. For balance, confirmation is requested at once.
 */
package com.milatec.baihuisc.ui.baihui.payment;

import android.os.Bundle;
import android.util.Log;

import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.payui.PayPwdView;
import cn.zero.android.common.view.payui.PayUI;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.pay.Pay;
import com.milatec.pay.listener.PayStatusCallback;
import com.milatec.pay.modle.PayRequest;

public class PaymentPresenterImpl extends PaymentPresenter<PaymentView> implements PaymentInteractor.OnRequestFinishedListener {

    /**
     * 支付方式
     */
    private String payType = "2";
    private final PaymentInteractorImpl interactor;
    /**
     * 【订单编号】
     */
    private String order_id;
    /**
     * 【余额】
     */
    private String balance;
    /**
     * 【合计价格】
     */
    private String amount;

    /**
     * The activity reads this to decide whether a pay password check must come before onPayClick.
     */
    public String getPayType() {
        return payType;
    }

    public PaymentPresenterImpl(String order_id, String balance, String amount) {
        this.order_id = order_id;
        this.balance = balance;
        this.amount = amount;
        interactor = new PaymentInteractorImpl();
    }

    @Override
    void onPayTypeClick(int type) {
        // Index to code: 0 (WeChat) becomes "2", 1 (Alipay) becomes "1" and 2 (balance) becomes
        // "3". An unknown index keeps payType but redraws every row as unselected.
        switch (type) {
            case 0:
                payType = "2";
                break;
            case 1:
                payType = "1";
                break;
            case 2:
                payType = "3";
                break;
        }

        int selectId = R.drawable.flag_list_choose;
        int noSelectId = R.drawable.flag_list_choose_unselect;
        view.showPayType(
                type == 1 ? selectId : noSelectId
                , type == 0 ? selectId : noSelectId
                , type == 2 ? selectId : noSelectId);
    }

    @Override
    void onPayClick() {
        // Balance shows the password pad with the amount. doPay is sent only once input finishes,
        // with the entry passed as pay_pass.
        if (StringUtils.equals(payType, "3")) {
            PayUI.showPayUI("支付: ￥" + amount, new PayPwdView.InputCallBack() {
                @Override
                public void onInputFinish(String result) {
                    view.showProgress();
                    interactor.doPay(DataSet.getInstance().getUser().getM_id(),
                            order_id,
                            payType,
                            /**
                             * 支付密码
                             */
                            result,
                            PaymentPresenterImpl.this);
                }
            });
        } else if (StringUtils.equals(payType, "1") || StringUtils.equals(payType, "2")) {
            // Alipay and WeChat go to the server without a password. Any other code takes the same
            // call.
            interactor.doPay(DataSet.getInstance().getUser().getM_id(),
                    order_id,
                    payType,
                    null,
                    PaymentPresenterImpl.this);
        } else {
            interactor.doPay(DataSet.getInstance().getUser().getM_id(),
                    order_id,
                    payType,
                    null,
                    PaymentPresenterImpl.this);
        }
    }

    @Override
    void onResume() {
        /**
         * 支付状态回调
         */
        Pay.payStatusCallback(new PayStatusCallback() {
            @Override
            public void callback() {
                // A status report from the Pay library confirms the order with the server. The
                // answer arrives in onPaySuccessFinished or onPayErrorFinished.
                interactor.appCallback(DataSet.getInstance().getUser().getM_id(),
                        order_id,
                        PaymentPresenterImpl.this);
            }
        });
    }

    @Override
    public void onPayFinished(PayRequest payRequest) {
        /**
         * 支付宝/微信支付/余额支付
         */
        if (!StringUtils.equals(payType, "3")) {
            // For non-balance codes the view launches the request, and confirmation waits for the
            // status callback.
            Log.e("***", payRequest.showWxRequest());
            Log.e("***", payRequest.showAliRequest());
            view.showPay(payRequest);
        } else {
            // For balance nothing is launched, so confirmation is requested straight away.
            interactor.appCallback(DataSet.getInstance().getUser().getM_id(),
                    order_id,
                    PaymentPresenterImpl.this);
        }
    }

    /**
     * 支付成功回调
     */
    @Override
    public void onPaySuccessFinished(String msg) {
        view.showToast(msg);
        view.showPaySuccess();
    }

    @Override
    public void onPayErrorFinished() {
        // Carries order_id and flag "RebateShopAty" for the order detail screen the view may open.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putString("flag", "RebateShopAty");
        view.showPayError(bundle);
    }

    @Override
    public void goToSetPsd() {
        view.showSettingPayPsd();
    }
}
