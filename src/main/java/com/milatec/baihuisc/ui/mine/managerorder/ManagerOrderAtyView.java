/*
 * Callbacks the order presenter drives: the loaded order data, a result message, and the order id
 * of a failed delivery.
 */
package com.milatec.baihuisc.ui.mine.managerorder;

import com.milatec.baihuisc.model.orderInfo1.OrderDetailModel;
import com.milatec.frame.ui.BaseView;

public interface ManagerOrderAtyView extends BaseView {
    void showView(OrderDetailModel orderDetailModel);
    void showAndFreshView(String message);

    void setWuLiuDanHao(String order_id);
}
