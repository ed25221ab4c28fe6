/*
 * Builds each request's form parameters, posts them with ApiTool and, in ApiListener.onComplete,
 * hands the data part of the MilaTecResponse to the listener. Only onComplete is overridden here,
 * so the listener hears nothing from any other callback.
 */
package com.milatec.baihuisc.ui.mine.mine;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.center.GetSignDataModel;
import com.milatec.baihuisc.model.center.ModifyInfoModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Posts the mine page's requests to Center/getInfo and Center/getSignData.
 */
public class MineFgtInterfaceImpI implements MineFgtInterface {

    @Override
    public void centerGetInfo(String m_id, String fields_identify, final onRequestFinishedLisenter lisenter) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        // fields_identify goes to the server unchanged, an empty string included.
        params.put("fields_identify", fields_identify);
        new ApiTool<MilaTecResponse<ModifyInfoModel>>().postApi("Center/getInfo", params,
                new ApiListener<MilaTecResponse<ModifyInfoModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<ModifyInfoModel> response, Call call, Response cacheResponse) {
                        lisenter.onCenterGetInfoFinished(response.getData());
                    }
                });
    }

    @Override
    public void getSignData(String m_id, final onRequestFinishedLisenter lisenter) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        new ApiTool<MilaTecResponse<GetSignDataModel>>().postApi("Center/getSignData", params,
                new ApiListener<MilaTecResponse<GetSignDataModel>>() {
                    @Override
                    public void onComplete(MilaTecResponse<GetSignDataModel> response, Call call, Response cacheResponse) {
                        // Only is_sign_today is passed on; every other part of GetSignDataModel is
                        // dropped here.
                        lisenter.onSignStatus(response.getData().getIs_sign_today());
                    }
                });
    }
}
