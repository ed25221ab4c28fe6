/*
 * Sends the add-to-cart screen's three POST requests through ApiTool and passes each result to the
 * OnRequestFinishedListener the caller supplies. Goods detail goes to onDataFinished, the
 * add-to-cart reply's message goes to onFinishedMessage, and the SKU lookup goes to
 * onSelSpecFinished. Every failure runs the base ApiListener error handling and then the
 * listener's onError with the error text. The class keeps no fields, so its methods can be called
 * in any order.
 */
package com.milatec.baihuisc.ui.integral.addCart;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class AddCartInteractorImpl implements AddCartInteractor {

    @Override
    public void onGoodsDetail(String goods_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        // Only the data part of the goods-detail response is passed on; the server message on
        // success is dropped.
        new ApiTool<MilaTecResponse<GoodsDetail>>().postApi("Goods/goodsDetail", params
                , new ApiListener<MilaTecResponse<GoodsDetail>>() {

                    @Override
                    public void onComplete(MilaTecResponse<GoodsDetail> goodsDetailMilaTecResponse, Call call, Response response) {
                        listener.onDataFinished(goodsDetailMilaTecResponse.getData());
                    }

                    @Override
                    public void onError(String string, Call call, Response response) {
                        // The inherited error handling runs first, so whatever default behaviour
                        // ApiListener has still happens before the presenter is told.
                        super.onError(string, call, response);
                        listener.onError(string);
                    }
                });
    }

    @Override
    public void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        // The reply carries no data (Void), so only the server's message is forwarded, and the
        // presenter shows it as a toast.
        new ApiTool<MilaTecResponse<Void>>().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {

            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                listener.onFinishedMessage(voidMilaTecResponse.getMessage());
            }

            @Override
            public void onError(String string, Call call, Response response) {
                super.onError(string, call, response);
                listener.onError(string);
            }

        });
    }

    @Override
    public void getSku(String goods_id, String goods_attr_ids, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        params.put("goods_attr_ids", goods_attr_ids);
        // goods_attr_ids is sent exactly as given; the presenter has already joined the ids with
        // "|".
        new ApiTool<MilaTecResponse<SelSpec>>().postApi("Goods/getSku", params, new ApiListener<MilaTecResponse<SelSpec>>() {
            @Override
            public void onComplete(MilaTecResponse<SelSpec> selSpecMilaTecResponse, Call call, Response response) {
                listener.onSelSpecFinished(selSpecMilaTecResponse.getData());
            }

            @Override
            public void onError(String string, Call call, Response response) {
                super.onError(string, call, response);
                listener.onError(string);
            }
        });
    }
}
