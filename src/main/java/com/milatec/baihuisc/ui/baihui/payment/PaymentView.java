/*
 * Callbacks the presenter uses to drive checkout: redraw the choice, launch payment, and report
 * success or failure.
 */
package com.milatec.baihuisc.ui.baihui.payment;

import android.os.Bundle;

import com.milatec.frame.ui.BaseView;
import com.milatec.pay.modle.PayRequest;

public interface PaymentView extends BaseView {

    void showPayType(int ali, int wx, int balance);

    /**
     * |用于调用支付
     */
    void showPay(PayRequest payRequest);

    void showPaySuccess();

    void showPayError(Bundle bundle);

    void showSettingPayPsd();
}
