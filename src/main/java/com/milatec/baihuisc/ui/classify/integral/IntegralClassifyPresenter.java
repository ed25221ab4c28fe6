package com.milatec.baihuisc.ui.classify.integral;

import com.milatec.frame.ui.BasePresenter;

/**
 * Hooks called by the fragment and its adapters.
 */
public abstract class IntegralClassifyPresenter<T> extends BasePresenter<T> {
    abstract void onGetData(String s);

    abstract void onMenuClick(String id);

    abstract void onItemClick(String id, String name);

    /**
     * Callers pass an advert's target rule and its parameter here, in that order.
     */
    abstract void onClickSkip(String id, String name);
}
