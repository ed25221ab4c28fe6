/*
 * Declares what the brand goods screen asks of its presenter: loading and paging the list,
 * toggling the favorite, and the product sheet's spec, quantity and add-to-cart steps. The methods
 * are package-private, so only code in this package calls them.
 */
package com.milatec.baihuisc.ui.integral.curious;

import com.milatec.frame.ui.BasePresenter;

public abstract class CuriousPresenter<T> extends BasePresenter<T> {

    abstract void onGetData();

    abstract void onCollectClick();

    abstract void onRefresh();

    abstract void onLoadMore();

    abstract void onGetGoodsData(String goods_id);

    abstract void onFbtnClick(String num);

    abstract void onSpecItemClick(int first, int second, String name, String values, String Rid);

    abstract void onCartPlus(int num);
    abstract void onCartReduce(int num);
}
