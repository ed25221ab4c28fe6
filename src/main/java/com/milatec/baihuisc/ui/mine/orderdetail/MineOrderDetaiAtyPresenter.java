/*
 * Abstract presenter for the order detail screen, typed by its view; its package-private methods
 * are the actions the screen triggers, each starting one request.
 */
package com.milatec.baihuisc.ui.mine.orderdetail;

import com.milatec.frame.ui.BasePresenter;

public abstract class MineOrderDetaiAtyPresenter<T> extends BasePresenter<T> {
    abstract void getOrderDetail(String m_id, String order_id);
    abstract void toOrderDel(String m_id, String order_id);
    abstract void toCancelOrder(String m_id, String order_id, String order_master_id);
    abstract void toSignFor(String m_id, String order_id);
    abstract void csDetail(String m_id, String order_id);
    abstract void cancelRefund(String m_id, String order_id);

    abstract void onToPayClick(String order_id, String payment);
}
