/*
 * Sends the evaluation list requests to Center/myComments and Center/delComment through ApiTool,
 * and results arrive asynchronously. myComments forwards only the response's data to the listener.
 * delComment ignores its own response and chains a page-1 myComments call, so the same listener
 * receives the refreshed list.
 */
package com.milatec.baihuisc.ui.mine.myevaluate;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.center.MyCommentsModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MyEvaluateAtyInterfaceImpI implements MyEvaluateAtyInterface {

    @Override
    public void myComments(String m_id, int p, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        // The page number is sent as a string; the first page is 1, as delComment uses.
        params.put("p", String.valueOf(p), new boolean[0]);

        ApiTool<MilaTecResponse<MyCommentsModel>> mApiTool = new ApiTool<>();
        mApiTool.postApi("Center/myComments", params, new ApiListener<MilaTecResponse<MyCommentsModel>>() {
            @Override
            public void onComplete(MilaTecResponse<MyCommentsModel> myCommentsModelMilaTecResponse, Call call, Response response) {
                listener.myCommentsFinished(myCommentsModelMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void delComment(final String m_id, String goods_comm_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id, new boolean[0]);
        params.put("goods_comm_id", goods_comm_id, new boolean[0]);

        ApiTool<MilaTecResponse<Void>> mApiTool = new ApiTool<>();
        mApiTool.postApi("Center/delComment", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // The list is loaded again from page 1, so the deleted comment leaves the screen.
                myComments(m_id, 1, listener);
            }
        });
    }
}
