/*
 * Declares, as abstract package-private methods, the user actions and result hooks a presenter for
 * this screen must handle, on top of BasePresenter with view type T. Because the methods have
 * package access, only subclasses in this package can implement or call them.
 */
package com.milatec.baihuisc.ui.integral.classifyNext;

import android.content.Intent;

import com.milatec.frame.ui.BasePresenter;

public abstract class ClassifyNextPresenter<T> extends BasePresenter<T> {
    abstract void onResult(int requestCode, int resultCode, Intent data);

    abstract void onItemClick(String goods_id);

    abstract void onLoadMore();

    abstract void onTitleClick(boolean isChecked);

    abstract void onRefresh();

    abstract void onStatusClick(int status);

    /**
     * Price bounds arrive as strings, together with three flags the caller sets.
     */
    abstract void onConfirmClick(boolean isLoadMore, boolean isScreen, boolean isPrice, String price_max, String price_min);

    abstract void onClearClick();

    abstract void onClassifyClick();

    abstract void openStyle(String goods_cate_id);

    abstract void openBrand();

    abstract void onGetData(String goods_cate_id);

    abstract void onGetGoodsData(String goods_id);

    abstract void onTypeItemClick(String goods_cate_id);

    /**
     * Receives the group position and the value position, along with the chosen attribute id, its
     * text and its stock as strings.
     */
    abstract void onSpecItemClick(int position, int specPosition, String goods_attr_id, String attr_value, String stock_num);

    abstract void onFbtnClick(final String goods_id);

    abstract void onCartReduce(int state);

    abstract void onCartPlus(int state);
}
