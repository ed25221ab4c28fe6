/*
 * Sends each goods-detail request through ApiTool.postApi. Every method packs its arguments into
 * OkGo HttpParams under the server's field names, posts them to a fixed path, and turns the
 * MilaTecResponse into one listener callback. On success, the detail, SKU and cart-count requests
 * pass getData(), add-to-cart and collect pass getMessage(), and the order request calls
 * onSuccessToPay with nothing. Only goodsDetail, getSku and addToCart override onError. The other
 * three leave failures to ApiListener's own handling and never call the listener.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.CartNum;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsDetailInteractorImpl implements GoodsDetailInteractor {
    /**
     * Set once when the instance is created: the logged-in member's m_id, or "0" when nobody is
     * logged in. getSku sends this value.
     */
    private String mid = LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "0";

    @Override
    public void goodsDetail(String goods_id, String m_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // The empty boolean array fills HttpParams.put's varargs flag, so OkGo's default for a
        // repeated key applies. Each key is put only once here.
        params.put("goods_id",goods_id,new boolean[0]);
        params.put("m_id",m_id,new boolean[0]);

        // The callback runs after goodsDetail has returned, when the response arrives, which is
        // why listener is declared final for capture.
        new ApiTool<GoodsDetail>().postApi("Goods/goodsDetail", params, new ApiListener<MilaTecResponse<GoodsDetail>>() {

            @Override
            public void onComplete(MilaTecResponse<GoodsDetail> goodsDetailMilaTecResponse, Call call, Response response) {
                listener.onDataFinished(goodsDetailMilaTecResponse.getData());
            }

            // Overrides the one-argument onError overload and answers with showError, which drops
            // the text. getSku and addToCart override the three-argument overload and pass the
            // text to onError instead.
            @Override
            public void onError(String data) {
                super.onError(data);
               listener.showError();
            }
        });
    }

    @Override
    public void getSku(String goods_id, String goods_attr_ids, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id",goods_id,new boolean[0]);
        params.put("goods_attr_ids",goods_attr_ids,new boolean[0]);
        // Unlike the other requests, the member id comes from the mid field rather than a
        // parameter, so it reflects the login state at the time this object was built.
        params.put("m_id",mid,new boolean[0]);

        new ApiTool<SelSpec>().postApi("Goods/getSku", params, new ApiListener<MilaTecResponse<SelSpec>>() {

            @Override
            public void onComplete(MilaTecResponse<SelSpec> selSpecMilaTecResponse, Call call, Response response) {
                listener.onSelSpecFinished(selSpecMilaTecResponse.getData());
            }

            @Override
            public void onError(String error, Call call, Response response) {
                super.onError(error, call, response);
                listener.onError(error);
            }


        });
    }


    @Override
    public void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id",m_id,new boolean[0]);
        params.put("goods_id",goods_id,new boolean[0]);
        params.put("quantity",quantity,new boolean[0]);
        params.put("goods_attr_ids",goods_attr_ids,new boolean[0]);
        params.put("goods_attr_desc",goods_attr_desc,new boolean[0]);

        new ApiTool<Void>().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {

            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                listener.onFinishedMessage(voidMilaTecResponse.getMessage());
            }

            @Override
            public void onError(String error, Call call, Response response) {
                super.onError(error, call, response);
                listener.onError(error);
            }


        });
    }

    @Override
    public void getQuantityTotal(String m_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id",m_id,new boolean[0]);
        // mall_type is sent as the fixed value "1". fastConfirmOrder sends the same value, and the
        // other requests omit it.
        params.put("mall_type","1",new boolean[0]);

        // Only success is handled. On failure the listener hears nothing, so a caller waiting for
        // onCartNumFinished cannot tell a failed request from a slow one.
        new ApiTool<CartNum>().postApi("cart/getQuantityTotal", params, new ApiListener<MilaTecResponse<CartNum>>() {

            @Override
            public void onComplete(MilaTecResponse<CartNum> cartNumMilaTecResponse, Call call, Response response) {
                listener.onCartNumFinished(cartNumMilaTecResponse.getData());
            }

        });
    }

    @Override
    public void doCollect(String m_id, String goods_id, String is_coll, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id",m_id,new boolean[0]);
        params.put("goods_id",goods_id,new boolean[0]);
        // is_coll is forwarded unchanged from the caller. Success returns only the server message,
        // through onCollectFinished.
        params.put("is_coll",is_coll,new boolean[0]);

        new ApiTool<Void>().postApi("Goods/doCollect", params, new ApiListener<MilaTecResponse<Void>>() {

            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                listener.onCollectFinished(voidMilaTecResponse.getMessage());
            }

        });
    }

    @Override
    public void fastConfirmOrder(String m_id, String goods_id, String quantity, String goods_attr_ids,
                                 String goods_attr_desc, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id",m_id,new boolean[0]);
        params.put("goods_id",goods_id,new boolean[0]);
        params.put("quantity",quantity,new boolean[0]);
        params.put("goods_attr_ids",goods_attr_ids,new boolean[0]);
        params.put("goods_attr_desc",goods_attr_desc,new boolean[0]);
        params.put("mall_type","1",new boolean[0]);

        new ApiTool<Void>().postApi("Flow/fastConfirmOrder", params, new ApiListener<MilaTecResponse<Void>>() {

            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // The response content is ignored and only onSuccessToPay is called. Failures
                // reach no callback.
                listener.onSuccessToPay();
            }

        });
    }
}
