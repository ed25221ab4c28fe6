/*
 * Abstract presenter whose single step, onGetData, starts loading categories for a mall type.
 */
package com.milatec.baihuisc.ui.screenClassify;

import com.milatec.frame.ui.BasePresenter;

public abstract class ScreenClassifyPresenter<T> extends BasePresenter<T> {

    abstract void onGetData(String mall_type);
}
