/*
 * Fetches a member's collected goods, brands or shops from the server's Center endpoints. Each
 * method posts the same three fields (m_id, mall_type and page p) to a path relative to the
 * client's base address. It then passes the data part of the response to the listener callback for
 * that list type. The three methods differ only in path, response type and callback.
 */
package com.milatec.baihuisc.ui.mine.collect;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.collect.BrandCollect;
import com.milatec.baihuisc.model.collect.GoodsCollect;
import com.milatec.baihuisc.model.collect.ShopCollect;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MineCollectInteractorImpl implements MineCollectInteractor {
    @Override
    public void myCollGoods(String m_id, String mall_type, String p, final OnRequestFinishedListener listener) {
        // A new ApiTool per call, typed so the reply parses as a MilaTecResponse wrapping
        // GoodsCollect.
        ApiTool<MilaTecResponse<GoodsCollect>> apiTool = new ApiTool<>();
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("mall_type", mall_type);
        // p is the page number as text; the presenter sends "1" for a fresh load and higher values
        // for load-more.
        params.put("p", p);
        apiTool.postApi("Center/myCollGoods", params, new ApiListener<MilaTecResponse<GoodsCollect>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsCollect> goodsCollectMilaTecResponse, Call call, Response response) {
                // The callback runs only from onComplete, and it gets the unwrapped data, not the
                // response envelope.
                listener.onGoodsListFinished(goodsCollectMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void myCollBrands(String m_id, String mall_type, String p, final OnRequestFinishedListener listener) {
        ApiTool<MilaTecResponse<BrandCollect>> apiTool = new ApiTool<>();
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("mall_type", mall_type);
        params.put("p", p);
        apiTool.postApi("Center/myCollBrands", params, new ApiListener<MilaTecResponse<BrandCollect>>() {
            @Override
            public void onComplete(MilaTecResponse<BrandCollect> brandCollectMilaTecResponse, Call call, Response response) {
                // Brands go to onBrandListFinished, so the listener tells result types apart by
                // callback, not by inspecting the data.
                listener.onBrandListFinished(brandCollectMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void myCollShops(String m_id, String mall_type, String p, final OnRequestFinishedListener listener) {
        ApiTool<MilaTecResponse<ShopCollect>> apiTool = new ApiTool<>();
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("mall_type", mall_type);
        params.put("p", p);
        apiTool.postApi("Center/myCollShops", params, new ApiListener<MilaTecResponse<ShopCollect>>() {
            @Override
            public void onComplete(MilaTecResponse<ShopCollect> shopCollectMilaTecResponse, Call call, Response response) {
                // Shops go to onShopListFinished, the only callback the general section's third
                // tab leads to.
                listener.onShopListFinished(shopCollectMilaTecResponse.getData());
            }
        });
    }
}
