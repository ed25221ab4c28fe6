/*
 * Actions the payment screen forwards to its presenter: option choice, pay tap and resume.
 */
package com.milatec.baihuisc.ui.integral.payment;

import com.milatec.frame.ui.BasePresenter;

public abstract class PaymentPresenter<T> extends BasePresenter<T> {

    abstract void onPayTypeClick(int position);

    abstract void onPayClick();

    abstract void onResume();
}
