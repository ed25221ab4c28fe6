/*
 * Posts the type id and a member id to the "Goods/getBrands" endpoint through ApiTool. When the
 * call completes, it passes the list from the response data to the listener.
 */
package com.milatec.baihuisc.ui.baihui.brand;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.Brand;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：品牌接口实现
 */

public class BrandInteractorImpl implements BrandInteractor {

    /**
     * Evaluated once, when the interactor is created. It uses the logged-in user's m_id, or "0"
     * when no user is logged in, and a later login does not change it.
     */
    private String mid = LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "0";

    @Override
    public void getBrands(String type_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", mid);
        params.put("type_id", type_id);
        new ApiTool<MilaTecResponse<Brand>>().postApi("Goods/getBrands", params, new
                ApiListener<MilaTecResponse<Brand>>() {
            @Override
            public void onComplete(MilaTecResponse<Brand> response, Call call, Response rawResponse) {
                // Only the completion callback is overridden here, so the listener is called only
                // on completion and receives the data's list directly.
                listener.onDataFinished(response.getData().getList());
            }
        });
    }
}
