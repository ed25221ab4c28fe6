/*
 * Declares the business-detail screen's server calls: shop home page, collecting an item, shop
 * category list, goods detail, adding to cart and SKU lookup. Every call reports back through the
 * one OnRequestFinishedListener passed to it.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.BusinessClassify;
import com.milatec.baihuisc.model.integral.BusinessDetail;
import com.milatec.baihuisc.model.integral.GoodsDetail;

public interface BusinessDetailInteractor {
    void homePage(String m_id, String shop_id, OnRequestFinishedListener listener);

    void doCollect(String m_id, String item_id, String type, OnRequestFinishedListener listener);

    void shopGoodsCategoryList(String shop_id, OnRequestFinishedListener listener);

    void onGoodsDetail(String goods_id, OnRequestFinishedListener listener);

    void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, OnRequestFinishedListener listener);

    void getSku(String goods_id, String goods_attr_ids, OnRequestFinishedListener listener);

    /**
     * Each request kind has its own success callback, and all of them share onError for failures.
     */
    interface OnRequestFinishedListener {

        void onDataFinished(BusinessDetail shopInfo);

        void onCollectFinished(String message);

        void onClassifyFinished(BusinessClassify businessClassifies);

        void onError(String error);

        void onGoodsDataFinished(GoodsDetail goodsDetail);

        void onFinishedMessage(String message);

        void onSelSpecFinished(SelSpec item);
    }
}
