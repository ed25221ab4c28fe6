/*
 * Declares the network operations behind the goods detail screen and the callback interface each
 * one reports back through. Every operation takes a listener and returns nothing, so results
 * arrive only through that listener.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import com.milatec.baihuisc.model.CartNum;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;

public interface GoodsDetailInteractor {

    /**
     * Each operation uses only some of these callbacks, but an implementer must provide all eight.
     */
    interface OnRequestFinishedListener {
        void onDataFinished(GoodsDetail data);

        void showError();

        void onSelSpecFinished(SelSpec selSpec);

        void onError(String msg);

        void onFinishedMessage(String msg);

        void onCartNumFinished(CartNum data);

        void onCollectFinished(String msg);

        void onSuccessToPay();
    }

    /**
     * Identifiers and quantities are all passed as strings.
     */
    void goodsDetail(String goods_id, String m_id, OnRequestFinishedListener listener);

    void getSku(String goods_id, String goods_attr_ids, OnRequestFinishedListener listener);

    void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, OnRequestFinishedListener listener);

    void getQuantityTotal(String m_id, OnRequestFinishedListener listener);

    void doCollect(String m_id, String goods_id, String is_coll, OnRequestFinishedListener listener);

    void fastConfirmOrder(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, OnRequestFinishedListener listener);
}
