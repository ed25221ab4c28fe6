/*
 * Display contract the presenter calls with the full gathered message or news list after each page
 * arrives; it extends BaseView.
 */
package com.milatec.baihuisc.ui.mine.message;

import com.milatec.baihuisc.model.news.NewsListModel;
import com.milatec.baihuisc.model.sitemessage.MessagesModel;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface MyMessageAtyView extends BaseView {
    void showMessageListView(List<MessagesModel.ListBean> messagesModelList);

    void showNewListView(List<NewsListModel.ListBean> newsListModelList);
}
