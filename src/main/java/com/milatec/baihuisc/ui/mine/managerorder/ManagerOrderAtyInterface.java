/*
 * Declares four order requests, each keyed by shop and order id, that report through one shared
 * listener. The listener has three callbacks for four requests, so some requests share one.
 */
package com.milatec.baihuisc.ui.mine.managerorder;

import com.milatec.baihuisc.model.orderInfo1.OrderDetailModel;

public interface ManagerOrderAtyInterface {
    void orderDetail(String shop_id, String order_id, OnRequestFinishedListener listener);

    void csDetail(String shop_id, String order_id, OnRequestFinishedListener listener);

    void agreeRefund(String shop_id, String order_id, String refund_itg_amounts, OnRequestFinishedListener listener);

    void deliver(String shop_id, String order_id, String logistics_number, OnRequestFinishedListener listener);

    interface OnRequestFinishedListener {
        void orderDetailFinished(OrderDetailModel orderDetailModel);

        void agreeRefundFinished(String message);

        /**
         * Receives the order id, not an error message.
         */
        void deliverError(String orderID);
    }
}
