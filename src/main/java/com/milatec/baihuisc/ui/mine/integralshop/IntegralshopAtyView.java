/*
 * Lists what the order screen must provide to the presenter: showing the two list types,
 * refreshing with the server message after an order action, and opening payment with a Bundle.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

import android.os.Bundle;

import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.baihuisc.model.orderInfo1.OrderList2Model;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface IntegralshopAtyView extends BaseView {

    void showFanLiView(List<OrderListModel.ListBean> list);

    void showJiFenView(List<OrderList2Model.ListBean> list);

    void freshView(String message);

    void openPayment(Bundle bundle);
}
