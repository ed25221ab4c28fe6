/*
 * Posts to the keywords endpoint with no parameters and passes the reply's data straight to
 * onTagFinished. It keeps no state, and only onComplete is overridden, so only a completed reply
 * reaches the listener.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearch;

import com.milatec.baihuisc.model.baihui.SearchKeywords;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class CouponSearchInteractorImpl implements CouponSearchInteractor {
    @Override
    public void getKeywords(final OnRequestFinishedListener listener) {
        new ApiTool<MilaTecResponse<SearchKeywords>>().postApi("TbkCoupon/getKeywords", null, new ApiListener<MilaTecResponse<SearchKeywords>>() {
            @Override
            public void onComplete(MilaTecResponse<SearchKeywords> searchKeywordsMilaTecResponse, Call call, Response response) {
                listener.onTagFinished(searchKeywordsMilaTecResponse.getData());
            }
        });
    }
}
