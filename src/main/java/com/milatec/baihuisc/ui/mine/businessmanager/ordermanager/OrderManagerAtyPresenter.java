/*
 * Declares the two actions the order-manager view asks of its presenter: loading a page of orders
 * and shipping one order.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

import com.milatec.frame.ui.BasePresenter;

/**
 * 订单管理
 */

public abstract class OrderManagerAtyPresenter<T> extends BasePresenter<T> {
	
	abstract void getOrderList(String shop_id, String status, String order_sn, String contacts,
	                           String mobile, int p);
	
	abstract void toDeliver(String shop_id, String order_id, String logistics_number);
}
