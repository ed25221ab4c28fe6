/*
 * Declares the data calls for a single order's detail screen. Each request method takes the member
 * id and order id, plus extra keys for cancel and pay. It returns nothing and reports back through
 * the nested listener, so callers must pass a listener and handle results when they arrive.
 */
package com.milatec.baihuisc.ui.mine.orderdetail;

import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;

public interface MineOrderDetaiAtyInterface {
    void orderDetail(String m_id, String order_id, OnRequestFinishedListener listeners);
    void orderDel(String m_id, String order_id, OnRequestFinishedListener listeners);
    void cancelOrder(String m_id, String order_id, String order_master_id, OnRequestFinishedListener listeners);
    void signFor(String m_id, String order_id, OnRequestFinishedListener listeners);
    void csDetail(String m_id, String order_id, OnRequestFinishedListener listeners);
    void cancelRefund(String m_id, String order_id, OnRequestFinishedListener listeners);


    void pay(String m_id, String order_id, String mall_type, OnRequestFinishedListener listeners);


    /**
     * There is one callback per request method. Message-style operations hand back only the server
     * text, while the two detail lookups hand back the parsed model.
     */
    interface OnRequestFinishedListener {
        void orderDetailFinished(OrderDetailModel model);
        void orderDelFinished(String message);
        void cancelOrderFinished(String message);
        void signForFinished(String message);
        void csDetailFinished(OrderDetailModel model);
        void cancelRefundFinished(String message);
        void onToPaySuccess(OrderPayStatus payStatus);
    }
}
