/*
 * Declares the network calls for listing, deleting, cancelling, signing for and paying for orders.
 * Each call reports back through OnRequestFinishedListener.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.baihuisc.model.orderInfo1.OrderList2Model;

public interface IntegralshopAtyInterface {
    void orderList(String m_id, String status, String mall_type, int page, OnRequestFinishedListener listener);

    void orderDel(String m_id, String order_id, OnRequestFinishedListener listener);

    void cancelOrder(String m_id, String order_id, String order_master_id, OnRequestFinishedListener listener);

    void signFor(String m_id, String order_id, OnRequestFinishedListener listener);

    void pay(String m_id, String order_master_id, OnRequestFinishedListener listener);

    /**
     * orderList answers through one of the two list methods, chosen by mall_type. The three order
     * actions pass back the server message, and pay passes back an OrderPayStatus.
     */
    interface OnRequestFinishedListener {
        void orderList1Finished(OrderListModel model);

        void orderList2Finished(OrderList2Model model);

        void orderDelFinished(String message);

        void cancelOrderFinished(String message);

        void signForFinished(String message);

        void onPayment(OrderPayStatus payStatus);
    }
}
