/*
 * Runs each order operation as a POST through ApiTool. Every method copies its string arguments
 * into HttpParams under fixed keys and posts to an endpoint path. From onComplete it forwards
 * either the response's data or its message to the matching listener method. No state is kept
 * between calls, since each method builds its own ApiTool and parameter set. The listener is
 * captured by an anonymous ApiListener that overrides only onComplete, so this class passes
 * nothing to the listener for any other outcome.
 */
package com.milatec.baihuisc.ui.mine.orderdetail;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MineOrderDetaiAtyInterfaceImpI implements MineOrderDetaiAtyInterface {
    @Override
    public void orderDetail(String m_id, String order_id, final OnRequestFinishedListener listener) {
        // Keys must match the server's form field names exactly; m_id and order_id are sent by
        // every method here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        httpParams.put("order_id", order_id);
        ApiTool<MilaTecResponse<OrderDetailModel>> apiTools = new ApiTool<>();
        apiTools.postApi("OrderInfo/orderDetail", httpParams, new ApiListener<MilaTecResponse<OrderDetailModel>>() {
            @Override
            public void onComplete(MilaTecResponse<OrderDetailModel> orderDetailModelMilaTecResponse, Call call, Response response) {
                // Only the payload is forwarded and the response message is dropped; getData() is
                // passed on without any null check.
                listener.orderDetailFinished(orderDetailModelMilaTecResponse.getData());
            }

        });
    }

    @Override
    public void orderDel(String m_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        httpParams.put("order_id", order_id);
        ApiTool<MilaTecResponse<String>> apiTools = new ApiTool<>();
        apiTools.postApi("OrderInfo/orderDel", httpParams, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                // Delete, cancel, sign-for and cancel-refund all report the response's message
                // string and ignore its String data field.
                listener.orderDelFinished(stringMilaTecResponse.getMessage());
            }

        });
    }

    @Override
    public void cancelOrder(String m_id, String order_id, String order_master_id, final OnRequestFinishedListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        httpParams.put("order_id", order_id);
        // Cancel is the only call that also sends order_master_id, which the caller's value fills
        // unchanged.
        httpParams.put("order_master_id", order_master_id);
        ApiTool<MilaTecResponse<String>> apiTools = new ApiTool<>();
        apiTools.postApi("OrderInfo/cancelOrder", httpParams, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                listener.cancelOrderFinished(stringMilaTecResponse.getMessage());
            }

        });
    }

    @Override
    public void signFor(String m_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        httpParams.put("order_id", order_id);
        ApiTool<MilaTecResponse<String>> apiTools = new ApiTool<>();
        apiTools.postApi("OrderInfo/signFor", httpParams, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                listener.signForFinished(stringMilaTecResponse.getMessage());
            }

        });
    }

    @Override
    public void csDetail(String m_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        httpParams.put("order_id", order_id);
        ApiTool<MilaTecResponse<OrderDetailModel>> apiTool = new ApiTool<>();
        // Takes the same parameters as orderDetail but uses a different endpoint, and feeds
        // csDetailFinished instead of orderDetailFinished.
        apiTool.postApi("OrderInfo/csDetail", httpParams, new ApiListener<MilaTecResponse<OrderDetailModel>>() {
            @Override
            public void onComplete(MilaTecResponse<OrderDetailModel> orderDetailModelMilaTecResponse, Call call, Response response) {
                listener.csDetailFinished(orderDetailModelMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void cancelRefund(String m_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        httpParams.put("order_id", order_id);
        ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
        apiTool.postApi("OrderInfo/cancelRefund", httpParams, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                listener.cancelRefundFinished(stringMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    public void pay(String m_id, String order_id, final String mall_type, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        // mall_type carries the value the presenter calls payment. This endpoint sits under Flow,
        // while every other call here sits under OrderInfo.
        params.put("mall_type", mall_type);
        ApiTool<MilaTecResponse<OrderPayStatus>> tool = new ApiTool<>();
        tool.postApi("Flow/pay", params, new ApiListener<MilaTecResponse<OrderPayStatus>>() {
            @Override public void onComplete(MilaTecResponse<OrderPayStatus> orderPayStatusMilaTecResponse, Call call, Response response) {
                // The OrderPayStatus payload goes to onToPaySuccess as is; the presenter reads the
                // order id, amount and balance from it.
                listener.onToPaySuccess(orderPayStatusMilaTecResponse.getData());
            }
        });
    }
}
