/*
 * Sends the category request. It builds form parameters from the mall type and an empty category
 * id, posts them, and on completion passes the unwrapped top-level list to the listener. The
 * listener is called from the ApiListener callback, not from goodsCategoryList itself.
 */
package com.milatec.baihuisc.ui.screenClassify;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ScreenClassifyInteractorImpl implements ScreenClassifyInteractor {
    @Override
    public void goodsCategoryList(String mall_type, String goods_cate_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("mall_type", mall_type);
        params.put("goods_cate_id", "");
        // Posts to Goods/goodsCategoryList and parses the body as a MilaTecResponse wrapping a
        // Classify.
        new ApiTool<MilaTecResponse<Classify>>().postApi("Goods/goodsCategoryList", params, new ApiListener<MilaTecResponse<Classify>>() {
            @Override
            public void onComplete(MilaTecResponse<Classify> classifyMilaTecResponse, Call call, Response response) {
                // Unwraps the response data down to its top-level list; the caller receives only
                // that list, not the response wrapper.
                listener.onDataFinished(classifyMilaTecResponse.getData().getList());
            }
        });
    }
}
