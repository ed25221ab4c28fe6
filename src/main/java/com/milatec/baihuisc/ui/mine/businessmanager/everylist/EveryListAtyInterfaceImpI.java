/*
 * Sends the two requests of the single-choice list as POST calls through ApiTool and passes only
 * the data part of each answer to the listener given with the call. The shop category request
 * carries a page number and hands that same number back with its result, so the listener can ask
 * for the page after it. The category tree request has no page, and its whole answer is passed on
 * at once.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.goods.GoodsCategoryTreeModel;
import com.milatec.baihuisc.model.shopgoodscategory.IndexModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Posts the list requests; each answer goes to the listener.
 */
public class EveryListAtyInterfaceImpI implements EveryListAtyInterface {

    @Override
    public void shopGoodsCategoryList(String shop_id, final int p, final OnRequestFinishedListener listener) {
        // The shop, a fixed enabled status and the page number are sent; the page goes as text,
        // e.g. page 2 becomes "2".
        HttpParams params = new HttpParams();
        params.put("shop_id", shop_id);
        // Only enabled categories can be chosen.
        params.put("status", "1");
        params.put("p", String.valueOf(p));
        new ApiTool<MilaTecResponse<IndexModel>>().postApi("ShopGoodsCategory/index", params, new ApiListener<MilaTecResponse<IndexModel>>() {
            @Override
            public void onComplete(MilaTecResponse<IndexModel> response, Call call, Response r) {
                // p is the value captured when the request was made, so the listener knows which
                // page this list is; the response message is not passed on.
                listener.shopGoodsCategoryListFinished(p, response.getData());
            }
        });
    }

    @Override
    public void goodsCategoryList(String mall_type, final OnRequestFinishedListener listener) {
        // Only the mall type is sent; nested child lists are read from this one answer, so there
        // is no paging here.
        HttpParams params = new HttpParams();
        params.put("mall_type", mall_type);
        new ApiTool<MilaTecResponse<GoodsCategoryTreeModel>>().postApi("Goods/goodsCategoryList", params, new ApiListener<MilaTecResponse<GoodsCategoryTreeModel>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsCategoryTreeModel> response, Call call, Response r) {
                listener.goodsCategoryListFinished(response.getData());
            }
        });
    }
}
