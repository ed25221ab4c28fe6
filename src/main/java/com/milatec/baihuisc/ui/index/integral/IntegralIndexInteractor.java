/*
 * Contract for the points-mall requests: the home page, a product's detail, adding to the cart and
 * looking up one spec combination. A single listener type receives every result, with a separate
 * callback per request kind plus onError for failures, so one presenter can serve all of them.
 */
package com.milatec.baihuisc.ui.index.integral;

import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.baihuisc.model.integral.Index;

/**
 * Interactor for {@link IntegralIndexFgt}
 */
public interface IntegralIndexInteractor {

    interface OnRequestFinishedListener {
        void onDataFinished(Index index);
        void onGoodsDataFinished(GoodsDetail goodsDetail);
        void onFinishedMessage(String message);
        void onSelSpecFinished(SelSpec sku);
        /**网络错误...*/
        void onError(String des);
    }

    void index(OnRequestFinishedListener listener);

    void onGoodsDetail(String good_id, OnRequestFinishedListener listener);

    /** 添加到购物车 */
    void addToCart(String m_id, String goods_id, String num, String goods_attr_ids, String goods_attr_desc, OnRequestFinishedListener listener);

    /**获取规格*/
    void getSku(String goods_id, String goods_attr_ids, OnRequestFinishedListener listener);
}
