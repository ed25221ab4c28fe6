/*
 * Declares, as abstract hooks, the actions of the search results screen: paging and refresh,
 * sorting, filter confirm and clear, opening brand and style, goods detail, spec choice and cart
 * quantity changes.
 */
package com.milatec.baihuisc.ui.integral.searchResult;

import android.content.Intent;

import com.milatec.frame.ui.BasePresenter;

public abstract class SearchResultPresenter<T> extends BasePresenter<T> {
    /**
     * These abstract methods are package-private, so only a subclass in this package can implement
     * them.
     */
    abstract void onResult(int requestCode, int resultCode, Intent data);

    abstract void onFbtnClick(String m_level);

    abstract void onUrlLoading();

    abstract void onGetData(String goodsCateId);

    abstract void onGetGoodsData(String goodsId);

    abstract void openBrand();

    abstract void openStyle(String brandId);

    abstract void onConfirmClick(boolean isDefault, boolean etxtMaxPrice, boolean etxtMinPrice, String maxPrice, String minPrice);

    abstract void onStatusClick(int status);

    abstract void onClearClick();

    abstract void onSpecItemClick(int currentPosition, int currentSpec, String goodsId, String goodsAttr, String goodDesc);

    abstract void onLoadMore();

    abstract void onClassifyClick();

    abstract void onRefresh();

    abstract void onCartReduce(int countId);

    abstract void onCartPlus(int countId);
}
