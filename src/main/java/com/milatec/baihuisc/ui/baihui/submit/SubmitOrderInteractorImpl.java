/*
 * Implements the checkout requests by posting form parameters with ApiTool to Flow endpoints and
 * passing each response's data to the listener. The cart variants identify goods by cart_ids,
 * while the fast variants use a single goods_id with quantity and attributes, and every request
 * also sends mall_type 1. Only pay reports errors to the listener; the other requests override
 * only onComplete, so on failure their listener gets no call from this class.
 */
package com.milatec.baihuisc.ui.baihui.submit;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.baihui.BHSubmit;
import com.milatec.baihuisc.model.baihui.BHSubmitOrder;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SubmitOrderInteractorImpl implements SubmitOrderInteractor {

    @Override
    public void confirmOrder(String m_id, String cart_ids, String is_use_trial, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("cart_ids", cart_ids);
        params.put("mall_type", "1");
        params.put("is_use_trial", is_use_trial);
        // A new ApiTool is created for each request, and the listener receives getData() of the
        // wrapped response.
        new ApiTool().postApi("Flow/confirmOrder", params, new ApiListener<MilaTecResponse<BHSubmit>>() {
            @Override
            public void onComplete(MilaTecResponse<BHSubmit> BHSubmitMilaTecResponse, Call call, Response response) {
                listener.onSubmitDataFinished(BHSubmitMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void submitOrder(String m_id, String adr_id, String cart_ids, String remark, String is_use_trial, String pay_pass, final OnRequestFinishedListener listener, final String isZero) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("adr_id", adr_id);
        params.put("cart_ids", cart_ids);
        params.put("remark", remark);
        params.put("mall_type", "1");
        params.put("is_use_trial", is_use_trial);
        // pay_pass is added only when it is non-empty, so null or "" leaves the key out of the
        // request instead of sending an empty value.
        if (!TextUtils.isEmpty(pay_pass)) params.put("pay_pass", pay_pass);
        new ApiTool().postApi("Flow/submitOrder", params, new ApiListener<MilaTecResponse<BHSubmitOrder>>() {
            @Override
            public void onComplete(MilaTecResponse<BHSubmitOrder> BHSubmitOrderMilaTecResponse, Call call, Response response) {
                // isZero is never sent to the server. It only travels in the closure and is passed
                // back with the result.
                listener.onSubmitFinished(BHSubmitOrderMilaTecResponse.getData(), isZero);
            }
        });
    }

    @Override
    public void pay(String m_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        params.put("mall_type", "1");
        new ApiTool().postApi("Flow/pay", params, new ApiListener<MilaTecResponse<OrderPayStatus>>() {
            @Override
            public void onComplete(MilaTecResponse<OrderPayStatus> orderPayMilaTecResponse, Call call, Response response) {
                listener.onGoPayFinished(orderPayMilaTecResponse.getData());
            }

            @Override
            public void onError(String res_msg, Call call, Response response) {
                // super.onError runs first so the base listener's own error handling still happens
                // before the presenter is told.
                super.onError(res_msg, call, response);
                listener.onGoPayError();
            }
        });
    }


    @Override
    public void fastConfirmOrder(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, String is_use_trial, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        params.put("mall_type", "1");
        params.put("is_use_trial", is_use_trial);
        new ApiTool().postApi("Flow/fastConfirmOrder", params, new ApiListener<MilaTecResponse<BHSubmit>>() {
            @Override
            public void onComplete(MilaTecResponse<BHSubmit> BHSubmitMilaTecResponse, Call call, Response response) {
                listener.onSubmitDataFinished(BHSubmitMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void fastSubmitOrder(String m_id, String adr_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, String remark, String is_use_trial, String pay_pass, final OnRequestFinishedListener listener, final String isZero) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        params.put("mall_type", "1");
        params.put("adr_id", adr_id);
        params.put("remark", remark);
        params.put("is_use_trial", is_use_trial);
        if (!TextUtils.isEmpty(pay_pass)) params.put("pay_pass", pay_pass);
        new ApiTool().postApi("Flow/fastSubmitOrder", params, new ApiListener<MilaTecResponse<BHSubmitOrder>>() {
            @Override
            public void onComplete(MilaTecResponse<BHSubmitOrder> BHSubmitOrderMilaTecResponse, Call call, Response response) {
                listener.onSubmitFinished(BHSubmitOrderMilaTecResponse.getData(), isZero);
            }
        });
    }

}
