/*
 * Holds the chosen payment method and drives the payment flow. A tap on an option sets position
 * and payType, then refreshes the view's markers and total. Pay requests a third-party payment
 * string directly, or first collects a password through PayUI for balance and points. When doPay
 * returns, third-party requests are handed to the view to launch, while balance and points go
 * straight to appCallback, which the resume-registered Pay callback also triggers. appCallback's
 * result becomes a toast plus success navigation, or an error bundle.
 */
package com.milatec.baihuisc.ui.integral.payment;

import android.os.Bundle;

import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.payui.PayPwdView;
import cn.zero.android.common.view.payui.PayUI;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.pay.Pay;
import com.milatec.pay.listener.PayStatusCallback;
import com.milatec.pay.modle.PayRequest;

public class PaymentPresenterImpl extends PaymentPresenter<PaymentView> implements PaymentInteractor.OnRequestFinishedListener {

    private final PaymentInteractorImpl interactor;
    private String order_id;
    private String balance;
    private String amount;
    private int    position = 0;
    /**
     * Starts at "2" (WeChat), so tapping pay before choosing an option takes the third-party route
     * with no password.
     */
    private String payType  = "2";
    private String payment;

    public PaymentPresenterImpl(String order_id, String balance,String amount,String payment) {
        this.order_id = order_id;
        this.balance = balance;
        this.amount = amount;
        this.payment = payment;
        interactor = new PaymentInteractorImpl();
    }

    public String getPayType() {
        return payType;
    }

    @Override
    void onPayTypeClick(int position) {
        this.position = position;
        switch (position) {
            case 0:
                payType = "4";
                break;
            case 1:
                payType = "3";
                break;
            case 2:
                payType = "2";
                break;
            case 3:
                payType = "1";
                break;
        }
        // Exactly one marker is selected for positions 0 to 3; for example, position 1 gives
        // balance flag_list_choose and the other three the unselect drawable. Any other position
        // leaves payType unchanged and selects no marker.
        int integral = position == 0 ? R.drawable.flag_list_choose : R.drawable.flag_list_choose_unselect;
        int balance = position == 1 ? R.drawable.flag_list_choose : R.drawable.flag_list_choose_unselect;
        int wechat = position == 2 ? R.drawable.flag_list_choose : R.drawable.flag_list_choose_unselect;
        int ali = position == 3 ? R.drawable.flag_list_choose : R.drawable.flag_list_choose_unselect;
        view.showPayType(balance, integral, wechat, ali);

        // Points show as amount plus the points suffix; every other option shows payment in yuan,
        // so position 2 with payment "10.00" gives "￥10.00".
        view.showTotalAmount(position == 0 ? amount + "积分":"￥"+payment);
    }

    @Override
    void onPayClick() {
        if(StringUtils.equals(payType,"1")||StringUtils.equals(payType,"2")){
            interactor.doPay(DataSet.getInstance().getUser().getM_id(), order_id, payType, null, PaymentPresenterImpl.this);
        }else {
            // Reached for payType "3" and "4". The prompt shows the yuan figure only when position
            // is 1, and the entered password is sent as pay_pass.
            PayUI.showPayUI(position == 1 ? "支付: ￥"+payment : "支付: "+amount+"积分", new PayPwdView.InputCallBack() {
                @Override
                public void onInputFinish(String result) {
                    interactor.doPay(DataSet.getInstance().getUser().getM_id(), order_id, payType, result, PaymentPresenterImpl.this);
                }
            });

        }
    }


    @Override
    void onResume() {
        // Registers the callback that Pay invokes with a payment status; it confirms the order
        // through appCallback.
        Pay.payStatusCallback(new PayStatusCallback() {
            @Override
            public void callback() {
                interactor.appCallback(DataSet.getInstance().getUser().getM_id(), order_id, PaymentPresenterImpl.this);
            }
        });

    }

    @Override
    public void onPayFinished(PayRequest payRequest) {
        // Third-party types need the returned PayRequest to open the payment app. Balance and
        // points were already charged by doPay, so the order is confirmed right away.
        if(StringUtils.equals(payType, "2")||StringUtils.equals(payType, "1")){
            view.showPay(payRequest);
        }else {
        interactor.appCallback(DataSet.getInstance().getUser().getM_id(), order_id, PaymentPresenterImpl.this);
        }
    }

    @Override
    public void onPaySuccessFinished(String msg) {
        view.showToast(msg);
        view.showPaySuccess();
    }

    @Override
    public void onPayErrorFinished() {
        Bundle bundle = new Bundle();
        // The points shop receives type "2" in this bundle when it is reopened after a failed
        // confirmation.
        bundle.putString("type", "2");
        view.showPayError(bundle);
    }
}
