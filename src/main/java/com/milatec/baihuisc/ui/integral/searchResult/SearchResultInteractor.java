/*
 * Declares the data operations behind the search results screen: fetching a page of goods, the
 * filter attributes for a category, one goods detail, the SKU for chosen attributes, and adding to
 * the cart. Each call takes a listener and reports back through it asynchronously instead of
 * returning a value.
 */
package com.milatec.baihuisc.ui.integral.searchResult;

import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;

import java.util.List;

public interface SearchResultInteractor {

    /**
     * 获取商品列表
     */
    void goodsList(String keywords, String brandId, String minPrice, String maxPrice, String order, String page, String filterAttr, String goodsCateId, String isDiscount, String isFull2Cut, String isFreight2Free, OnRequestFinishedListener listener);

    /**
     * 筛选列表
     */
    void filterAttrList(String goodsCateId, OnRequestFinishedListener listener);

    /**
     * 获取商品详情
     */
    void onGoodsDetail(String goodsId, OnRequestFinishedListener listener);

    /**
     * 添加购物车
     */
    void addToCart(String m_id, String goodsId, String goodCount, String attr, String desc, OnRequestFinishedListener listener);

    /**
     * 获取规格
     */
    void getSku(String goodsId, String attr, OnRequestFinishedListener listener);

    /**
     * A single listener receives every kind of result, so each operation calls only the method
     * matching its data; onError carries a failure text and onFinishedMessage carries a server
     * message without data.
     */
    interface OnRequestFinishedListener {
        void onSearchResult(GoodsList list);

        void onScreenMenu(List<GoodsScreen.ListBean> list);

        void onSelSpecFinished(SelSpec selSpec);

        void onGoodsDataFinished(GoodsDetail data);

        void onFinishedMessage(String msg);

        void onError(String msg);

    }
}
