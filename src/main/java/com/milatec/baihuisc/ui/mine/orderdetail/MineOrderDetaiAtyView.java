package com.milatec.baihuisc.ui.mine.orderdetail;

import android.os.Bundle;

import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;
import com.milatec.frame.ui.BaseView;

/**
 * Callbacks the presenter drives once a request has finished.
 */
public interface MineOrderDetaiAtyView extends BaseView {

    void showDetail(OrderDetailModel model);

    /**
     * Receives the server message from cancel, sign-for and cancel-refund.
     */
    void freshView(String message);

    void finish();

    void viewCancelRefund();

    void onToPay(Bundle bundle);
}
