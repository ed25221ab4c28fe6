/*
 * Sends each order operation as a POST through ApiTool to a Flow/ endpoint and passes the parsed
 * response data to the caller's listener. Each method builds a fresh HttpParams, adds mall_type 2
 * and starts one request whose result arrives in an anonymous ApiListener. The methods share no
 * state, so the order of calls is left to the caller. Only pay forwards failures to the listener;
 * the other requests report only completed responses.
 */
package com.milatec.baihuisc.ui.integral.submit;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.baihui.BHSubmitOrder;
import com.milatec.baihuisc.model.integral.INSubmit;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SubmitOrderInteractorImpl implements SubmitOrderInteractor {
    @Override
    public void confirmOrder(String m_id, String cart_ids, String is_use_itgded, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("cart_ids", cart_ids);
        params.put("mall_type", "2");
        params.put("is_use_itgded", is_use_itgded);

        // The body is typed as MilaTecResponse<INSubmit>, and only getData() reaches the listener,
        // so the rest of the envelope is not seen by the presenter.
        new ApiTool<>().postApi("Flow/confirmOrder", params, new ApiListener<MilaTecResponse<INSubmit>>() {
            @Override
            public void onComplete(MilaTecResponse<INSubmit> inSubmitResponse, Call call, Response response) {
                listener.onSubmitDataFinished(inSubmitResponse.getData());
            }
        });
    }

    @Override
    public void submitOrder(String m_id, String adr_id, String cart_ids, String remark, String is_use_itgded, String pay_pass, final OnRequestFinishedListener listener, final String payStr) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("adr_id", adr_id);
        params.put("cart_ids", cart_ids);
        params.put("remark", remark);
        params.put("mall_type", "2");
        params.put("is_use_itgded", is_use_itgded);
        // TextUtils.isEmpty is true for both null and "". pay_pass is therefore left out entirely
        // unless a password was entered, which is how the non-password submit path sends its null.
        if (!TextUtils.isEmpty(pay_pass)) {
            params.put("pay_pass", pay_pass);
        }

        new ApiTool<>().postApi("Flow/submitOrder", params, new ApiListener<MilaTecResponse<BHSubmitOrder>>() {
            @Override
            public void onComplete(MilaTecResponse<BHSubmitOrder> bhSubmitOrderMilaTecResponse, Call call, Response response) {
                // payStr is never sent to the server. It is handed back unchanged so that
                // onSubmitFinished can choose between requesting payment and finishing.
                listener.onSubmitFinished(bhSubmitOrderMilaTecResponse.getData(), payStr);
            }
        });
    }

    @Override
    public void pay(String m_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        // The id goes under the key order_master_id, which is the field the presenter reads from
        // the submit response before calling pay.
        params.put("order_master_id", order_id);
        params.put("mall_type", "2");

        new ApiTool<>().postApi("Flow/pay", params, new ApiListener<MilaTecResponse<OrderPayStatus>>() {
            @Override
            public void onComplete(MilaTecResponse<OrderPayStatus> orderPayStatusMilaTecResponse, Call call, Response response) {
                listener.onGoPayFinished(orderPayStatusMilaTecResponse.getData());
            }

            // This is the only request with an error override. super.onError runs first, so the
            // base ApiListener handling still happens before onGoPayError is called.
            @Override
            public void onError(String error, Call call, Response response) {
                super.onError(error, call, response);
                listener.onGoPayError();
            }
        });
    }

    @Override
    public void fastConfirmOrder(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, String is_use_itgded, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        params.put("mall_type", "2");
        params.put("is_use_itgded", is_use_itgded);

        new ApiTool<>().postApi("Flow/fastConfirmOrder", params, new ApiListener<MilaTecResponse<INSubmit>>() {
            @Override
            public void onComplete(MilaTecResponse<INSubmit> inSubmitResponse, Call call, Response response) {
                listener.onSubmitDataFinished(inSubmitResponse.getData());
            }
        });
    }

    @Override
    public void fastSubmitOrder(String m_id, String adr_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, String remark, String is_use_itgded, String pay_pass, final OnRequestFinishedListener listener, final String paystr) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        params.put("mall_type", "2");
        params.put("adr_id", adr_id);
        params.put("remark", remark);
        params.put("is_use_itgded", is_use_itgded);
        if (!TextUtils.isEmpty(pay_pass)) {
            params.put("pay_pass", pay_pass);
        }

        new ApiTool<>().postApi("Flow/fastSubmitOrder", params, new ApiListener<MilaTecResponse<BHSubmitOrder>>() {
            @Override
            public void onComplete(MilaTecResponse<BHSubmitOrder> bhSubmitOrderMilaTecResponse, Call call, Response response) {
                listener.onSubmitFinished(bhSubmitOrderMilaTecResponse.getData(), paystr);
            }
        });
    }
}
