/*
 * Abstract presenter with four package-private requests, each taking the shop and order ids;
 * agreeRefund adds refund_itg_amounts and deliver adds a logistics number.
 */
package com.milatec.baihuisc.ui.mine.managerorder;

import com.milatec.frame.ui.BasePresenter;

public abstract class ManagerOrderAtyPresenter<T> extends BasePresenter<T> {
    abstract void getOrderDetail(String shop_id, String order_id);

    abstract void getCsDetail(String shop_id, String order_id);

    abstract void agreeRefund(String shop_id, String order_id, String refund_itg_amounts);

    abstract void deliver(String shop_id, String order_id, String logistics_number);
}
