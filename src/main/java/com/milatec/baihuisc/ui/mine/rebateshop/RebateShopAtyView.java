/*
 * Callbacks the order presenter makes into its screen: one list display for each response model, a
 * refresh with the server message after an order action, and a bundle of payment details.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

import android.os.Bundle;

import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.baihuisc.model.orderInfo1.OrderList2Model;
import com.milatec.frame.ui.BaseView;

import java.util.List;

/**
 * Description ：商城返利订单页面 view
 */
public interface RebateShopAtyView extends BaseView {
    void showFanLiView(List<OrderListModel.ListBean> list);
    void showJiFenView(List<OrderList2Model.ListBean> list);
    void freshView(String message);

    void onToPay(Bundle bundle);
}
