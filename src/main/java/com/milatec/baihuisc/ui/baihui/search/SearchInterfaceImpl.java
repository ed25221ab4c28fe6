/*
 * Fetches hot search keywords by posting mall_type 1 to System/getKeywords through ApiTool, then
 * passes the list from the response to the listener when the call completes.
 */
package com.milatec.baihuisc.ui.baihui.search;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.SearchKeywords;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SearchInterfaceImpl implements SearchInteractor {
    @Override
    public void getKeywords(final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("mall_type", "1");
        new ApiTool().postApi("System/getKeywords", params, new ApiListener<MilaTecResponse<SearchKeywords>>() {
            @Override
            public void onComplete(MilaTecResponse<SearchKeywords> searchKeywordsMilaTecResponse, Call call, Response response) {
                // The listener gets the list inside the response's data as is, with no filtering
                // here.
                listener.onSearchKeywords(searchKeywordsMilaTecResponse.getData().getList());
            }
        });
    }
}
