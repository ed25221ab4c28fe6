/*
 * Forwards list and ship requests to OrderManagerAtyInterfaceImpI and turns the answers into view
 * calls. List answers pass a per-request staleness check, then fill mList, which page 1 replaces
 * and later pages extend. Ship answers come straight back to this object.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

import com.milatec.baihuisc.model.orderInfo.OrderListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */

public class OrderManagerAtyPresenterImpI extends OrderManagerAtyPresenter<OrderManagerAtyView> implements OrderManagerAtyInterface.OnRequestFinishedListener {
	
	private OrderManagerAtyInterface mInterface;
	private List<OrderListModel.ListBean> mList = new ArrayList<>();
	/**
	 * orderListFinished reads this field, not the p passed to getOrderList, so callers set it with
	 * setP before asking for a page. At 1 the answer replaces mList; at 2 or more it is appended.
	 */
	private int p = 1;
	
	
	
	public int getP() {
		return p;
	}
	
	public void setP(int p) {
		this.p = p;
	}
	
	public OrderManagerAtyPresenterImpI() {
		mInterface = new OrderManagerAtyInterfaceImpI();
	}
	
	@Override
	void toDeliver(String shop_id, String order_id, String logistics_number) {
		mInterface.deliver(shop_id,order_id,logistics_number,this);
	}
	
	/** Counts the list requests; only the answer to the latest one is shown. */
	private int requests;

	@Override
	void getOrderList(String shop_id, String status, String order_sn, String contacts, String mobile, int p) {
		// A new state tab, search or refresh makes the answers still on their way stale.
		final int request = ++requests;
		mInterface.orderList(shop_id, status, order_sn, contacts, mobile, String.valueOf(p), new OrderManagerAtyInterface.OnRequestFinishedListener() {
			@Override
			public void orderListFinished(OrderListModel model) {
				// Example: requests 1 and 2 are sent, and the answer to 1 arrives when requests is
				// already 2, so it is dropped.
				if (request == requests) {
					OrderManagerAtyPresenterImpI.this.orderListFinished(model);
				}
			}

			@Override
			public void deliverFinished(String order_id) {
				OrderManagerAtyPresenterImpI.this.deliverFinished(order_id);
			}
		});
	}
	
	@Override
	public void orderListFinished(OrderListModel model) {
		if (p == 1) {
			mList.clear();
			mList.addAll(model.getList());
		
		} else {
			mList.addAll(model.getList());
		}
		view.showList(mList);
	}
	
	@Override
	public void deliverFinished(String order_id) {
		view.showOnRefresh();
		view.writeLogiInfo(order_id);
	}
	
}
