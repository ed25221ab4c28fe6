/*
 * Sends the cart requests as POST calls through ApiTool. Each call builds HttpParams with m_id and
 * its own fields and names an endpoint under "cart/". Results come back through the
 * OnRequestFinishedListener passed in. cartList chooses which of two cart models and callbacks to
 * use by mall_type.
 */
package com.milatec.baihuisc.ui.cart.cart;

import cn.zero.android.common.util.StringUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.CartCover;
import com.milatec.baihuisc.model.CartTotal;
import com.milatec.baihuisc.model.baihui.CartList;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each request forwards result.getData() to the listener from onComplete. No other callback of
 * ApiListener is overridden here.
 */
public class CartInteractorImpl implements CartInteractor {
    /**
     * listener is declared final in each method so the anonymous ApiListener can capture it.
     */
    @Override
    public void getTopAdverts(String m_id, String mall_type, final OnRequestFinishedListener listener) {
        // mall_type is sent as given; for this request it does not change the response type.
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        httpParams.put("mall_type", mall_type);
        new ApiTool<MilaTecResponse<CartCover>>()
                .postApi("cart/getTopAdverts", httpParams, new ApiListener<MilaTecResponse<CartCover>>() {
                    @Override
                    public void onComplete(MilaTecResponse<CartCover> result, Call call, Response response) {
                        listener.onAdvertCover(result.getData());
                    }
                });
    }

    @Override
    public void cartList(String m_id, String mall_type, final OnRequestFinishedListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        httpParams.put("mall_type", mall_type);

        // Only mall_type "1" takes the first branch, which reads the response as the baihui
        // CartList and reports through onBHCartFinished. Any other value, null included, reads the
        // integral CartList and reports through onInCartFinished. Both branches post to the same
        // endpoint with the same parameters.
        if (StringUtils.equals(mall_type, "1")) {
            new ApiTool<MilaTecResponse<CartList>>()
                    .postApi("cart/cartList", httpParams, new ApiListener<MilaTecResponse<CartList>>() {
                        @Override
                        public void onComplete(MilaTecResponse<CartList> result, Call call, Response response) {
                            listener.onBHCartFinished(result.getData());
                        }
                    });
        } else {
            // The fully qualified name is needed because CartList is already imported from the
            // baihui package.
            new ApiTool<MilaTecResponse<com.milatec.baihuisc.model.integral.CartList>>()
                    .postApi("cart/cartList", httpParams, new ApiListener<MilaTecResponse<com.milatec.baihuisc.model.integral.CartList>>() {
                        @Override
                        public void onComplete(MilaTecResponse<com.milatec.baihuisc.model.integral.CartList> result, Call call, Response response) {
                            listener.onInCartFinished(result.getData());
                        }
                    });
        }
    }

    @Override
    public void delFromCart(String m_id, String cart_ids, final OnRequestFinishedListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        // cart_ids is sent as a single string, in whatever form the caller builds.
        httpParams.put("cart_ids", cart_ids);

        new ApiTool<MilaTecResponse<Void>>()
                .postApi("cart/delFromCart", httpParams, new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> result, Call call, Response response) {
                    }
                });
    }

    /**
     * On completion the badge count in MainAty is refreshed and the listener told.
     */
    @Override
    public void updCart(String m_id, String data, final OnRequestFinishedListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        // The whole cart update travels as one "data" string parameter.
        httpParams.put("data", data);

        new ApiTool<MilaTecResponse<Void>>()
                .postApi("cart/updCart", httpParams, new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> result, Call call, Response response) {
                        MainAty.getCadgeNum();
                        listener.onUpdCartFinished();
                    }
                });
    }

    @Override
    public void getTotal(String m_id, String cart_ids, String mall_type, final OnRequestFinishedListener listener) {
        // The total covers only the cart_ids sent, within the given mall_type.
        HttpParams httpParams = new HttpParams();
        httpParams.put("m_id", m_id);
        httpParams.put("cart_ids", cart_ids);
        httpParams.put("mall_type", mall_type);

        new ApiTool<MilaTecResponse<CartTotal>>()
                .postApi("cart/getTotal", httpParams, new ApiListener<MilaTecResponse<CartTotal>>() {
                    @Override
                    public void onComplete(MilaTecResponse<CartTotal> result, Call call, Response response) {
                        listener.onTotalFinished(result.getData());
                    }
                });
    }
}
