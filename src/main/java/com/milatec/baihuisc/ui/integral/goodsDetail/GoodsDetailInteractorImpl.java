/*
 * Implements each goods-detail operation as one POST to a relative endpoint path through ApiTool,
 * with the request fields packed into an OkGo HttpParams. Successful responses are unwrapped from
 * MilaTecResponse and handed to a single listener method. Only goodsDetail, getSku and addToCart
 * also forward failures to the listener. Calls are asynchronous and return at once, and no state
 * is kept between them.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.CartNum;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsDetailInteractorImpl implements GoodsDetailInteractor {

    @Override
    public void goodsDetail(String goods_id, String m_id, final OnRequestFinishedListener listener) {
        // Passing an empty boolean array to put makes OkGo use its default of replacing any
        // earlier value under the same key, so each key carries one value.
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id, new boolean[0]);
        params.put("m_id", m_id, new boolean[0]);
        new ApiTool<>().postApi("Goods/goodsDetail", params, new ApiListener<MilaTecResponse<GoodsDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsDetail> response, Call call, Response _response) {
                // Only the data part of the wrapper is passed on; the server message is dropped.
                listener.onDataFinished(response.getData());
            }

            @Override
            public void onError(String ex, Call call, Response response) {
                super.onError(ex, call, response);
                listener.showError();
            }
        });
    }

    @Override
    public void getSku(String goods_id, String goods_attr_ids, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id, new boolean[0]);
        params.put("goods_attr_ids", goods_attr_ids, new boolean[0]);
        new ApiTool<>().postApi("Goods/getSku", params, new ApiListener<MilaTecResponse<SelSpec>>() {
            @Override
            public void onComplete(MilaTecResponse<SelSpec> response, Call call, Response _response) {
                listener.onSelSpecFinished(response.getData());
            }

            @Override
            public void onError(String ex, Call call, Response response) {
                super.onError(ex, call, response);
                // The error string is forwarded unchanged to listener.onError.
                listener.onError(ex);
            }
        });
    }

    @Override
    public void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        params.put("goods_id", goods_id, new boolean[0]);
        params.put("quantity", quantity, new boolean[0]);
        params.put("goods_attr_ids", goods_attr_ids, new boolean[0]);
        params.put("goods_attr_desc", goods_attr_desc, new boolean[0]);
        // The response is typed Void and carries no data, so only the server's message is
        // forwarded on success.
        new ApiTool<>().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {

            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response _response) {
                listener.onFinishedMessage(response.getMessage());
            }

            @Override
            public void onError(String ex, Call call, Response response) {
                super.onError(ex, call, response);
                listener.onError(ex);
            }
        });
    }

    @Override
    public void getQuantityTotal(String m_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        // Sends the fixed value "2" for mall_type alongside the member id; fastConfirmOrder sends
        // the same value.
        params.put("mall_type", "2", new boolean[0]);
        new ApiTool<>().postApi("cart/getQuantityTotal", params, new ApiListener<MilaTecResponse<CartNum>>() {
            // There is no onError override here. On failure only ApiListener's own handling runs,
            // and this listener gets no callback.
            @Override
            public void onComplete(MilaTecResponse<CartNum> response, Call call, Response _response) {
                listener.onCartNumFinished(response.getData());
            }
        });
    }

    @Override
    public void doCollect(String m_id, String goods_id, String is_coll, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        params.put("goods_id", goods_id, new boolean[0]);
        params.put("is_coll", is_coll, new boolean[0]);
        new ApiTool<>().postApi("Goods/doCollect", params, new ApiListener<MilaTecResponse<Void>>() {
            // Forwards the server message on success. As in getQuantityTotal, a failure reaches no
            // listener method.
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response _response) {
                listener.onCollectFinished(response.getMessage());
            }
        });
    }

    @Override
    public void fastConfirmOrder(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        params.put("goods_id", goods_id, new boolean[0]);
        params.put("quantity", quantity, new boolean[0]);
        params.put("goods_attr_ids", goods_attr_ids, new boolean[0]);
        params.put("goods_attr_desc", goods_attr_desc, new boolean[0]);
        params.put("mall_type", "2", new boolean[0]);
        new ApiTool<>().postApi("Flow/fastConfirmOrder", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response _response) {
                listener.onSuccessToPay();
            }
        });
    }
}
