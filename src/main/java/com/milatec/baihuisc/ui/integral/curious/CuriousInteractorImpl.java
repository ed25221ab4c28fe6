/*
 * Sends each request as a POST through ApiTool to a relative endpoint path, unwraps the
 * MilaTecResponse envelope and passes its data or message to the shared listener. Each method
 * builds its own HttpParams, so calls share no state and may overlap. Replies arrive through
 * ApiListener callbacks. goodsList, onGoodsDetail, addToCart and getSku also forward failures to
 * listener.onError. brandDetail and doCollect do not override onError, so the listener is never
 * told when they fail.
 */
package com.milatec.baihuisc.ui.integral.curious;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.BrandDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class CuriousInteractorImpl implements CuriousInteractor {

    @Override
    public void brandDetail(String brand_id, String m_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);
        // The presenter passes an empty m_id when nobody is logged in, so this request is sent
        // either way.
        params.put("m_id", m_id);

        new ApiTool<BrandDetail>().postApi("Goods/brandDetail", params, new ApiListener<MilaTecResponse<BrandDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<BrandDetail> brandDetailMilaTecResponse, Call call, Response response) {
                listener.onBrandDetailFinished(brandDetailMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void goodsList(String brand_id, String page, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // mall_type has the same fixed value on every list request from this screen.
        params.put("mall_type", "2");
        params.put("brand_id", brand_id);
        // p carries the 1-based page number as text.
        params.put("p", page);

        new ApiTool<GoodsList>().postApi("Goods/goodsList", params, new ApiListener<MilaTecResponse<GoodsList>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsList> goodsListMilaTecResponse, Call call, Response response) {
                listener.onListFinished(goodsListMilaTecResponse.getData());
            }

            @Override
            public void onError(String error, Call call, Response response) {
                // The base handler runs first, then the listener gets the text so the presenter
                // can step back a failed page.
                super.onError(error, call, response);
                listener.onError(error);
            }
        });
    }

    @Override
    public void doCollect(String m_id, String brand_id, String is_coll, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("brand_id", brand_id);
        // is_coll carries the state the presenter holds before the click, as "1" or "0", not the
        // state it wants.
        params.put("is_coll", is_coll);

        // With a Void payload, only the envelope's message is used.
        new ApiTool<Void>().postApi("Goods/doCollect", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // The presenter flips its collect flag on any completed reply and does not read
                // this message.
                listener.onCollectFinished(voidMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    public void onGoodsDetail(String goods_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();

        params.put("goods_id", goods_id);
        new ApiTool<GoodsDetail>().postApi("Goods/goodsDetail", params, new ApiListener<MilaTecResponse<GoodsDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsDetail> goodsDetailMilaTecResponse, Call call, Response response) {
                listener.onGoodsDataFinished(goodsDetailMilaTecResponse.getData());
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
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        // When several attribute values are chosen, the presenter sends their ids joined with '|'.
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        new ApiTool<Void>().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // The presenter responds to this message by clearing progress, showing a toast and
                // letting the view exit.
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
    public void getSku(String goods_id, String goods_attr_ids, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        // Holds one chosen value id per attribute, in the '|'-separated form the presenter builds.
        params.put("goods_attr_ids", goods_attr_ids);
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
}
