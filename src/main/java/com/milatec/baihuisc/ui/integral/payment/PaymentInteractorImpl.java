/*
 * Posts the payment requests for a points order. doPay asks Flow/doPay either for a payment string
 * for a third-party app or to charge the balance or points directly. appCallback asks
 * Flow/appCallback to confirm the order. Both tag the request with mall_type "2" and report back
 * through the presenter's listener.
 */
package com.milatec.baihuisc.ui.integral.payment;

import cn.zero.android.common.util.StringUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.milatec.pay.modle.PayRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PaymentInteractorImpl implements PaymentInteractor {

    @Override
    public void doPay(String mId, String orderId, String payment, final String payPass, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", mId);
        params.put("order_master_id", orderId);

        params.put("payment", payment);
        // Codes 3 (balance) and 4 (points) are the ones that carry a password; for 1 and 2 the
        // presenter passes null and no pay_pass field is sent.
        if (StringUtils.equals(payment, "3") || StringUtils.equals(payment, "4")) {
            params.put("pay_pass", payPass);
        }
        params.put("mall_type","2");
        ApiTool<MilaTecResponse<PayRequest>> apiTool = new ApiTool<>();
        apiTool.postApi("Flow/doPay", params, new ApiListener<MilaTecResponse<PayRequest>>() {//生成支付串和余额支付

            @Override
            public void onComplete(MilaTecResponse<PayRequest> payRequestResponse, Call call, Response response) {
                // doPay overrides no onError, so the listener is not called when this request
                // fails.
                listener.onPayFinished(payRequestResponse.getData());
            }
        });
    }

    @Override
    public void appCallback(String mId, String orderId, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", mId);
        params.put("order_master_id", orderId);
        params.put("mall_type","2");
        ApiTool<MilaTecResponse<Void>> apiTool = new ApiTool<>();
        apiTool.postApi("Flow/appCallback", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // The server's message is passed on for the presenter to show as a toast.
                listener.onPaySuccessFinished(voidMilaTecResponse.getMessage());
            }

            @Override
            public void onError(String msg, Call call, Response response) {
                super.onError(msg, call, response);
                // Keeps the base error handling, then tells the presenter the confirmation failed.
                listener.onPayErrorFinished();
            }
        });
    }
}
