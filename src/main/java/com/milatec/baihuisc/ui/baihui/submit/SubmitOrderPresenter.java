/*
 * Abstract presenter contract that SubmitOrderAty calls to load data and handle clicks and
 * results. Its package-private methods tie implementations to this package.
 */
package com.milatec.baihuisc.ui.baihui.submit;

import android.content.Intent;

import com.milatec.frame.ui.BasePresenter;

public abstract class SubmitOrderPresenter<T> extends BasePresenter<T> {
    abstract void onGetData();

    abstract void onAddressClick();

    abstract void onPaymentClick(String remark, String paymentAmount);

    abstract void onResult(int requestCode, int resultCode, Intent data);

    abstract void onShiyongClick();
}
