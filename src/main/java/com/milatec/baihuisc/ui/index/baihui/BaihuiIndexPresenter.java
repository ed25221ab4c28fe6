package com.milatec.baihuisc.ui.index.baihui;

import com.milatec.frame.ui.BasePresenter;

/**
 * Presenter for {@link BaihuiIndexAty}
 */
public abstract class BaihuiIndexPresenter<T> extends BasePresenter<T> {

    /**浏览当前页面*/
    abstract void getData();

    /**跳转*/
    abstract void onClickSkip(String key_type, String key_value);

    /**刷新*/
    abstract void onRefresh();

}
