/*
 * Declares requests for goods lists, goods categories, filter attributes, goods detail,
 * add-to-cart and SKU lookup. Results come back through callbacks instead of return values. A
 * single OnRequestFinishedListener type carries every outcome, with one callback per kind of
 * result plus onError for failure messages.
 */
package com.milatec.baihuisc.ui.baihui.classifyNext;

import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.classify.Classify;

import java.util.List;

public interface ClassifyNextInteractor {

    /**
     * All filter, sort and page values are passed as strings, in the order min price then max
     * price.
     */
    void goodsList(String goods_cate_id, String brand_id, String price_min, String price_max,String filter_attr, String sort, String p,OnRequestFinishedListener listener);

    void goodsCategoryList(String goods_cate_id, OnRequestFinishedListener listener);

    void filterAttrList(String goods_cate_id, OnRequestFinishedListener listener);

    void onGoodsDetail(String goods_id, OnRequestFinishedListener listener);

    void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, OnRequestFinishedListener listener);

    void getSku(String goods_id, String goods_attr_ids, OnRequestFinishedListener listener);

    /**
     * One listener type serves all six requests, so an implementer must provide every callback
     * even when it issues only some of the requests.
     */
    interface OnRequestFinishedListener {

        void onDataFinished(GoodsList goodsList);

        void onError(String message);

        void onClassifyFinished(Classify classify);

        void onScreenMenu(List<GoodsScreen.ListBean> list);

        void onGoodsDataFinished(GoodsDetail data);

        void onFinishedMessage(String message);

        void onSelSpecFinished(SelSpec data);

    }
}
