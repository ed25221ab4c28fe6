/*
 * Declares the two requests for one special, its detail and one page of its goods. Both report
 * back through one shared listener with a separate callback for each, so a caller can send both
 * requests and handle each result on its own.
 */
package com.milatec.baihuisc.ui.baihui.randomGo;

import com.milatec.baihuisc.model.baihui.ThemeDetail;
import com.milatec.baihuisc.model.baihui.ThemeList;

public interface RandomGoInteractor {

    /**
     * 专题详情
     * @param spe_id
     * @param onRequestFinishedListener
     */
    void specialDetail(String spe_id, OnRequestFinishedListener onRequestFinishedListener);

    /**
     * 专题商品列表
     * @param spe_id
     * @param page
     * @param onRequestFinishedListener
     */
    void specialGoodsList(String spe_id, String page, OnRequestFinishedListener onRequestFinishedListener);

    interface OnRequestFinishedListener {
        void onTitleFinished(ThemeDetail data);
        void onListFinished(ThemeList data);
    }
}
