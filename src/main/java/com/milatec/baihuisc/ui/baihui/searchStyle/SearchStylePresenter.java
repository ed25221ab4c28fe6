/*
 * Declares the three view-driven actions: row click, confirm, and pushing the initial selection.
 */
package com.milatec.baihuisc.ui.baihui.searchStyle;

import com.milatec.frame.ui.BasePresenter;

public abstract class SearchStylePresenter<T> extends BasePresenter<T> {
    abstract void OnItemClick(int position, boolean ischecked);
    abstract void OnSureClick();

    abstract void onSelDate();
}
