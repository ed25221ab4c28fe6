/*
 * Declares the order requests this screen's model layer makes and the callback through which their
 * results return. Each request takes the member id and a listener. List, pay, sign-for, cancel and
 * delete each have a matching finished method, and order lists come in two model shapes with
 * separate callbacks.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.baihuisc.model.orderInfo1.OrderList2Model;

public interface RebateShopAtyInterface {
    // 订单列表
    void orderList(String m_id, String status, String mall_type, int page, OnRequestFinishedListener onRequestFinishedListener);

    // 支付
    void pay(String m_id, String order_id, String mall_type, OnRequestFinishedListener onRequestFinishedListener);

    //收货
    void signFor(String m_id, String order_id, OnRequestFinishedListener onRequestFinishedListener);

    //取消订单
    void cancelOrder(String m_id, String order_id, String order_master_id, OnRequestFinishedListener
            onRequestFinishedListener);

    //删除订单
    void orderDel(String m_id, String order_id, OnRequestFinishedListener onRequestFinishedListener);

    /**
     * Receives the results of the requests above; an implementation must handle all six.
     */
    interface OnRequestFinishedListener {

        void orderList1Finished(OrderListModel model);

        void orderList2Finished(OrderList2Model model);

        void onToPaySuccess(OrderPayStatus orderPayStatus);

        void signForFinished(String info);

        void cancelOrderFinished(String info);

        void orderDelFinished(String info);

    }
}
