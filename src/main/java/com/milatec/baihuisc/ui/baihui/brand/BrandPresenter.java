/*
 * Abstract presenter for the brand screen: layout toggling, loading by type id, reloading, and
 * item selection.
 */
package com.milatec.baihuisc.ui.baihui.brand;

import com.milatec.frame.ui.BasePresenter;

public abstract class BrandPresenter<T> extends BasePresenter<T> {
    abstract void onSetVertical(boolean isVertical);

    abstract void onGetData(String type_id);

    abstract void onData();

    abstract void onItemClick(String brand_id,String name);
}
