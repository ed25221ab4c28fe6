package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

import com.milatec.frame.ui.BasePresenter;

/**
 * Abstract presenter for the every-list screen; adds nothing to BasePresenter.
 */
public abstract class EveryListAtyPresenter<T> extends BasePresenter<T> {
}
