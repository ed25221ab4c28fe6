/*
 * Declares the search screen's presenter events: loading tags and history, switching scope,
 * searching and clearing history.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearch;

import com.milatec.frame.ui.BasePresenter;

public abstract class CouponSearchPresenter<T> extends BasePresenter<T> {
    abstract void onGetTag();

    abstract void onZhanStateClick(boolean isAll);

    abstract void openSearch(String keywords);

    abstract void onClearClick();

    abstract void initKeyWords();
}
