/*
 * Contract for loading category data by id and delivering the top-level list to a callback once
 * the request completes.
 */
package com.milatec.baihuisc.ui.classify.integral;

import com.milatec.baihuisc.model.classify.Classify;

import java.util.List;

public interface IntegralClassifyInteractor {
    void goodsCategoryList(String goods_cate_id, OnRequestFinishedListener onRequestFinishedListener);

    interface OnRequestFinishedListener {
        void onDataFinished(List<Classify.ListBean> list);
    }
}
