/*
 * Fetches the home page by posting mall_type "1" and a member id to the Index/index endpoint, then
 * passes the response's data to the listener. The request is asynchronous and returns at once.
 * Only the completion callback is overridden, so a failed request never calls the listener.
 */
package com.milatec.baihuisc.ui.index.baihui;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.Index;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class BaihuiIndexInteractorImpl implements BaihuiIndexInteractor {
    @Override
    public void index(final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("mall_type", "1");
        // A logged-out user is sent as member id "0".
        params.put("m_id", LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "0");
        new ApiTool<MilaTecResponse<Index>>()
                .postApi("Index/index", params, new ApiListener<MilaTecResponse<Index>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Index> indexMilaTecResponse, Call call, Response response) {
                        listener.onDataFinished(indexMilaTecResponse.getData());
                    }
                });
    }
}
