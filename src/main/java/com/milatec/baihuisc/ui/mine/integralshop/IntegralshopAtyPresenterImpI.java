/*
 * Connects IntegralshopAtyView to the network layer. Each action forwards to an
 * IntegralshopAtyInterfaceImpI, with this presenter as the listener, and the callbacks update the
 * view. The delete, cancel, sign-for and pay actions call showProgress first. List results build
 * up across pages in two separate lists, one per response type, and the same list object is handed
 * to the view each time.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

import android.os.Bundle;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.baihuisc.model.orderInfo1.OrderList2Model;

import java.util.ArrayList;
import java.util.List;

public class IntegralshopAtyPresenterImpI extends IntegralshopAtyPresenter<IntegralshopAtyView> implements IntegralshopAtyInterface.OnRequestFinishedListener {

    private IntegralshopAtyInterface mInterface;

    private List<OrderListModel.ListBean> mList1 = new ArrayList<>();
    private List<OrderList2Model.ListBean> mList2 = new ArrayList<>();
    /**
     * The result callbacks read this field, not the page argument of getOrderList. The caller must
     * therefore setP to the requested page first, because 1 means replace and any other value
     * means append.
     */
    private int page = 1;

    public IntegralshopAtyPresenterImpI() {
        mInterface = new IntegralshopAtyInterfaceImpI();
    }

    public int getP() {
        return page;
    }

    public void setP(int p) {
        this.page = p;
    }

    @Override
    void getOrderList(String m_id, String status, String mall_type, int page) {
        mInterface.orderList(m_id, status, mall_type, page, this);
    }

    @Override
    void toOrderDel(String m_id, String order_id) {
        view.showProgress();
        mInterface.orderDel(m_id, order_id, this);
    }

    @Override
    void toCancelOrder(String m_id, String order_id, String order_master_id) {
        view.showProgress();
        mInterface.cancelOrder(m_id, order_id, order_master_id, this);
    }

    @Override
    void toSignFor(String m_id, String order_id) {
        view.showProgress();
        mInterface.signFor(m_id, order_id, this);
    }

    @Override
    void onToPay(String order_master_id) {
        view.showProgress();
        // The member id comes from the logged-in user in DataSet, not from a parameter.
        mInterface.pay(DataSet.getInstance().getUser().getM_id(), order_master_id, this);
    }


    @Override
    public void orderList1Finished(OrderListModel model) {
        // Page 1 replaces the list and later pages append to it. For example, 10 rows on page 1
        // and then 10 rows on page 2 leave 20 entries in mList1.
        if (page == 1) {
            mList1.clear();
            mList1.addAll(model.getList());
        } else {
            mList1.addAll(model.getList());
        }

        view.showFanLiView(mList1);
    }

    @Override
    public void orderList2Finished(OrderList2Model model) {
        if (page == 1) {
            mList2.clear();
            mList2.addAll(model.getList());
        } else {
            mList2.addAll(model.getList());
        }

        view.showJiFenView(mList2);
    }

    @Override
    public void orderDelFinished(String message) {
        view.freshView(message);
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
    public void onPayment(OrderPayStatus payStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", payStatus.getOrder_master_id());
        bundle.putString("money", payStatus.getPay_amounts());
        // money and payment both take getPay_amounts(), and order_id holds the order_master_id.
        // The view opens payment with this bundle.
        bundle.putString("payment", payStatus.getPay_amounts());
        bundle.putString("balance", payStatus.getBalance());
        bundle.putString("integral", payStatus.getIntegral());
        view.openPayment(bundle);
    }
}
