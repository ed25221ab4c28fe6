/*
 * Wraps four order-management requests behind a single listener. orderDetail and csDetail both
 * decode an OrderDetailModel and report through orderDetailFinished, so the caller cannot tell
 * which one ran. agreeRefund and deliver decode a String payload but pass on only the response
 * message, both through agreeRefundFinished. Only deliver reports failure, handing back its own
 * order id.
 */
package com.milatec.baihuisc.ui.mine.managerorder;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.orderInfo1.OrderDetailModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each call posts the shop and order ids, plus any extra value, as form parameters to an absolute
 * endpoint. The listener is called from onComplete, and from onError for a failed delivery.
 */
public class ManagerOrderAtyInterfaceImpI implements ManagerOrderAtyInterface {
    @Override
    public void orderDetail(String shop_id, String order_id, final OnRequestFinishedListener listener) {

        HttpParams params = new HttpParams();
        params.put("shop_id", shop_id);
        params.put("order_id", order_id);

        // A fresh ApiTool is made per request, typed by the response it decodes.
        ApiTool<MilaTecResponse<OrderDetailModel>> apiTool = new ApiTool<>();
        apiTool.postApi("http://shop.example/OrderInfo/orderDetail", params, new ApiListener<MilaTecResponse<OrderDetailModel>>() {
            @Override
            public void onComplete(MilaTecResponse<OrderDetailModel> orderDetailModelMilaTecResponse, Call call, Response response) {
                // Only the data part is passed on; the response message is not.
                listener.orderDetailFinished(orderDetailModelMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void csDetail(String shop_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("shop_id", shop_id);
        params.put("order_id", order_id);

        ApiTool<MilaTecResponse<OrderDetailModel>> apiTool = new ApiTool<>();
        // Same parameters and decoded type as orderDetail; only the endpoint differs.
        apiTool.postApi("http://shop.example/OrderInfo/csDetail", params, new ApiListener<MilaTecResponse<OrderDetailModel>>() {
            @Override
            public void onComplete(MilaTecResponse<OrderDetailModel> orderDetailModelMilaTecResponse, Call call, Response response) {
                listener.orderDetailFinished(orderDetailModelMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void agreeRefund(String shop_id, String order_id, String refund_itg_amounts, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("shop_id", shop_id);
        params.put("order_id", order_id);
        // Sent as the string given; no parsing or range check happens here.
        params.put("refund_itg_amounts", refund_itg_amounts);

        // The payload type is String, but only getMessage() is read.
        ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
        apiTool.postApi("http://shop.example/OrderInfo/agreeRefund", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                // Passes the response message, as deliver does.
                listener.agreeRefundFinished(stringMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    public void deliver(String shop_id, final String order_id, String logistics_number, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("shop_id", shop_id);
        params.put("order_id", order_id);
        params.put("logistics_number", logistics_number);

        ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
        apiTool.postApi("http://shop.example/OrderInfo/deliver", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                // Success shares agreeRefundFinished, so refund and delivery results reach the
                // view the same way.
                listener.agreeRefundFinished(stringMilaTecResponse.getMessage());
            }

            // A failed delivery is shown, and the listener hears of it through deliverError.
            @Override
            public void onError(String message, Call call, Response response) {
                // super.onError runs first, so the base listener's handling happens before this
                // listener is told; dropping this call would skip that handling.
                super.onError(message, call, response);
                // Passes the captured order id; the error message is not forwarded.
                listener.deliverError(order_id);
            }
        });
    }
}
