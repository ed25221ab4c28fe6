/*
 * Fetches a page of all-goods coupon results by posting the keywords and page number to the
 * TbkCoupon/allCouponList endpoint, then hands the response data to the listener.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult.tbCouponAllSearchResult;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.taobaoCoupon.TbCouponAllList;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 所有商品请求访问
 */
public class CouponAllSearchResultInteractorImpl implements CouponAllSearchResultInteractor {
    @Override
    public void allCouponList(String keywords, String p, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("keywords", keywords, new boolean[0]);
        // The page number goes out as the string p, for example "2" for the first load-more.
        params.put("p", p, new boolean[0]);
        new ApiTool<TbCouponAllList>().postApi("TbkCoupon/allCouponList", params, new ApiListener<MilaTecResponse<TbCouponAllList>>() {
            @Override
            public void onComplete(MilaTecResponse<TbCouponAllList> tbCouponAllListMilaTecResponse, Call call, Response response) {
                // Only the data part of the response reaches the listener; the wrapper is dropped
                // here.
                listener.onDataFinished(tbCouponAllListMilaTecResponse.getData());
            }
        });
    }
}
