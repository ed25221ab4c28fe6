/*
 * Sends the checkout's two POST requests and maps each reply onto the presenter's listener.
 * Flow/doPay creates the payment and returns a PayRequest. Flow/appCallback confirms it and yields
 * either a success message or an error signal.
 */
package com.milatec.baihuisc.ui.baihui.payment;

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
    public void doPay(String m_id, String order_id, final String payment,
                      String pay_pass, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        params.put("payment", payment);
        // The pay password is sent only for payment code "3" (balance). For Alipay and WeChat the
        // argument is ignored.
        if (StringUtils.equals(payment, "3")) {
            params.put("pay_pass", pay_pass);
        }
        params.put("mall_type", "1");

        new ApiTool<MilaTecResponse<PayRequest>>().postApi("Flow/doPay", params, new ApiListener<MilaTecResponse<PayRequest>>() {

            @Override
            public void onComplete(MilaTecResponse<PayRequest> payRequestMilaTecResponse, Call call, Response response) {
                listener.onPayFinished(payRequestMilaTecResponse.getData());
            }

            @Override
            public void onError(String msg, Call call, Response response) {
                super.onError(msg, call, response);
                // Any failure of Flow/doPay, whatever its message, is reported as goToSetPsd
                // rather than as a payment error.
                listener.goToSetPsd();
            }
        });
    }

    @Override
    public void appCallback(String m_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        params.put("mall_type", "1");
        new ApiTool<MilaTecResponse<Void>>().postApi("Flow/appCallback", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // The server's message becomes the text of the success toast.
                listener.onPaySuccessFinished(voidMilaTecResponse.getMessage());
            }

            @Override
            public void onError(String msg, Call call, Response response) {
                super.onError(msg, call, response);
                // After the base handler runs, a failed confirmation becomes onPayErrorFinished,
                // which leads toward the order detail screen.
                listener.onPayErrorFinished();
            }
        });
    }
}
