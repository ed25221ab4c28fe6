/*
 * Loads paged site-message and news lists and keeps the rows gathered so far for each. It
 * registers itself as the listener with MyMessageAtyInterfaceImpI, so replies arrive at
 * messagesFinished or newsListFinished. Those merge the page into the stored list and push the
 * whole list to the view. Whether a reply replaces or appends depends on the p field, so callers
 * set it with setP before requesting.
 */
package com.milatec.baihuisc.ui.mine.message;

import com.milatec.baihuisc.model.news.NewsListModel;
import com.milatec.baihuisc.model.sitemessage.MessagesModel;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAtyPresenterImpI extends MyMessageAtyPresenter<MyMessageAtyView> implements MyMessageAtyInterface.OnRequestFinishedListener {

    private int flag=1;
    private int p=1;

    private List<MessagesModel.ListBean> mMessagesModelList = new ArrayList<>();
    private List<NewsListModel.ListBean> mNewsListModelList = new ArrayList<>();

    private MyMessageAtyInterface mInterface;

    public MyMessageAtyPresenterImpI() {
        mInterface = new MyMessageAtyInterfaceImpI();
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    void getMessageListView(String m_id,int p) {
        // The page argument is only sent to the server; the replace-or-append choice in the
        // callbacks reads the p field, not this argument.
        mInterface.messages(m_id,String.valueOf(p), this);
    }

    @Override
    void getNewsListView(String m_id,int p) {
        mInterface.newsList(m_id,String.valueOf(p),this);
    }

    @Override
    public void messagesFinished(MessagesModel messagesModel) {
        // With field p at 1 the list is cleared first, so a refresh shows only page one; for p of
        // 2 or more rows are appended, e.g. 10 rows then 10 more give 20. The same list object
        // goes to the view every time.
        if (p==1){
            mMessagesModelList.clear();
            mMessagesModelList.addAll(messagesModel.getList());
        }else {
            mMessagesModelList.addAll(messagesModel.getList());
        }
        view.showMessageListView(mMessagesModelList);
    }

    @Override
    public void newsListFinished(NewsListModel newsListModel) {
        // Same replace-or-append rule as messagesFinished, applied to the separate news list.
        if (p==1){
            mNewsListModelList.clear();
            mNewsListModelList.addAll(newsListModel.getList());
        }else {
            mNewsListModelList.addAll(newsListModel.getList());
        }
        view.showNewListView(mNewsListModelList);
    }
}
