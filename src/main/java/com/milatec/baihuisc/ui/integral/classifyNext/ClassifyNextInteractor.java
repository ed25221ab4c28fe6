/*
 * Declares six goods and cart requests and the callback interface that receives their results.
 * Each request takes its inputs as strings plus a listener, and answers through one of the
 * listener's methods rather than a return value.
 */
package com.milatec.baihuisc.ui.integral.classifyNext;

import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.baihuisc.model.integral.GoodsDetail;

import java.util.List;

public interface ClassifyNextInteractor {
    /**
     * All six requests share this listener. Each success callback belongs to one request, while
     * onError can come from several, so it does not say which request failed.
     */
    interface OnRequestFinishedListener {
        void onDataFinished(GoodsList goodsList);

        void onClassifyFinished(Classify classify);

        void onScreenMenu(List<GoodsScreen.ListBean> screen);

        void onGoodsDataFinished(GoodsDetail goodsDetail);

        void onFinishedMessage(String message);

        void onSelSpecFinished(SelSpec selSpec);

        void onError(String message);
    }

    void addToCart(String m_id, String goods_id, String quantity,
                   String goods_attr_ids, String goods_attr_desc, OnRequestFinishedListener listener);

    void onGoodsDetail(String goods_id, OnRequestFinishedListener listener);

    /**
     * All twelve filter and paging values are plain strings, passed on as given.
     */
    void goodsList(String goods_cate_id, String brand_id, String price_min,
                   String price_max, String filter_attr, String sort, String p,
                   String is_discount, String is_full2cut, String is_freight2free,
                   String shop_id, String shop_goods_cate_id, OnRequestFinishedListener listener);

    void goodsCategoryList(String goods_cate_id, OnRequestFinishedListener listener);

    void filterAttrList(String goods_cate_id, OnRequestFinishedListener listener);

    void getSku(String goods_id, String goods_attr_ids, OnRequestFinishedListener listener);
}
