/*
 * Sends each order request as a POST through a new ApiTool with HttpParams form fields, and
 * forwards the parsed MilaTecResponse to the listener from onComplete. The list calls pass on the
 * response data; delete, cancel and sign-for pass on only the response message; pay passes on the
 * payment data. The listener is captured by each anonymous ApiListener and called later, when the
 * request completes.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.orderInfo.OrderListModel;
import com.milatec.baihuisc.model.orderInfo1.OrderList2Model;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralshopAtyInterfaceImpI implements IntegralshopAtyInterface {
    @Override
    public void orderList(String m_id, String status, String mall_type, int page, OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        params.put("status", status, new boolean[0]);
        params.put("mall_type", mall_type, new boolean[0]);
        // The page number is sent under the key p as a decimal string; for example, page 2 becomes
        // "2".
        params.put("p", String.valueOf(page), new boolean[0]);
        // A mall_type of "1" parses the reply as OrderListModel and reports through
        // orderList1Finished. Any other value, including null (TextUtils.equals accepts null),
        // parses it as OrderList2Model and reports through orderList2Finished. Both branches post
        // the same parameters to OrderInfo/orderList, so only the expected response type differs.
        if (TextUtils.equals("1", mall_type)) {
            ApiTool<MilaTecResponse<OrderListModel>> apiTool = new ApiTool<>();
            apiTool.postApi("OrderInfo/orderList", params, new ApiListener<MilaTecResponse<OrderListModel>>() {
                @Override
                public void onComplete(MilaTecResponse<OrderListModel> orderListModelMilaTecResponse, Call call, Response response) {
                    listener.orderList1Finished(orderListModelMilaTecResponse.getData());
                }
            });
        }else {
            ApiTool<MilaTecResponse<OrderList2Model>> apiTool = new ApiTool<>();
            apiTool.postApi("OrderInfo/orderList", params, new ApiListener<MilaTecResponse<OrderList2Model>>() {
                @Override
                public void onComplete(MilaTecResponse<OrderList2Model> orderList2ModelMilaTecResponse, Call call, Response response) {
                    listener.orderList2Finished(orderList2ModelMilaTecResponse.getData());
                }
            });
        }
    }

    @Override
    public void orderDel(String m_id, String order_id, OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        params.put("order_id", order_id, new boolean[0]);
        ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
        apiTool.postApi("OrderInfo/orderDel", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {

                // Only the response message reaches the listener; the String data is not passed
                // on.
                listener.orderDelFinished(stringMilaTecResponse.getMessage());
            }
        });


    }

    @Override
    public void cancelOrder(String m_id, String order_id, String order_master_id, OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        params.put("order_id", order_id, new boolean[0]);
        // Cancelling sends both order_id and order_master_id, whereas delete and sign-for send
        // only order_id.
        params.put("order_master_id", order_master_id, new boolean[0]);
        ApiTool<MilaTecResponse<String>> apiTools = new ApiTool<>();
        apiTools.postApi("OrderInfo/cancelOrder", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {

                listener.cancelOrderFinished(stringMilaTecResponse.getMessage());
            }
        });


    }

    @Override
    public void signFor(String m_id, String order_id, OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        params.put("order_id", order_id, new boolean[0]);
        ApiTool<MilaTecResponse<String>> apiTools = new ApiTool<>();
        apiTools.postApi("OrderInfo/signFor", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {

                listener.signForFinished(stringMilaTecResponse.getMessage());
            }
        });

    }

    @Override
    public void pay(String m_id, String order_master_id, OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        params.put("order_master_id", order_master_id, new boolean[0]);
        // mall_type is fixed at "2" here; the presenter's onToPay takes no mall type.
        params.put("mall_type", "2", new boolean[0]);
        ApiTool<MilaTecResponse<OrderPayStatus>> apiTool = new ApiTool<>();
        apiTool.postApi("Flow/pay", params, new ApiListener<MilaTecResponse<OrderPayStatus>>() {


            @Override
            public void onComplete(MilaTecResponse<OrderPayStatus> orderPayStatusMilaTecResponse, Call call, Response response) {

                // The OrderPayStatus data goes to onPayment, where the presenter builds the
                // payment Bundle from it.
                listener.onPayment(orderPayStatusMilaTecResponse.getData());
            }
        });

    }
}
