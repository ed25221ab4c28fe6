/*
 * Actions the collect screen forwards to its presenter: switching the top section, picking a
 * sub-tab in either section by position, pull-to-refresh, load-more, and returning to the screen.
 */
package com.milatec.baihuisc.ui.mine.collect;

import com.milatec.frame.ui.BasePresenter;

public abstract class MineCollectPresenter<T> extends BasePresenter<T>{
    abstract void onTitleClick(boolean isBaihui);
    abstract void onBhTitleClick(int position);
    abstract void onInTitleClick(int position);
    abstract void onRefresh();
    abstract void onLoadmore();
    abstract void  onResume();
}
