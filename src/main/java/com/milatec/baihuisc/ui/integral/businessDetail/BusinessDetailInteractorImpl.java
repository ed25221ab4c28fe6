/*
 * Wraps six shop and goods endpoints for the shop detail screen. Each method copies its string
 * arguments into HttpParams, posts them through a new ApiTool to a fixed path, and hands the
 * unwrapped data or message to one matching callback on the OnRequestFinishedListener it was
 * given. No state is kept between calls, so requests can run in parallel and each answer reaches
 * the listener independently. Only the goods detail, add to cart and SKU requests also override
 * onError, calling the base handler first and then forwarding the message to listener.onError.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.BusinessClassify;
import com.milatec.baihuisc.model.integral.BusinessDetail;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class BusinessDetailInteractorImpl implements BusinessDetailInteractor {

    /**
     * Fetches the shop home page; the presenter sends an empty m_id when nobody is logged in, so
     * the server receives the key with no value rather than omitting it.
     */
    @Override
    public void homePage(String shop_id, String m_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("shop_id", shop_id);
        params.put("m_id", m_id);
        new ApiTool().postApi("Shop/homePage", params, new ApiListener<MilaTecResponse<BusinessDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<BusinessDetail> businessDetailResponse, Call call, Response response) {
                listener.onDataFinished(businessDetailResponse.getData());
            }

        });

    }

    /**
     * is_coll tells the server which way to switch the shop's collected state; the listener gets
     * only the response message, so the caller must track the new state itself.
     */
    @Override
    public void doCollect(String m_id, String shop_id, String is_coll, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("shop_id", shop_id);
        params.put("is_coll", is_coll);
        new ApiTool().postApi("Goods/doCollect", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidResponse, Call call, Response response) {
                listener.onCollectFinished(voidResponse.getMessage());
            }

        });
    }

    /**
     * Loads the shop's goods categories and passes the BusinessClassify data to
     * onClassifyFinished.
     */
    @Override
    public void shopGoodsCategoryList(String shop_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("shop_id", shop_id);
        new ApiTool().postApi("Shop/shopGoodsCategoryList", params, new ApiListener<MilaTecResponse<BusinessClassify>>() {
            @Override
            public void onComplete(MilaTecResponse<BusinessClassify> businessClassifyResponse, Call call, Response response) {
                listener.onClassifyFinished(businessClassifyResponse.getData());
            }

        });

    }

    /**
     * Loads one goods item; success reaches onGoodsDataFinished and a failure message reaches
     * listener.onError.
     */
    @Override
    public void onGoodsDetail(String goods_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        new ApiTool().postApi("Goods/goodsDetail", params, new ApiListener<MilaTecResponse<GoodsDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsDetail> goodsDetailResponse, Call call, Response response) {
                listener.onGoodsDataFinished(goodsDetailResponse.getData());
            }

            @Override
            public void onError(String message, Call call, Response response) {
                // The base handler runs before the listener, so any handling it does happens
                // first.
                super.onError(message, call, response);
                listener.onError(message);
            }
        });

    }

    /**
     * goods_attr_ids arrives with "|" separators and goods_attr_desc as joined "name:value" pairs,
     * both built by the presenter; an empty string is sent when no attribute is selected.
     */
    @Override
    public void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        new ApiTool().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidResponse, Call call, Response response) {
                listener.onFinishedMessage(voidResponse.getMessage());
            }

            @Override
            public void onError(String message, Call call, Response response) {
                super.onError(message, call, response);
                listener.onError(message);
            }
        });

    }

    /**
     * Asks for the price, stock and pictures of one attribute combination; the presenter passes
     * the ids already "|"-separated.
     */
    @Override
    public void getSku(String goods_id, String goods_attr_ids, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        params.put("goods_attr_ids", goods_attr_ids);
        new ApiTool().postApi("Goods/getSku", params, new ApiListener<MilaTecResponse<SelSpec>>() {
            @Override
            public void onComplete(MilaTecResponse<SelSpec> selSpecResponse, Call call, Response response) {
                listener.onSelSpecFinished(selSpecResponse.getData());
            }


            @Override
            public void onError(String message, Call call, Response response) {
                super.onError(message, call, response);
                listener.onError(message);
            }
        });

    }


}
