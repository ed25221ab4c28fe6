/*
 * Requests one page of a goods' reviews by posting goods_id, the picture filter and the page
 * number p to the Goods/goodsComments endpoint. It then hands the data inside the response to the
 * listener.
 */
package com.milatec.baihuisc.ui.baihui.allEvaluate;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.AllEvaluate;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class AllEvaluateInteractorImpl implements AllEvaluateInteractor {

    @Override
    public void goodsComments(String goods_id, String is_pic, String p, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        params.put("is_pic", is_pic);
        params.put("p", p);
        // Only onComplete is overridden here, so the listener hears only about completed requests.
        new ApiTool<MilaTecResponse<AllEvaluate>>().postApi("Goods/goodsComments", params, new ApiListener<MilaTecResponse<AllEvaluate>>() {
            @Override
            public void onComplete(MilaTecResponse<AllEvaluate> allEvaluateMilaTecResponse, Call call, Response response) {
                listener.onDataFinished(allEvaluateMilaTecResponse.getData());
            }

        });
    }
}
