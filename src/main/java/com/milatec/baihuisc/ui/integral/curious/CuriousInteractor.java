/*
 * Declares the network requests behind the brand goods screen and one callback interface that
 * receives every result. Each request is given the listener, and its reply comes back through the
 * listener method that matches that request, with onError for failures.
 */
package com.milatec.baihuisc.ui.integral.curious;

import com.milatec.baihuisc.model.baihui.BrandDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;

public interface CuriousInteractor {

    void brandDetail(String brand_id, String m_id, OnRequestFinishedListener listener);

    void goodsList(String brand_id, String page, OnRequestFinishedListener listener);

    void doCollect(String m_id, String brand_id, String is_coll, OnRequestFinishedListener listener);

    void onGoodsDetail(String goods_id, OnRequestFinishedListener listener);
    void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, OnRequestFinishedListener listener);

    // 规格
    void getSku(String goods_id, String goods_attr_ids, OnRequestFinishedListener listener);

    /**
     * One listener serves all requests, so an implementer tells replies apart only by which method
     * is called.
     */
    interface OnRequestFinishedListener {
        void onBrandDetailFinished(BrandDetail detail);

        void onListFinished(GoodsList goodsList);

        void onCollectFinished(String message);

        void onGoodsDataFinished(GoodsDetail goodsData);

        /**
         * CuriousInteractorImpl calls this with the server message when an add-to-cart request
         * completes.
         */
        void onFinishedMessage(String message);

        void onSelSpecFinished(SelSpec data);

        void onError(String error);

    }
}
