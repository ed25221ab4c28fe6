/*
 * Declares the network requests behind the search-result screen: goods list, filter menu, goods
 * detail, SKU lookup and add-to-cart. Each request reports back through one
 * OnRequestFinishedListener.
 */
package com.milatec.baihuisc.ui.baihui.searchResult;

import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;

import java.util.List;

public interface SearchResultInteractor {
    void goodsList(String keywords, String brand_id, String price_min, String price_max, String sort, String p, String filter_attr, String goods_cate_id, OnRequestFinishedListener listener);

    void filterAttrList(String goods_cate_id, OnRequestFinishedListener listener);

    void onGoodsDetail(String goods_id, OnRequestFinishedListener listener);

    void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, OnRequestFinishedListener listener);

    void getSku(String goods_id, String goods_attr_ids, OnRequestFinishedListener listener);

    /**
     * The listener has one callback per kind of result, plus an onError that all requests share.
     * The implementation calls one callback for each finished request.
     */
    interface OnRequestFinishedListener {
        void onSearchResult(GoodsList goodsList);

        void onScreenMenu(List<GoodsScreen.ListBean> list);

        void onGoodsDataFinished(GoodsDetail goodsDetail);

        void onFinishedMessage(String message);

        void onSelSpecFinished(SelSpec selSpec);

        void onError(String error);
    }
}
