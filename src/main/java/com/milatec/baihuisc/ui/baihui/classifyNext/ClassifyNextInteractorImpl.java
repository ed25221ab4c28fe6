/*
 * Implements the goods requests by filling OkGo HttpParams and posting them through ApiTool to
 * fixed API paths. The MilaTecResponse payload is then unwrapped into the matching listener
 * callback. Every request except addToCart sends the member id cached in mid; addToCart sends the
 * caller's m_id instead. goodsList, onGoodsDetail, addToCart and getSku pass failures on to
 * listener.onError after the base handling, while goodsCategoryList and filterAttrList only ever
 * call their success callbacks. getSku rewrites the attribute ids into a single bar-separated list
 * before sending.
 */
package com.milatec.baihuisc.ui.baihui.classifyNext;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ClassifyNextInteractorImpl implements ClassifyNextInteractor{

    /**
     * Evaluated once, when the instance is created: the logged-in user's M_id, otherwise "0". A
     * login or logout after that is not seen by this instance.
     */
    private String mid = LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "0";

    @Override
    public void goodsList(String goods_cate_id, String brand_id, String price_min, String price_max, String filter_attr, String sort, String p, final OnRequestFinishedListener listener) {
        // mall_type is fixed to "1"; every other value is forwarded exactly as the caller gave it.
        HttpParams params = new HttpParams();
        params.put("mall_type", "1");
        params.put("brand_id", brand_id);
        params.put("price_min", price_min);
        params.put("price_max", price_max);
        params.put("sort", sort);
        params.put("p", p);
        params.put("filter_attr", filter_attr);
        params.put("goods_cate_id", goods_cate_id);
        params.put("m_id", mid);
        // Failures of this request go to ApiListener's own handling and are then passed to
        // listener.onError.
        new ApiTool<MilaTecResponse<GoodsList>>().postApi("Goods/goodsList", params, new ApiListener<MilaTecResponse<GoodsList>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsList> goodsListMilaTecResponse, Call call, Response response) {
                // Only the payload reaches the listener; the wrapper's message is not passed on.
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
        params.put("mall_type", "1");
        params.put("goods_cate_id", goods_cate_id);
        params.put("m_id", mid);
        // There is no onError override here. A failure gets only ApiListener's default handling
        // and never reaches the listener, so onClassifyFinished is the only callback this request
        // can trigger.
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
        params.put("goods_cate_id", goods_cate_id);
        params.put("m_id", mid);
        // onScreenMenu receives only the inner list of the GoodsScreen payload. As with
        // goodsCategoryList, failures are not passed to the listener.
        new ApiTool<MilaTecResponse<GoodsScreen>>().postApi("Goods/filterAttrList", params, new ApiListener<MilaTecResponse<GoodsScreen>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsScreen> goodsScreenMilaTecResponse, Call call, Response response) {
                listener.onScreenMenu(goodsScreenMilaTecResponse.getData().getList());
            }
        });
    }

    @Override
    public void onGoodsDetail(String goods_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        params.put("m_id", mid);
        new ApiTool<MilaTecResponse<GoodsDetail>>().postApi("Goods/goodsDetail", params, new ApiListener<MilaTecResponse<GoodsDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsDetail> goodsDetailMilaTecResponse, Call call, Response response) {
                listener.onGoodsDataFinished(goodsDetailMilaTecResponse.getData());
            }

            @Override
            public void onError(String error_msg, Call call, Response response) {
                super.onError(error_msg, call, response);
                listener.onError(error_msg);
            }
        });
    }

    @Override
    public void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // Uses the m_id argument rather than the cached mid, so the caller decides which member's
        // cart is addressed.
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        // The payload is Void, so a successful call reports only the server's message through
        // onFinishedMessage.
        new ApiTool<MilaTecResponse<Void>>().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                listener.onFinishedMessage(voidMilaTecResponse.getMessage());
            }

            @Override
            public void onError(String error_msg, Call call, Response response) {
                super.onError(error_msg, call, response);
                listener.onError(error_msg);
            }
        });
    }

    @Override
    public void getSku(String goods_id, String goods_attr_ids, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        params.put("m_id", mid);
        // When goods_attr_ids is null or empty this stays empty, and the empty value is still
        // sent.
        String goodsAttrIds = "";
        if (!TextUtils.isEmpty(goods_attr_ids)) {
            // Turns commas and bars into spaces, shrinks doubled spaces, then turns spaces into
            // bars. For example, "12,34|56" becomes "12 34 56" and then "12|34|56". Likewise
            // "12,|34" becomes "12  34", then "12 34", then "12|34".
            goodsAttrIds = goods_attr_ids.replace(",", " ").replace("|", " ").replace("  ", " ")
                    .replace("   ", " ").replace("    ", " ").replace(" ", "|");
            // Removes one trailing bar, so "12,34," ends as "12|34". The string cannot be empty
            // here, because the input was non-empty and the replacements never remove every
            // character.
            if (TextUtils.equals("|", goodsAttrIds.substring(goodsAttrIds.length() - 1)))
                goodsAttrIds = goodsAttrIds.substring(0, goodsAttrIds.length() - 1);
        }
        params.put("goods_attr_ids", goodsAttrIds);
        new ApiTool<MilaTecResponse<SelSpec>>().postApi("Goods/getSku", params, new ApiListener<MilaTecResponse<SelSpec>>() {
            @Override
            public void onComplete(MilaTecResponse<SelSpec> selSpecMilaTecResponse, Call call, Response response) {
                listener.onSelSpecFinished(selSpecMilaTecResponse.getData());
            }

            @Override
            public void onError(String error_msg, Call call, Response response) {
                super.onError(error_msg, call, response);
                listener.onError(error_msg);
            }
        });
    }
}
