/*
 * Carries out the requests by posting form parameters to server paths through ApiTool and handing
 * each response's payload to the caller's listener. Each method builds a fresh HttpParams, names
 * one endpoint, and supplies an anonymous ApiListener that forwards onComplete to a single
 * listener callback. goodsList, onGoodsDetail, addToCart and getSku also pass failures to
 * listener.onError after ApiListener's own handling. goodsCategoryList and filterAttrList override
 * only onComplete. No state is kept between calls.
 */
package com.milatec.baihuisc.ui.integral.classifyNext;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ClassifyNextInteractorImpl implements ClassifyNextInteractor {
    /**
     * Every argument goes out under a key of the same name, plus mall_type fixed at "2".
     */
    @Override
    public void goodsList(String goods_cate_id, String brand_id, String price_min,
                          String price_max, String filter_attr, String sort, String p,
                          String is_discount, String is_full2cut, String is_freight2free,
                          String shop_id, String shop_goods_cate_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("mall_type", "2");
        params.put("brand_id", brand_id);
        params.put("price_min", price_min);
        params.put("price_max", price_max);
        params.put("sort", sort);
        params.put("p", p);
        params.put("filter_attr", filter_attr);
        params.put("goods_cate_id", goods_cate_id);
        params.put("is_discount", is_discount);
        params.put("is_full2cut", is_full2cut);
        params.put("is_freight2free", is_freight2free);
        params.put("shop_id", shop_id);
        params.put("shop_goods_cate_id", shop_goods_cate_id);
        // A failed request gets ApiListener's default handling and is then passed to
        // listener.onError; onDataFinished is not called.
        new ApiTool<MilaTecResponse<GoodsList>>().postApi("Goods/goodsList", params, new ApiListener<MilaTecResponse<GoodsList>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsList> goodsListMilaTecResponse, Call call, Response response) {
                // Only the data part of the response envelope reaches the listener; its message is
                // not passed on.
                listener.onDataFinished(goodsListMilaTecResponse.getData());
            }

            @Override
            public void onError(String error_msg, Call call, Response response) {
                super.onError(error_msg, call, response);
                listener.onError(error_msg);
            }
        });
    }

    @Override
    public void goodsCategoryList(String goods_cate_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("mall_type", "2");
        params.put("goods_cate_id", goods_cate_id);
        // Uses the same fixed mall_type as goodsList. Only onComplete is overridden, so the
        // listener hears only about success.
        new ApiTool<MilaTecResponse<Classify>>().postApi("Goods/goodsCategoryList", params, new ApiListener<MilaTecResponse<Classify>>() {
            @Override
            public void onComplete(MilaTecResponse<Classify> classifyMilaTecResponse, Call call, Response response) {
                listener.onClassifyFinished(classifyMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void filterAttrList(String goods_cate_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();

        // Unlike the two list requests, this one sends no mall_type.
        params.put("goods_cate_id", goods_cate_id);
        new ApiTool<MilaTecResponse<GoodsScreen>>().postApi("Goods/filterAttrList", params, new ApiListener<MilaTecResponse<GoodsScreen>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsScreen> goodsScreenMilaTecResponse, Call call, Response response) {
                // Unwraps twice, first the envelope's data and then its list, so the listener
                // receives only the screen entries.
                listener.onScreenMenu(goodsScreenMilaTecResponse.getData().getList());
            }
        });
    }

    @Override
    public void onGoodsDetail(String goods_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        // A result goes to onGoodsDataFinished. A failure goes to onError after ApiListener's
        // default handling.
        new ApiTool<MilaTecResponse<GoodsDetail>>().postApi("Goods/goodsDetail", params, new ApiListener<MilaTecResponse<GoodsDetail>>() {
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
    public void addToCart(String m_id, String goods_id, String quantity,
                          String goods_attr_ids, String goods_attr_desc,
                          final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        // The payload type is Void, so success is reported by forwarding the server's message text
        // through onFinishedMessage.
        new ApiTool<MilaTecResponse<Void>>().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {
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
    public void getSku(String goods_id, String goods_attr_ids, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        params.put("goods_attr_ids", goods_attr_ids);
        // goods_attr_ids is sent as given alongside goods_id, and the returned SelSpec data goes
        // to onSelSpecFinished.
        new ApiTool<MilaTecResponse<SelSpec>>().postApi("Goods/getSku", params, new ApiListener<MilaTecResponse<SelSpec>>() {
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
