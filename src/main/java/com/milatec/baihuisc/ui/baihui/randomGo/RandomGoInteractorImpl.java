/*
 * Posts both special requests through ApiTool and passes each response's data to the listener's
 * matching callback. The member id is read once, when the object is built: the logged-in user's
 * id, or "0" if nobody is logged in. That id is sent with every request, so a login change after
 * construction is not picked up.
 */
package com.milatec.baihuisc.ui.baihui.randomGo;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.ThemeDetail;
import com.milatec.baihuisc.model.baihui.ThemeList;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class RandomGoInteractorImpl implements RandomGoInteractor {

    private String mid;

    public RandomGoInteractorImpl() {
        mid = LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "0";
    }

    @Override
    public void specialDetail(String spe_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("spe_id", spe_id);
        params.put("m_id", mid);
        new ApiTool<MilaTecResponse<ThemeDetail>>().postApi("Goods/specialDetail", params, new ApiListener<MilaTecResponse<ThemeDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<ThemeDetail> themeDetailMilaTecResponse, Call call, Response response) {
                // Only onComplete is overridden here, so this class sends the listener nothing for
                // any other outcome.
                listener.onTitleFinished(themeDetailMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void specialGoodsList(String spe_id, String page, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // Unlike the detail request, this one also sends a fixed mall type "1" and the page number
        // as "p", a decimal string that the presenter starts at 1.
        params.put("mall_type", "1");
        params.put("spe_id", spe_id);
        params.put("m_id", mid);
        params.put("p", page);
        new ApiTool<MilaTecResponse<ThemeList>>().postApi("Goods/specialGoodsList", params, new ApiListener<MilaTecResponse<ThemeList>>() {
            @Override
            public void onComplete(MilaTecResponse<ThemeList> themeListMilaTecResponse, Call call, Response response) {
                listener.onListFinished(themeListMilaTecResponse.getData());
            }
        });
    }
}
