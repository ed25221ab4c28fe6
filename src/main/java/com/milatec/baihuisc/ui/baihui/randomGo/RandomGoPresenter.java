/*
 * Declares the three package-private load actions the screen triggers: first load, refresh and
 * load-more.
 */
package com.milatec.baihuisc.ui.baihui.randomGo;

import com.milatec.frame.ui.BasePresenter;

public abstract class RandomGoPresenter<T> extends BasePresenter<T> {
    abstract void onGetData();

    abstract void onRefresh();

    abstract void onLoadMore();
}
