/*
 * Declares the two server calls behind checkout, creating a payment and confirming it, plus the
 * listener through which their results reach the presenter.
 */
package com.milatec.baihuisc.ui.baihui.payment;

import com.milatec.pay.modle.PayRequest;

public interface PaymentInteractor {

    interface OnRequestFinishedListener {

        void onPayFinished(PayRequest payRequest);

        void onPaySuccessFinished(String msg);

        void onPayErrorFinished();

        void goToSetPsd();
    }

    /**
     * 支付
     */
    void doPay(String m_id, String order_id, String payment, String paypas, OnRequestFinishedListener listener);

    void appCallback(String m_id, String order_id, OnRequestFinishedListener listener);
}
