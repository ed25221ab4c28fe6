/*
 * Abstract presenter listing the package-private actions that SearchAty triggers;
 * SearchPresenterImpl implements them.
 */
package com.milatec.baihuisc.ui.integral.search;

import com.milatec.frame.ui.BasePresenter;

public abstract class SearchPresenter<T> extends BasePresenter<T> {
    abstract void initTagFlow();

    abstract void onResult();

    abstract void initKeyWords();

    abstract void onClearClick();

    abstract void onTitleClick(int pos);

    abstract void openSearch(String txt);

}
