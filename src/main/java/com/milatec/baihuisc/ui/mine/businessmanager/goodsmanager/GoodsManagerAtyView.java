/*
 * Callbacks the presenter uses to switch the screen mode and to show, fully refresh or redraw the
 * goods list.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager;

import com.milatec.baihuisc.model.goods.IndexModel;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface GoodsManagerAtyView extends BaseView {

    void completeStatus();

    void editStatus();

    void addStatus();

    void showIndexView(List<IndexModel.ListBean> mListBeen);

    void showAllSelRefreshView();

    void refreshView();
}
