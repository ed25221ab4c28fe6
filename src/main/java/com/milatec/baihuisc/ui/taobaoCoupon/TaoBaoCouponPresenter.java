/*
 * Declares the screen events a coupon presenter must handle: the first load, tab and sort taps,
 * refresh and paging, and item and rule clicks.
 */
package com.milatec.baihuisc.ui.taobaoCoupon;

import com.milatec.frame.ui.BasePresenter;

public abstract class TaoBaoCouponPresenter<T> extends BasePresenter<T> {
    /**
     * 搜索检测
     */
    abstract void onSearchClick();

    abstract void onGetData();

    abstract void onTabClick(String tabsName);

    abstract void onRefresh();

    abstract void onLoading();

    abstract void onItemClick(String content);

    abstract void onRuleClick(String target_rule, String values);

    abstract void onStatusClick(int position);
}
