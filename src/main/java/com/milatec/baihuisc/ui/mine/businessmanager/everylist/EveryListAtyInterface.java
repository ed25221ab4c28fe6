package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

import com.milatec.baihuisc.model.goods.GoodsCategoryTreeModel;
import com.milatec.baihuisc.model.shopgoodscategory.IndexModel;

/**
 * Requests of the single-choice list: the shop's enabled categories page by page, and the
 * platform's category tree of a mall.
 */
public interface EveryListAtyInterface {

    void shopGoodsCategoryList(String shop_id, int p, OnRequestFinishedListener listener);

    void goodsCategoryList(String mall_type, OnRequestFinishedListener listener);

    interface OnRequestFinishedListener {
        void shopGoodsCategoryListFinished(int p, IndexModel model);

        void goodsCategoryListFinished(GoodsCategoryTreeModel model);
    }
}
