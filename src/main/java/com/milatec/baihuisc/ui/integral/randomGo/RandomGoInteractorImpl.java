/*
 * Sends the two theme requests as POST calls through ApiTool. Only each response's data payload is
 * handed to the listener. This code calls the listener only from onComplete, so no other outcome
 * reaches the presenter here.
 */
package com.milatec.baihuisc.ui.integral.randomGo;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.ThemeDetail;
import com.milatec.baihuisc.model.baihui.ThemeList;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class RandomGoInteractorImpl implements RandomGoInteractor {
    @Override
    public void specialDetail(String spe_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // The theme id is sent as the spe_id parameter.
        params.put("spe_id", spe_id);
        new ApiTool<MilaTecResponse<ThemeDetail>>().postApi("Goods/specialDetail", params, new ApiListener<MilaTecResponse<ThemeDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<ThemeDetail> themeDetailMilaTecResponse, Call call, Response response) {
                listener.onTitleFinished(themeDetailMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void specialGoodsList(String spe_id, String page, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // mall_type is fixed at "2" for this list, and p carries the page number.
        params.put("mall_type", "2");
        params.put("spe_id", spe_id);
        params.put("p", page);
        new ApiTool<MilaTecResponse<ThemeList>>().postApi("Goods/specialGoodsList", params, new ApiListener<MilaTecResponse<ThemeList>>() {
            @Override
            public void onComplete(MilaTecResponse<ThemeList> themeListMilaTecResponse, Call call, Response response) {
                // The ThemeList payload goes to the presenter, which decides whether to replace
                // the list or append to it.
                listener.onListFinished(themeListMilaTecResponse.getData());
            }
        });
    }

}
