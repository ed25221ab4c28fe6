/*
 * Declares the actions the view hands to its presenter: loading, refresh and paging, type and
 * title taps, filter confirm and clear, spec selection, cart quantity changes, style and brand
 * panels, and activity results. The view type stays generic through BasePresenter.
 */
package com.milatec.baihuisc.ui.baihui.classifyNext;

import android.content.Intent;

import com.milatec.frame.ui.BasePresenter;

public abstract class ClassifyNextPresenter<T> extends BasePresenter<T> {

    abstract void onGetData(String goods_cate_id);

    /**
     * 重置
     */
    abstract void onRefresh();

    /**
     * 加载更多
     */
    abstract void onLoadMore();

    abstract void onTypeItemClick(String goods_cate_id);

    abstract void onTitleClick(boolean select);

    abstract void onClearClick();

    /**
     * Takes the maximum price before the minimum, the reverse of the order goodsList uses for its
     * price arguments.
     */
    abstract void onConfirmClick(String maxPrice, String minPrice);

    abstract void onClassifyClick();

    abstract void onFbtnClick(String goodsId);

    abstract void onGetGoodsData(String goods_id);

    /**
     * Receives both list positions along with three ids of the tapped spec item.
     */
    abstract void onSpecItemClick(int groupPosition, int childPosition, String primeId, String parentId, String styleId);

    abstract void onCartReduce(int position );

    abstract void onCartPlus(int position );

    abstract void openStyle(String style);

    abstract void openBrand();

    abstract void onStatusClick(int position);

    /**
     * Mirrors the activity's onActivityResult arguments so results can be handled in the
     * presenter.
     */
    abstract void onResult(int requestCode, int resultCode, Intent data);
}
