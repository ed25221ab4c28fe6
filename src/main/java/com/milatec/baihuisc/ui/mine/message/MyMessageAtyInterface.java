/*
 * Declares two paged list requests, site messages and news, each taking a member id and a page
 * number as a string, plus one listener with a callback for each list.
 */
package com.milatec.baihuisc.ui.mine.message;

import com.milatec.baihuisc.model.news.NewsListModel;
import com.milatec.baihuisc.model.sitemessage.MessagesModel;

public interface MyMessageAtyInterface {

    void messages(String m_id, String p,final OnRequestFinishedListener listener);

    void newsList(String m_id,String p,final OnRequestFinishedListener listener);

    interface OnRequestFinishedListener{
        void messagesFinished(MessagesModel messagesModel);

        void newsListFinished(NewsListModel newsListModel);
    }
}
