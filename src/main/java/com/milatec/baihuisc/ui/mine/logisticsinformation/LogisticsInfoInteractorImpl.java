/*
 * Posts the member id and logistics number as form parameters to the OrderInfo/getLogistics path,
 * then hands the data part of the wrapped response to the caller's listener.
 */
package com.milatec.baihuisc.ui.mine.logisticsinformation;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.LogisticsInfo;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class LogisticsInfoInteractorImpl implements LogisticsInfoInteractor {

    @Override
    public void getLogistics(String m_id, String logistics_number, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("logistics_number", logistics_number);

        // The listener is captured only in onComplete, so a failed request never reaches it and is
        // left to ApiListener's own handling; this path is relative, unlike the full endpoints
        // used for manager orders.
        new ApiTool<MilaTecResponse<LogisticsInfo>>().postApi("OrderInfo/getLogistics", params, new ApiListener<MilaTecResponse<LogisticsInfo>>() {
            @Override
            public void onComplete(MilaTecResponse<LogisticsInfo> logisticsInfoMilaTecResponse, Call call, Response response) {
                listener.onDataFinished(logisticsInfoMilaTecResponse.getData());
            }
        });
    }
}
