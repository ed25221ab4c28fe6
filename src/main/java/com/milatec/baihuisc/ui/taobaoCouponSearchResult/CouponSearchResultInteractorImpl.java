/*
 * Posts two requests through ApiTool, one to TbkCoupon/couponList with filter, sort and page
 * parameters and one to TbkCoupon/getCouponCategory with none. Each passes only the response's
 * getData() to the listener. Only onComplete is overridden, so what happens on a failed request is
 * up to ApiListener.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponList;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponTIitle;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class CouponSearchResultInteractorImpl implements CouponSearchResultInteractor {
    @Override
    public void couponList(String tbk_cpn_cate_id, String keywords, String sort, String page, final OnRequestFinishedListener listener) {
        HttpParams httpParams = new HttpParams();
        // The empty boolean array leaves the replace option of HttpParams.put at its default.
        httpParams.put("tbk_cpn_cate_id", tbk_cpn_cate_id, new boolean[0]);
        httpParams.put("keywords", keywords, new boolean[0]);
        httpParams.put("sort", sort, new boolean[0]);
        // The page number goes out under the key "p".
        httpParams.put("p", page, new boolean[0]);
        new ApiTool<MilaTecResponse<TaoBaoCouponList>>().postApi("TbkCoupon/couponList", httpParams, new ApiListener<MilaTecResponse<TaoBaoCouponList>>() {
            @Override
            public void onComplete(MilaTecResponse<TaoBaoCouponList> taoBaoCouponListMilaTecResponse, Call call, Response response) {
                listener.onDataFinished(taoBaoCouponListMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void getCouponCategory(final OnRequestFinishedListener listener) {
        // The category request sends null instead of a parameter set.
        new ApiTool<MilaTecResponse<TaoBaoCouponTIitle>>().postApi("TbkCoupon/getCouponCategory", null, new ApiListener<MilaTecResponse<TaoBaoCouponTIitle>>() {
            @Override
            public void onComplete(MilaTecResponse<TaoBaoCouponTIitle> result, Call call, Response response) {
                listener.onTilteFinished(result.getData());
            }
        });
    }
}
