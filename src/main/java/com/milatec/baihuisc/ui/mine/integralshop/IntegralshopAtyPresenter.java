/*
 * Declares the order actions that a presenter for IntegralshopAtyView must offer. They are
 * package-private, so only classes in this package can call them.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

import com.milatec.frame.ui.BasePresenter;

public abstract class IntegralshopAtyPresenter<T> extends BasePresenter<T> {

    abstract void getOrderList(String m_id, String status, String mall_type, int page);

    abstract void toOrderDel(String m_id, String order_id);

    abstract void toCancelOrder(String m_id, String order_id, String order_master_id);

    abstract void toSignFor(String m_id, String order_id);

    abstract void onToPay(String order_master_id);
}
