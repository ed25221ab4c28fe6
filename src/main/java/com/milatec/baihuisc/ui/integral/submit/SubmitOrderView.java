/*
 * Defines what the presenter asks of the submit-order screen: show totals, goods and address, and
 * open the address picker, payment screen or order lists.
 */
package com.milatec.baihuisc.ui.integral.submit;

import android.os.Bundle;

import com.milatec.baihuisc.model.integral.INSubmit;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface SubmitOrderView extends BaseView {

    /**
     * Takes two View visibility constants, one for the empty-address placeholder and one for the
     * address content. The presenter passes them as an opposite pair.
     */
    void showAddressEmpty(int empty, int content);

    void showAddress(String name, String phone, String address);

    void showData(String baihuiAmounts, String payAmounts, String yunAmounts, String full2cutAmouts);

    void showList(List<INSubmit.GoodsListBeanX> data);

    void showNewTv(String discountAmounts);

    void showYongjin(String itgded_amounts, String can_use_itgded_amounts);

    void openAddress(Bundle bundle, int requestCode);

    void startAllOrderAty();

    void openPayment(Bundle bundle);

    void openOrderList();
}
