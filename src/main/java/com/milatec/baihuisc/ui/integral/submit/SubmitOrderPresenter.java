/*
 * Fixes the four screen events a submit-order presenter must handle, generic over the view type it
 * drives.
 */
package com.milatec.baihuisc.ui.integral.submit;

import android.content.Intent;

import com.milatec.frame.ui.BasePresenter;

public abstract class SubmitOrderPresenter<T> extends BasePresenter<T> {

    abstract void onGetData();

    abstract void onAddressClick();

    abstract void onPaymentClick(String remark, String payStr);

    abstract void onResult(int requestCode, int resultCode, Intent data);
}
