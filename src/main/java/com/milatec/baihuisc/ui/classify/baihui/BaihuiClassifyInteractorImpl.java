/*
 * Posts mall_type and goods_cate_id to the Goods/goodsCategoryList endpoint through ApiTool and
 * hands the list inside the response's data to onDataFinished. Only onComplete is overridden, so
 * the listener is called only on that path.
 */
package com.milatec.baihuisc.ui.classify.baihui;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 百惠—分类 交互现实类
 *
 */

public class BaihuiClassifyInteractorImpl implements BaihuiClassifyInteractor {


    @Override
    public void goodsCategoryList(String mall_type, String goods_cate_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // An empty varargs array passes no replace flag, which leaves OkGo's default behaviour for
        // the key.
        params.put("mall_type", mall_type, new boolean[0]);
        params.put("goods_cate_id", goods_cate_id, new boolean[0]);
        new ApiTool<MilaTecResponse<Classify>>().postApi("Goods/goodsCategoryList", params, new ApiListener<MilaTecResponse<Classify>>() {
            @Override
            public void onComplete(MilaTecResponse<Classify> classifyMilaTecResponse, Call call, Response response) {
                listener.onDataFinished(classifyMilaTecResponse.getData().getList());
            }
        });
    }
}
