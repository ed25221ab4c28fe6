/*
 * Declares what the review screen asks of its presenter: loading, refreshing, loading more pages
 * and switching the picture filter.
 */
package com.milatec.baihuisc.ui.baihui.allEvaluate;

import com.milatec.frame.ui.BasePresenter;

public abstract class AllEvaluatePresenter<T> extends BasePresenter<T> {
    abstract void getData();

    abstract void onRefresh();

    abstract void onLoadMore();

    abstract void onRefreshUrl();

    abstract void onPicStatusClick(boolean hasPic);
}
