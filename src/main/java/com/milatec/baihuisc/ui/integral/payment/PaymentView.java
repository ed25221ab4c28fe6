/*
 * Actions the payment presenter can ask the screen to perform: mark the chosen option, launch a
 * third-party payment, update the total, and navigate after success or error.
 */
package com.milatec.baihuisc.ui.integral.payment;

import android.os.Bundle;

import com.milatec.frame.ui.BaseView;
import com.milatec.pay.modle.PayRequest;

public interface PaymentView extends BaseView {

    void showPayType(int bal, int inte, int wx, int ali);

    void showPay(PayRequest payRequest);

    void showPaySuccess();

    void showPayError(Bundle bundle);

    void showTotalAmount(String totalAmount);
}
