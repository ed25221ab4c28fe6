/*
 * Screen operations the submit presenter calls to draw the order confirmation, address and trial
 * state, and to open the address picker, order list and payment screens.
 */
package com.milatec.baihuisc.ui.baihui.submit;

import android.os.Bundle;

import com.milatec.baihuisc.model.baihui.BHSubmit;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface SubmitOrderView extends BaseView {
    void showAddress(String name, String mobile, String address);

    void showData(String massterPlatDiscount, double goodsAmounts, double payAmounts, double ershop_contrib);

    void showList(List<BHSubmit.GoodsListBean> list_bean);

    void openAddress(Bundle bundle, int address_sel);

    void openOrderList();

    void openPayment(Bundle bundle);

    /**
     * Takes two visibility constants, one for the empty-address view and one for the filled one.
     */
    void showAddressEmpty(int addressEmpty, int addressNoEmpty);

    void showShiyong(String canUseTrial);

    void showShiyongEnable(boolean enable);

    void showShiyongFinished(int resId, String amount);

    void showShiyong(int visibility);
}
