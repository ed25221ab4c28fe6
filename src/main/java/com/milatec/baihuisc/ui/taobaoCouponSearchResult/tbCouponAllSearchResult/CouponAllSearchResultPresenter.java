/*
 * Actions the all-goods search screen triggers on its presenter: first load, refresh, next page
 * and row tap.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult.tbCouponAllSearchResult;

import com.milatec.frame.ui.BasePresenter;

public abstract class CouponAllSearchResultPresenter<T> extends BasePresenter<T> {
    abstract void onGetData();

    abstract void onRefresh();

    abstract void onLoading();

    abstract void onItemClick(String coupon_click_url);
}
