package com.milatec.pay.modle;

import com.google.gson.annotations.SerializedName;

/**
 * Plain stand-in for the maker's payment module's pay request (third-party payment through
 * Alipay/WeChat, a billing service; not rebuilt): the Gson model of the {@code data} that the shop
 * server's {@code Flow/doPay} and {@code Center/doBRPay} send back for an Alipay ("1") or WeChat
 * ("2") payment. Every field may be absent (balance and points payments send none). JSON:
 * <pre>
 * { "payment": "1", "order_sn": "...", "amount": "12.50",
 *   "ali_request": "&lt;Alipay order string&gt;",
 *   "wx_request": { "appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign" } }
 * </pre>
 * The callers only log the two requests, through {@link #showAliRequest()} and
 * {@link #showWxRequest()}, which never return null. The stand-in {@link com.milatec.pay.Pay}
 * sends neither anywhere.
 */
public class PayRequest {

    /** "1" Alipay, "2" WeChat. */
    private String payment;
    private String order_sn;
    private String amount;
    /** The Alipay order string. */
    private String ali_request;
    private WxRequestBean wx_request;

    /** The Alipay request (order, amount and order string) as one line. */
    public String showAliRequest() {
        return "AliRequest{payment=" + payment + ", order_sn=" + order_sn + ", amount=" + amount
                + ", orderInfo=" + (ali_request == null ? "" : ali_request) + "}";
    }

    /** The WeChat pay fields as one line. */
    public String showWxRequest() {
        if (wx_request == null) {
            return "WxRequest{}";
        }
        return "WxRequest{appid=" + wx_request.appid
                + ", partnerid=" + wx_request.partnerid
                + ", prepayid=" + wx_request.prepayid
                + ", package=" + wx_request.packageValue
                + ", noncestr=" + wx_request.noncestr
                + ", timestamp=" + wx_request.timestamp
                + ", sign=" + wx_request.sign + "}";
    }

    /** The fields a WeChat client needs to start a payment. */
    public static class WxRequestBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;
    }
}
