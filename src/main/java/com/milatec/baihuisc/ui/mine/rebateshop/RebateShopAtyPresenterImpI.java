/*
 * Connects the order view to RebateShopAtyInterfaceImpI. Each action method forwards to the
 * request layer with this presenter as listener, and each callback turns the result into a view
 * call. Order rows are kept in two lists, one per response model, and they persist across pages.
 * The field p decides whether a result replaces or extends them. Delete, cancel and sign-for show
 * progress first, and all three end in freshView with the server message.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

import android.os.Bundle;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.baihuisc.model.orderInfo1.OrderList2Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：商城返利订单页面 presenterImp
 */
public class RebateShopAtyPresenterImpI extends RebateShopAtyPresenter<RebateShopAtyView>implements RebateShopAtyInterface.OnRequestFinishedListener {
    /**
     * Rows from mall_type "1" responses. The view receives this same list object on every load, so
     * it sees the rows grow page by page.
     */
    private List<OrderListModel.ListBean> mList1=new ArrayList<>();
    private List<OrderList2Model.ListBean> mList2=new ArrayList<>();
    /**
     * Page state read by the two list callbacks. It changes only through setP, not through the p
     * argument of getOrderList, so callers must call setP to match the page they request.
     */
    private int p=1;
    private RebateShopAtyInterface mInterface;

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public RebateShopAtyPresenterImpI() {
        mInterface = new RebateShopAtyInterfaceImpI();
    }

    @Override
    void getOrderList(String m_id, String status, String mall_type, int p) {
        // Unlike the order actions below, list loads show no progress indicator.
        mInterface.orderList(m_id, status, mall_type, p, this);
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
    void onToPayClick(String order_id) {
        // The member id comes from the logged-in user in DataSet rather than from the view, so a
        // user must be set before paying.
        mInterface.pay(DataSet.getInstance().getUser().getM_id(), order_id, "1", this);
    }

    @Override
    public void orderList1Finished(OrderListModel model) {
        // With p == 1 the list is cleared first, so a refresh replaces the rows; any other p
        // appends, so p = 2 adds the second page after the first. model.getList() must not be
        // null, because addAll throws NullPointerException on null.
        if (p==1){
            mList1.clear();
            mList1.addAll(model.getList());
        }else {
            mList1.addAll(model.getList());
        }

        view.showFanLiView(mList1);
    }

    @Override
    public void orderList2Finished(OrderList2Model model) {
        if (p==1){
            mList2.clear();
            mList2.addAll(model.getList());
        }else {
            mList2.addAll(model.getList());
        }

        view.showJiFenView(mList2);
    }

    /**
     * Delete, cancel and sign-for all pass the server message straight to freshView, leaving any
     * reload to the view.
     */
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
    public void onToPaySuccess(OrderPayStatus payStatus) {
        // Packs the payment details under the keys order_id, money and balance for the view's
        // onToPay.
        Bundle bundle=new Bundle();
        bundle.putString("order_id",payStatus.getOrder_id());
        bundle.putString("money",payStatus.getPay_amounts());
        bundle.putString("balance",payStatus.getBalance());
        bundle.putString("aaa","aaa");
        view.onToPay(bundle);
    }
}
