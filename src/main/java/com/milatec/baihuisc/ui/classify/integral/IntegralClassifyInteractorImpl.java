/*
 * Posts the category id with a fixed mall type of 2 to the goods category endpoint, then hands the
 * list inside the parsed response data to the listener.
 */
package com.milatec.baihuisc.ui.classify.integral;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralClassifyInteractorImpl implements IntegralClassifyInteractor {
    @Override
    public void goodsCategoryList(String goods_cate_id, final OnRequestFinishedListener onRequestFinishedListener) {
        HttpParams requestData = new HttpParams();
        requestData.put("mall_type", "2");
        requestData.put("goods_cate_id", goods_cate_id);
        ApiTool apiTool=new ApiTool();
        apiTool.postApi("Goods/goodsCategoryList", requestData, new ApiListener<MilaTecResponse<Classify>>() {
            @Override
            public void onComplete(MilaTecResponse<Classify> classifyMilaTecResponse, Call call, Response response) {
                // Forwards the response's whole top-level list, not just the requested category;
                // the presenter caches it and selects within it locally.
                onRequestFinishedListener.onDataFinished(classifyMilaTecResponse.getData().getList());
            }
        });
    }

}
