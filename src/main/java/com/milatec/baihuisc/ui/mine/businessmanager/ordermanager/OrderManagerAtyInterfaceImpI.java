/*
 * Posts the order-manager requests and hands the results to an OnRequestFinishedListener.
 * orderList sends the six filter and page fields and passes the response's data object on. deliver
 * sends the shop, order and logistics number, then reports back with the order_id it was given.
 * Each call builds its own HttpParams and ApiTool, so no state is shared between requests.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class OrderManagerAtyInterfaceImpI implements OrderManagerAtyInterface {
	@Override
	public void orderList(String shop_id, String status, String order_sn, String contacts, String mobile,
			            String p, final OnRequestFinishedListener listener) {
		HttpParams params = new HttpParams();
		params.put("shop_id",shop_id,new boolean[0]);
		params.put("status",status,new boolean[0]);
		params.put("order_sn",order_sn,new boolean[0]);
		params.put("contacts",contacts,new boolean[0]);
		params.put("mobile",mobile,new boolean[0]);
		params.put("p",p,new boolean[0]);
		
		ApiTool<MilaTecResponse<OrderListModel>> apiTool = new ApiTool<MilaTecResponse<OrderListModel>>();
		// The listener is reached only from onComplete; no other callback of this ApiListener
		// refers to it.
		apiTool.postApi("http://shop.example/OrderInfo/orderList", params, new ApiListener<MilaTecResponse<OrderListModel>>() {
			@Override
			public void onComplete(MilaTecResponse<OrderListModel> orderListModelMilaTecResponse, Call call, Response response) {
				listener.orderListFinished(orderListModelMilaTecResponse.getData());
			}
		});
		
		
		
	}
	
	@Override
	public void deliver(String shop_id, final String order_id, String logistics_number,
			      final OnRequestFinishedListener listener) {
		HttpParams params = new HttpParams();
		params.put("shop_id",shop_id,new boolean[0]);
		params.put("order_id",order_id,new boolean[0]);
		params.put("logistics_number",logistics_number,new boolean[0]);
		
		ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<MilaTecResponse<String>>();
		apiTool.postApi("http://shop.example/OrderInfo/deliver", params, new ApiListener<MilaTecResponse<String>>() {
			@Override
			public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
				// The response body is not read: the order_id captured from this call's arguments
				// is what goes on to the presenter and then the view.
				listener.deliverFinished(order_id);
			}
		});
	}
}
