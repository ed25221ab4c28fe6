/*
 * Abstract presenter for the checkout actions its view forwards: choose type, pay, resume.
 */
package com.milatec.baihuisc.ui.baihui.payment;

import com.milatec.frame.ui.BasePresenter;

public abstract class PaymentPresenter<T> extends BasePresenter<T> {

    abstract void onPayTypeClick(int type);

    abstract void onPayClick();

    abstract void onResume();
}
