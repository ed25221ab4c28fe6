package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

import com.milatec.baihuisc.model.orderInfo.OrderListModel;

/**
 * Requests of the shop's order list: a page of orders by state and filters, and shipping one.
 */
public interface OrderManagerAtyInterface {

    /** status "-1" for every state; order_sn, contacts and mobile filter by part (empty: no filter). */
    void orderList(String shop_id, String status, String order_sn, String contacts, String mobile,
                   String p, OnRequestFinishedListener listener);

    void deliver(String shop_id, String order_id, String logistics_number, OnRequestFinishedListener listener);

    interface OnRequestFinishedListener {
        void orderListFinished(OrderListModel model);

        /** The order that was shipped. */
        void deliverFinished(String order_id);
    }
}
