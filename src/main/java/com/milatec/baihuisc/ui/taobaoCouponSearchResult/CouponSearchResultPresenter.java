/*
 * Operations the search result screen calls on its presenter: tab and sort changes, item taps,
 * refresh, paging and the first load.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult;

import com.milatec.frame.ui.BasePresenter;

public abstract class CouponSearchResultPresenter<T> extends BasePresenter<T> {
    abstract void onTabClick(String tabName);

    abstract void onItemClick(String id);

    abstract void onStatusClick(int status);

    abstract void onReFresh();

    abstract void onLoadding();

    abstract void onGetData();
}
