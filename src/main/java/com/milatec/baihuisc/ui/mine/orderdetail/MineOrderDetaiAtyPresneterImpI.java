/*
 * Links the order detail screen to the request layer. Each action shows progress on the inherited
 * view, then hands the request to MineOrderDetaiAtyInterfaceImpI with this presenter as the
 * listener. Each callback turns the result into a call on the view. The only state held is that
 * one request object.
 */
package com.milatec.baihuisc.ui.mine.orderdetail;

import android.os.Bundle;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;

public class MineOrderDetaiAtyPresneterImpI extends MineOrderDetaiAtyPresenter<MineOrderDetaiAtyView> implements MineOrderDetaiAtyInterface.OnRequestFinishedListener {
    private MineOrderDetaiAtyInterface mInterface;

    public MineOrderDetaiAtyPresneterImpI() {
        mInterface = new MineOrderDetaiAtyInterfaceImpI();
    }

    @Override
    void getOrderDetail(String m_id, String order_id) {
        // Assumes the inherited view is already attached; a null view would throw here before any
        // request starts.
        view.showProgress();
        mInterface.orderDetail(m_id,order_id,this);
    }

    @Override
    void toOrderDel(String m_id, String order_id) {
        view.showProgress();
        mInterface.orderDel(m_id,order_id,this);
    }

    @Override
    void toCancelOrder(String m_id, String order_id, String order_master_id) {
        view.showProgress();
        mInterface.cancelOrder(m_id,order_id,order_master_id,this);
    }

    @Override
    void toSignFor(String m_id, String order_id) {
        view.showProgress();
        mInterface.signFor(m_id,order_id,this);
    }

    @Override
    void csDetail(String m_id, String order_id) {
        view.showProgress();
        mInterface.csDetail(m_id,order_id,this);
    }

    @Override
    void cancelRefund(String m_id, String order_id) {
        view.showProgress();
        mInterface.cancelRefund(m_id,order_id,this);
    }

    @Override void onToPayClick(String order_id, String payment) {
        // Unlike the other actions, this shows no progress, and the member id comes from the
        // logged-in user in DataSet rather than from the caller; payment is sent as mall_type.
        mInterface.pay(DataSet.getInstance().getUser().getM_id(), order_id, payment, this);
    }

    @Override
    public void orderDetailFinished(OrderDetailModel model) {
        view.showDetail(model);
    }

    @Override
    public void orderDelFinished(String message) {
        // The server message is ignored; a completed delete just closes the screen.
        view.finish();
    }

    @Override
    public void cancelOrderFinished(String message) {
        view.freshView(message);
    }

    @Override
    public void signForFinished(String message) {
        view.freshView(message);
    }

    @Override
    public void csDetailFinished(OrderDetailModel model) {
        view.showDetail(model);
    }

    @Override
    public void cancelRefundFinished(String message) {
        view.freshView(message);
        // The order matters here: the message is shown first, then the refund-specific view update
        // runs.
        view.viewCancelRefund();
    }

    @Override public void onToPaySuccess(OrderPayStatus payStatus) {
        final Bundle bundle = new Bundle();
        // Copies three fields of the pay status into string extras for the payment step, under the
        // keys order_id, money and balance.
        bundle.putString("order_id", payStatus.getOrder_id());
        bundle.putString("money", payStatus.getPay_amounts());
        bundle.putString("balance", payStatus.getBalance());
        bundle.putString("aaa", "aaa");
        view.onToPay(bundle);
    }
}
