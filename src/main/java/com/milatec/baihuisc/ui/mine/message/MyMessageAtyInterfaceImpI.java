/*
 * Implements both list requests by posting m_id and page p through ApiTool, to
 * "HomeMessage/messages" or "News/newsList". Each onComplete unwraps the response's data and hands
 * it to the matching callback, so a single listener object can serve both lists. The presenter
 * passes itself as that listener.
 */
package com.milatec.baihuisc.ui.mine.message;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.news.NewsListModel;
import com.milatec.baihuisc.model.sitemessage.MessagesModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MyMessageAtyInterfaceImpI implements MyMessageAtyInterface {
    /**
     * p is posted as given; the presenter converts its int page with String.valueOf before
     * calling.
     */
    @Override
    public void messages(String m_id, String p, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("p", p);
        new ApiTool<MilaTecResponse<MessagesModel>>().postApi("HomeMessage/messages", params, new ApiListener<MilaTecResponse<MessagesModel>>() {
            @Override
            public void onComplete(MilaTecResponse<MessagesModel> messagesModelMilaTecResponse, Call call, Response response) {
                // Only getData is passed on, so the listener never sees the raw call, response or
                // any status fields of the wrapper.
                listener.messagesFinished(messagesModelMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void newsList(String m_id, String p, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("p", p);
        new ApiTool<MilaTecResponse<NewsListModel>>().postApi("News/newsList", params, new ApiListener<MilaTecResponse<NewsListModel>>() {
            @Override
            public void onComplete(MilaTecResponse<NewsListModel> newsListModelMilaTecResponse, Call call, Response response) {
                listener.newsListFinished(newsListModelMilaTecResponse.getData());
            }
        });
    }
}
