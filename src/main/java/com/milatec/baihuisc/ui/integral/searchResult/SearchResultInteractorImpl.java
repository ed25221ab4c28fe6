/*
 * Implements the search screen's requests as POSTs through ApiTool. Each method builds an
 * HttpParams form from its string arguments and names a server path. The reply arrives on an
 * ApiListener whose onComplete unwraps the MilaTecResponse and hands the data, or for the cart its
 * message, to the one OnRequestFinishedListener the caller passed. Every method except
 * filterAttrList also overrides onError to forward failures.
 */
package com.milatec.baihuisc.ui.integral.searchResult;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SearchResultInteractorImpl implements SearchResultInteractor {
    @Override
    public void goodsList(String keywords, String brandId, String minPrice, String maxPrice, String order, String page, String filterAttr, String goodsCateId, String isDiscount, String isFull2Cut, String isFreight2Free, final OnRequestFinishedListener listener) {
        // All values are sent as the strings passed in, including the page number and the yes/no
        // flags; mall_type is fixed at "2" for every goods list request.
        HttpParams params = new HttpParams();
        params.put("mall_type", "2");
        params.put("keywords", keywords);
        params.put("brand_id", brandId);
        params.put("price_min", minPrice);
        params.put("price_max", maxPrice);
        params.put("is_discount", isDiscount);
        params.put("is_full2cut", isFull2Cut);
        params.put("is_freight2free", isFreight2Free);
        params.put("filter_attr", filterAttr);
        params.put("goods_cate_id", goodsCateId);
        // The order argument is sent under the key sort and page under p, so the server's names
        // differ from the parameter names.
        params.put("sort", order);
        params.put("p", page);

        // When this request fails, the base error handling runs and then listener.onError is
        // called, so the caller always gets a callback.
        new ApiTool<MilaTecResponse<GoodsList>>().postApi("Goods/goodsList", params, new ApiListener<MilaTecResponse<GoodsList>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsList> response, Call call, Response rawResponse) {
                listener.onSearchResult(response.getData());
            }

            @Override
            public void onError(String result, Call call, Response response) {
                super.onError(result, call, response);
                listener.onError(result);
            }
        });
    }

    @Override
    public void filterAttrList(String goodsCateId, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_cate_id", goodsCateId);

        // Only onComplete is overridden, so a failed request runs ApiListener's own onError and
        // this listener hears nothing; on success the listener gets the list inside GoodsScreen,
        // not the wrapper.
        new ApiTool<MilaTecResponse<GoodsScreen>>().postApi("Goods/filterAttrList", params, new ApiListener<MilaTecResponse<GoodsScreen>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsScreen> response, Call call, Response rawResponse) {
                listener.onScreenMenu(response.getData().getList());

            }
        });
    }

    @Override
    public void onGoodsDetail(String goodsId, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goodsId);

        // The detail payload is forwarded to onGoodsDataFinished exactly as getData returns it,
        // with no check on its contents.
        new ApiTool<MilaTecResponse<GoodsDetail>>().postApi("Goods/goodsDetail", params, new ApiListener<MilaTecResponse<GoodsDetail>>() {
            @Override
            public void onComplete(final MilaTecResponse<GoodsDetail> response, Call call, Response rawResponse) {
                listener.onGoodsDataFinished(response.getData());
            }

            @Override
            public void onError(String result, Call call, Response response) {
                super.onError(result, call, response);
                listener.onError(result);
            }
        });
    }

    @Override
    public void addToCart(String m_id, String goodsId, String goodCount, String attr, String desc, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // attr goes as goods_attr_ids and desc as goods_attr_desc, and goodCount as quantity, all
        // unchanged from the caller.
        params.put("m_id", m_id);
        params.put("goods_id", goodsId);
        params.put("quantity", goodCount);
        params.put("goods_attr_ids", attr);
        params.put("goods_attr_desc", desc);

        // The response type is Void because nothing is read from the payload; success is reported
        // by passing the server's message to onFinishedMessage.
        new ApiTool<MilaTecResponse<Void>>().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response rawResponse) {
                listener.onFinishedMessage(response.getMessage());
            }

            @Override
            public void onError(String result, Call call, Response response) {
                super.onError(result, call, response);
                listener.onError(result);
            }
        });
    }

    @Override
    public void getSku(String goodsId, String attr, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // The chosen attribute ids are sent with the goods id, and the server's matching SelSpec
        // comes back through onSelSpecFinished.
        params.put("goods_id", goodsId);
        params.put("goods_attr_ids", attr);

        new ApiTool<MilaTecResponse<SelSpec>>().postApi("Goods/getSku", params, new ApiListener<MilaTecResponse<SelSpec>>() {
            @Override
            public void onComplete(MilaTecResponse<SelSpec> response, Call call, Response rawResponse) {
                listener.onSelSpecFinished(response.getData());
            }

            @Override
            public void onError(String result, Call call, Response response) {
                super.onError(result, call, response);
                listener.onError(result);
            }
        });
    }
}
