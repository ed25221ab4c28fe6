/*
 * Implements the interactor by posting form parameters to server endpoints through ApiTool, then
 * handing the data of each MilaTecResponse to the matching listener callback. Every method builds
 * a fresh HttpParams and ApiTool, so the only state calls share is the mid field. A failed request
 * goes through ApiListener's own onError first and then, where a method overrides it, to
 * listener.onError. Paging, empty results and value formatting are left to the caller.
 */
package com.milatec.baihuisc.ui.baihui.searchResult;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SearchResultInteractorImpl implements SearchResultInteractor {
    /**
     * Read once when the instance is created: the logged-in member's id, or "0" when no one is
     * logged in. Logging in or out later does not change it. Every request except addToCart sends
     * it; addToCart takes m_id from its caller.
     */
    private String mid = LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "0";

    @Override
    public void goodsList(String keywords, String brand_id, String price_min, String price_max, String sort, String p, String filter_attr, String goods_cate_id, final OnRequestFinishedListener listener) {
        // Every argument goes into the form as given, and mall_type is always "1". The page p
        // arrives as text, because the presenter converts its int page with String.valueOf.
        HttpParams params = new HttpParams();
        params.put("mall_type", "1", new boolean[0]);
        params.put("m_id", mid, new boolean[0]);
        params.put("keywords", keywords, new boolean[0]);
        params.put("brand_id", brand_id, new boolean[0]);
        params.put("price_min", price_min, new boolean[0]);
        params.put("price_max", price_max, new boolean[0]);
        params.put("sort", sort, new boolean[0]);
        params.put("p", p, new boolean[0]);
        params.put("filter_attr", filter_attr, new boolean[0]);
        params.put("goods_cate_id", goods_cate_id, new boolean[0]);
        // A failed list request gets ApiListener's own handling and is then passed to
        // listener.onError.
        new ApiTool<MilaTecResponse<GoodsList>>().postApi("Goods/goodsList", params, new ApiListener<MilaTecResponse<GoodsList>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsList> goodsListMilaTecResponse, Call call, Response response) {
                // getData() is passed on unchanged; the presenter decides what an empty page
                // means.
                listener.onSearchResult(goodsListMilaTecResponse.getData());
            }

            @Override
            public void onError(String error_msg, Call call, Response response) {
                super.onError(error_msg, call, response);
                listener.onError(error_msg);
            }
        });
    }

    @Override
    public void filterAttrList(String goods_cate_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_cate_id", goods_cate_id, new boolean[0]);
        params.put("m_id", mid, new boolean[0]);
        // Only onComplete is overridden here, so a failed menu request gets just ApiListener's
        // default handling and the listener is never called.
        new ApiTool<MilaTecResponse<GoodsScreen>>().postApi("Goods/filterAttrList", params, new ApiListener<MilaTecResponse<GoodsScreen>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsScreen> goodsScreenMilaTecResponse, Call call, Response response) {
                // Only the inner list of GoodsScreen reaches the listener.
                listener.onScreenMenu(goodsScreenMilaTecResponse.getData().getList());
            }
        });
    }

    @Override
    public void onGoodsDetail(String goods_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id, new boolean[0]);
        params.put("m_id", mid, new boolean[0]);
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
    public void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // m_id comes from the argument, not from mid, so the member is the one the caller reads at
        // the moment of adding.
        params.put("m_id", m_id, new boolean[0]);
        params.put("goods_id", goods_id, new boolean[0]);
        params.put("quantity", quantity, new boolean[0]);
        params.put("goods_attr_ids", goods_attr_ids, new boolean[0]);
        params.put("goods_attr_desc", goods_attr_desc, new boolean[0]);
        // The response carries no data. Only its message is passed on, and the presenter shows it
        // as a toast.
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
        params.put("goods_id", goods_id, new boolean[0]);
        params.put("m_id", mid, new boolean[0]);
        // goods_attr_ids is sent as given; the presenter has already replaced its commas with "|".
        params.put("goods_attr_ids", goods_attr_ids, new boolean[0]);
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
