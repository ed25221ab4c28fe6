/*
 * Declares the four actions the search screen asks of its presenter, on top of BasePresenter.
 */
package com.milatec.baihuisc.ui.baihui.search;

import com.milatec.frame.ui.BasePresenter;

public abstract class SearchPresenter<T> extends BasePresenter<T> {
    abstract void initTagFlow();

    abstract void openSearch(String keywords);

    abstract void initKeyWords();

    abstract void onClearClick();
}
