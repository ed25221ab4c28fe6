/*
 * Declares the network requests of the discount goods screen and the callback that receives their
 * results. Every request method takes the listener to answer. Each kind of result has its own
 * callback, and a failure in any request arrives through onError.
 */
package com.milatec.baihuisc.ui.integral.discount;

import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;

public interface DiscountInteractor {

    /**
     * p is the page number sent as text; the list comes back through onDataFinished.
     */
    void discountGoodsList(String p, OnRequestFinishedListener onRequestFinishedListener);

    void onGoodsDetail(String goods_id, OnRequestFinishedListener onRequestFinishedListener);

    void addToCart(String m_id, String goods_id, String number, String goods_attr_ids, String goods_attr_desc, OnRequestFinishedListener onRequestFinishedListener);

    void getSku(String goods_id, String goods_attr_ids, OnRequestFinishedListener onRequestFinishedListener);

    interface OnRequestFinishedListener {

        void onDataFinished(GoodsList bean);

        void onGoodsDataFinished(GoodsDetail bean);

        void onSelSpecFinished(SelSpec bean);

        /**
         * Carries the server's message for requests whose reply has no data payload, as with
         * addToCart.
         */
        void onFinishedMessage(String message);

        void onError(String message);

    }
}
