/*
 * Lists the user actions a brand screen presenter handles: first load, collect click, refresh,
 * load more.
 */
package com.milatec.baihuisc.ui.baihui.curious;

import com.milatec.frame.ui.BasePresenter;

public abstract class CuriousPresenter<T> extends BasePresenter<T> {

    abstract void onGetData();

    abstract void onCollectClick();

    abstract void onRefresh();

    abstract void onLoadMore();


}
