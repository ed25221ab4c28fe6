/*
 * Declares the category-list request and the callback that receives the top-level category entries
 * when it completes.
 */
package com.milatec.baihuisc.ui.screenClassify;

import com.milatec.baihuisc.model.classify.Classify;

import java.util.List;

public interface ScreenClassifyInteractor {

    interface OnRequestFinishedListener {
        void onDataFinished(List<Classify.ListBean> list);
    }

    void goodsCategoryList(String mall_type, String goods_cate_id, OnRequestFinishedListener listener);
}
