/*
 * Performs the points-mall network calls by posting form parameters to server endpoints and
 * forwarding each response to the shared listener. index posts mall_type "2" to Index/index.
 * onGoodsDetail, addToCart and getSku post to their own endpoints and override both the success
 * and failure callbacks. Every call is asynchronous and returns at once, so the listener's
 * callbacks arrive later.
 */
package com.milatec.baihuisc.ui.index.integral;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.baihuisc.model.integral.Index;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralIndexInteractorImpl implements IntegralIndexInteractor {
    @Override
    public void index(final OnRequestFinishedListener listener) {
        // Unlike the other three requests, this one overrides only completion, so a failure never
        // reaches listener.onError.
        HttpParams params = new HttpParams();
        params.put("mall_type", "2");
        new ApiTool<MilaTecResponse<Index>>()
                .postApi("Index/index", params, new ApiListener<MilaTecResponse<Index>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Index> indexMilaTecResponse, Call call, Response response) {
                        listener.onDataFinished(indexMilaTecResponse.getData());
                    }
                });
    }

    @Override
    public void onGoodsDetail(String goods_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // Only the product id is sent; the result fills the detail view and seeds the default spec
        // selection.
        params.put("goods_id", goods_id);

        new ApiTool<MilaTecResponse<GoodsDetail>>()
                .postApi("Goods/goodsDetail", params
                        , new ApiListener<MilaTecResponse<GoodsDetail>>() {
                            @Override
                            public void onComplete(MilaTecResponse<GoodsDetail> goodsDetailMilaTecResponse, Call call, Response response) {
                                listener.onGoodsDataFinished(goodsDetailMilaTecResponse.getData());
                            }

                            @Override
                            public void onError(String des, Call call, Response response) {
                                // The base class's error handling runs first, then the listener is
                                // told so it can clear its progress indicator.
                                super.onError(des, call, response);
                                listener.onError(des);
                            }
                        });
    }

    @Override
    public void addToCart(String m_id, String goods_id, String num, String goods_attr_ids, String goods_attr_desc, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        // The count is sent under the key quantity. goods_attr_ids arrives already '|'-separated,
        // because the presenter swaps commas before calling.
        params.put("quantity", num);
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);

        new ApiTool<MilaTecResponse<Void>>().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // A successful add carries no data, so only the server's message is forwarded.
                listener.onFinishedMessage(voidMilaTecResponse.getMessage());
            }

            @Override
            public void onError(String des, Call call, Response response) {
                super.onError(des, call, response);
                listener.onError(des);
            }
        });
    }

    @Override
    public void getSku(String goods_id, String goods_attr_ids, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        // When the product has no attributes, an empty goods_attr_ids is sent as it is.
        params.put("goods_attr_ids", goods_attr_ids);

        new ApiTool<MilaTecResponse<SelSpec>>().postApi("Goods/getSku", params, new ApiListener<MilaTecResponse<SelSpec>>() {
            @Override
            public void onComplete(MilaTecResponse<SelSpec> selSpecMilaTecResponse, Call call, Response response) {
                // The returned SelSpec carries stock, points price and activity flags for the
                // chosen combination.
                listener.onSelSpecFinished(selSpecMilaTecResponse.getData());
            }

            @Override
            public void onError(String des, Call call, Response response) {
                super.onError(des, call, response);
                listener.onError(des);
            }
        });
    }
}
