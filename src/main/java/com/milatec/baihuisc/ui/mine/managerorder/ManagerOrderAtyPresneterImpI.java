/*
 * Shows progress, then forwards each request to the order interactor, passing itself as that
 * interactor's listener. Results are mapped to the view: order data to showView, any message to
 * showAndFreshView, and a failed delivery's order id to setWuLiuDanHao. The interactor has no
 * fields, so it keeps no state between calls.
 */
package com.milatec.baihuisc.ui.mine.managerorder;

import com.milatec.baihuisc.model.orderInfo1.OrderDetailModel;

public class ManagerOrderAtyPresneterImpI extends ManagerOrderAtyPresenter<ManagerOrderAtyView> implements ManagerOrderAtyInterface.OnRequestFinishedListener {
    /**
     * Created with the presenter and reused for every request.
     */
    private ManagerOrderAtyInterface managerOrderAtyInterface = new ManagerOrderAtyInterfaceImpI();


    @Override
    void getOrderDetail(String shop_id, String order_id) {
        view.showProgress();
        managerOrderAtyInterface.orderDetail(shop_id, order_id, this);
    }

    @Override
    void getCsDetail(String shop_id, String order_id) {
        view.showProgress();
        managerOrderAtyInterface.csDetail(shop_id, order_id, this);
    }

    @Override
    void agreeRefund(String shop_id, String order_id, String refund_itg_amounts) {
        view.showProgress();
        managerOrderAtyInterface.agreeRefund(shop_id, order_id, refund_itg_amounts, this);
    }

    @Override
    void deliver(String shop_id, String order_id, String logistics_number) {
        view.showProgress();
        managerOrderAtyInterface.deliver(shop_id, order_id, logistics_number, this);
    }

    @Override
    public void orderDetailFinished(OrderDetailModel orderDetailModel) {
        view.showView(orderDetailModel);
    }

    @Override
    public void agreeRefundFinished(String message) {
        // Reached after both agreeRefund and deliver succeed, so the view handles either result
        // the same way.
        view.showAndFreshView(message);
    }

    @Override
    public void deliverError(String orderID) {
        view.setWuLiuDanHao(orderID);
    }
}
