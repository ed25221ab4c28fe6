/*
 * Hot keywords are fetched by POSTing mall_type "2" to System/getKeywords through ApiTool, and the
 * list inside the response's data is passed to the listener.
 */
package com.milatec.baihuisc.ui.integral.search;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.SearchKeywords;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SearchInterfaceImpl implements SearchInterface {
    @Override
    public void getKeywords(final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("mall_type","2");
        new ApiTool<MilaTecResponse<SearchKeywords>>().postApi("System/getKeywords", params, new ApiListener<MilaTecResponse<SearchKeywords>>() {
            @Override
            public void onComplete(MilaTecResponse<SearchKeywords> searchKeywordsMilaTecResponse, Call call, Response response) {
                // Only onComplete is overridden, so the listener is called only on that path.
                listener.onSearchKeywords(searchKeywordsMilaTecResponse.getData().getList());
            }
        });
    }

}
