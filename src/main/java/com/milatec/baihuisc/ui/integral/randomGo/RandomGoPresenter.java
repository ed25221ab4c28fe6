/*
 * Abstract presenter that adds the three hooks the activity calls: the first load, refresh and
 * load more.
 */
package com.milatec.baihuisc.ui.integral.randomGo;

import com.milatec.frame.ui.BasePresenter;

public abstract class RandomGoPresenter<T> extends BasePresenter<T> {
    abstract void onGetData();

    abstract void onRefresh();

    abstract void onLoadMore();
}
