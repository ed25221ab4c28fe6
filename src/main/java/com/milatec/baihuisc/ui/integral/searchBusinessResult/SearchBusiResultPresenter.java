/*
 * Presenter contract for the shop search result screen: loading by keywords, fetching again,
 * choosing a sort, refreshing and paging.
 */
package com.milatec.baihuisc.ui.integral.searchBusinessResult;

import com.milatec.frame.ui.BasePresenter;

public abstract class SearchBusiResultPresenter<T> extends BasePresenter<T> {
    abstract void onChange(boolean isChange);
    abstract void getData(String keywords);
    abstract void onUrlRefresh();
    abstract void onStatusClick(int status);
    abstract void onRefresh();
    abstract void onLoadMore();
}
