/*
 * Fetches one page of shop search results by posting the keywords, sort and page number, plus a
 * fixed mall_type of 2, to the Shop/shopList endpoint. When ApiTool reports completion, the data
 * part of the response is passed to the listener, and the presenter uses it as that page's
 * BusinessList.
 */
package com.milatec.baihuisc.ui.integral.searchBusinessResult;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.integral.BusinessList;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SearchBusiResultInteractorImpl implements SearchBusiResultInteractor {
    @Override
    public void shopList(String keywords, String sort, String p,final OnRequestFinishedListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mall_type", "2");
        httpParams.put("keywords", keywords);
        httpParams.put("sort",sort);
        httpParams.put("p",p);
        new ApiTool<>().postApi("Shop/shopList", httpParams,  new ApiListener<MilaTecResponse<BusinessList>>() {
            @Override
            public void onComplete(MilaTecResponse<BusinessList> businessListMilaTecResponse, Call call, Response response) {
                listener.onDataFinished(businessListMilaTecResponse.getData());
            }
        });
    }
}
