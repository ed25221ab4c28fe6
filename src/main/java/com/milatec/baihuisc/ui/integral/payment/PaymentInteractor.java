/*
 * Contract for the two server calls in the points-order payment flow, with a listener that the
 * presenter implements to receive their results.
 */
package com.milatec.baihuisc.ui.integral.payment;

import com.milatec.pay.modle.PayRequest;

public interface PaymentInteractor {
    void doPay(String mId, String orderId, String payment, String payPass, OnRequestFinishedListener listener);

    void appCallback(String mId, String orderId, OnRequestFinishedListener listener);

    /**
     * doPay reports through onPayFinished; appCallback reports through onPaySuccessFinished or
     * onPayErrorFinished.
     */
    interface OnRequestFinishedListener {

        void onPayFinished(PayRequest payRequest);

        void onPaySuccessFinished(String msg);

        void onPayErrorFinished();
    }
}
