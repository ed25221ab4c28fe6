/*
 * Sends order-list, delete, cancel, sign-for and pay requests as form POSTs through ApiTool, and
 * hands each parsed result to the matching OnRequestFinishedListener callback. Every method builds
 * its own HttpParams and ApiTool for each call, so no request state is shared between calls.
 * Results come back only through the onComplete callbacks registered here. orderList is the only
 * method that branches: it chooses the response model from mall_type, then posts to the same
 * endpoint either way.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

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

/**
 * Holds no fields, so one instance can serve every request a presenter makes.
 */
public class RebateShopAtyInterfaceImpI implements RebateShopAtyInterface{
    /**
     * Posts to OrderInfo/orderList with the page number sent as text, so p = 2 goes out as "2".
     * m_id, status and mall_type are passed through unchanged.
     */
    @Override
    public void orderList(String m_id, String status, String mall_type, int p, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id",m_id);
        params.put("status",status);
        params.put("mall_type",mall_type);
        params.put("p",String.valueOf(p));

        // mall_type "1" returns the rebate order model, anything else the points order model
        if (TextUtils.equals("1",mall_type)){
            // The generic type given to ApiTool and ApiListener decides which model the response
            // body is parsed into. The two branches differ only in that type and in which listener
            // callback they call.
            ApiTool<MilaTecResponse<OrderListModel>> apiTool=new ApiTool<>();
            apiTool.postApi("OrderInfo/orderList", params, new ApiListener<MilaTecResponse<OrderListModel>>() {
                @Override
                public void onComplete(MilaTecResponse<OrderListModel> orderListModelMilaTecResponse, Call call, Response response) {
                    // Only getData() is forwarded; the response's message is not passed on from
                    // the list request.
                    listener.orderList1Finished(orderListModelMilaTecResponse.getData());
                }
            });
        }else {
            ApiTool<MilaTecResponse<OrderList2Model>> apiTool=new ApiTool<>();
            apiTool.postApi("OrderInfo/orderList", params, new ApiListener<MilaTecResponse<OrderList2Model>>() {
                @Override
                public void onComplete(MilaTecResponse<OrderList2Model> orderList2ModelMilaTecResponse, Call call, Response response) {
                    listener.orderList2Finished(orderList2ModelMilaTecResponse.getData());
                }
            });

        }

    }

    /**
     * Forwards only the response's message text, not its data, so the caller gets a string to show
     * rather than a result object.
     */
    @Override
    public void orderDel(String m_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        ApiTool<MilaTecResponse<String>>apiTool=new ApiTool<>();
        apiTool.postApi("OrderInfo/orderDel", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                listener.orderDelFinished(stringMilaTecResponse.getMessage());
            }
        });
    }

    /**
     * Same shape as orderDel, with order_master_id added as a third form field.
     */
    @Override
    public void cancelOrder(String m_id, String order_id, String order_master_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        params.put("order_master_id", order_master_id);
        ApiTool<MilaTecResponse<String>>apiTools=new ApiTool<>();
        apiTools.postApi("OrderInfo/cancelOrder", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                listener.cancelOrderFinished(stringMilaTecResponse.getMessage());
            }
        });
    }

    /**
     * Posts to OrderInfo/signFor; as with orderDel, only the message is handed back.
     */
    @Override
    public void signFor(String m_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        ApiTool<MilaTecResponse<String>>apiTools=new ApiTool<>();
        apiTools.postApi("OrderInfo/signFor", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                listener.signForFinished(stringMilaTecResponse.getMessage());
            }
        });
    }

    /**
     * Posts to Flow/pay and hands the parsed OrderPayStatus data to onToPaySuccess.
     */
    @Override
    public void pay(String m_id, String order_id, String mall_type, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        params.put("mall_type", "1");
        new ApiTool<MilaTecResponse<OrderPayStatus>>().postApi("Flow/pay", params, new ApiListener<MilaTecResponse<OrderPayStatus>>() {
            @Override
            public void onComplete(MilaTecResponse<OrderPayStatus> orderPayStatusMilaTecResponse, Call call, Response response) {
                listener.onToPaySuccess(orderPayStatusMilaTecResponse.getData());
            }
        });
    }
}
