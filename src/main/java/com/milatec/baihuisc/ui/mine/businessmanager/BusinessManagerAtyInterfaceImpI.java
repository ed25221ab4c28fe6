/*
 * Loads a shop's home data by posting its shop id to the Shop/home endpoint through ApiTool. The
 * response's data is passed to the listener from the onComplete callback.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.shop.HomeModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class BusinessManagerAtyInterfaceImpI implements BusinessManagerAtyInterface {
    @Override
    public void home(String shop_id, OnRequestFinishedLisenter lisenter) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shop_id", shop_id);

        ApiTool<MilaTecResponse<HomeModel>> apiTool = new ApiTool<>();
        apiTool.postApi("http://api.example/Shop/home", httpParams, new ApiListener<MilaTecResponse<HomeModel>>() {
            // Only onComplete is overridden, so the listener hears back only through that
            // callback, and result.getData() is forwarded unchecked.
            @Override
            public void onComplete(MilaTecResponse<HomeModel> result, Call call, Response response) {
                lisenter.homeFinished(result.getData());
            }
        });
    }
}
