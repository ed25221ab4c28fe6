/*
 * Calls the order-manager presenter makes on its screen: showList with the merged orders, then
 * showOnRefresh followed by writeLogiInfo once a ship answer arrives.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.frame.ui.BaseView;

import java.util.List;

/**
 * 订单管理
 */

public interface OrderManagerAtyView extends BaseView {
	void showList(List<OrderListModel.ListBean> mList);
	
	void showOnRefresh();
	
	void writeLogiInfo(String order_id);
	
	
}
