/*
 * Declares the actions the discount screen can ask of its presenter: paging the goods list,
 * loading one goods item, changing the quantity, adding to the cart and choosing a spec value.
 */
package com.milatec.baihuisc.ui.integral.discount;

import com.milatec.frame.ui.BasePresenter;

public abstract class DiscountPresenter<T> extends BasePresenter<T> {

    abstract void onGetData();

    abstract void onRefresh();

    abstract void onLoadMore();

    abstract void onGetGoodsData(String goods_id);

    abstract void onCartPlus(int num);

    abstract void onCartReduce(int num);

    abstract void onFbtnClick(String num);

    abstract void onSpecItemClick(int position, int specPosition, String Rname, String Rvalues, String Rid);

}
