/*
 * Declares the presenter actions the order screen calls: load a page of orders, delete, cancel,
 * sign for and pay for an order.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

import com.milatec.frame.ui.BasePresenter;

/**
 * Description ：商城返利订单页面 presenter
 */
public abstract class RebateShopAtyPresenter<T> extends BasePresenter<T> {

    abstract void getOrderList(String m_id, String status, String mall_type, int p);
    abstract void toOrderDel(String m_id, String order_id);
    abstract void toCancelOrder(String m_id, String order_id, String order_master_id);
    abstract void toSignFor(String m_id, String order_id);
    abstract void onToPayClick(String order_id);
}
