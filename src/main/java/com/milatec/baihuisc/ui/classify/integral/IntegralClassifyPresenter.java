/*
 * Declares the four actions the classify screen triggers: initial load, menu selection,
 * sub-category tap and banner tap.
 */
package com.milatec.baihuisc.ui.classify.integral;

import com.milatec.frame.ui.BasePresenter;

public abstract class IntegralClassifyPresenter<T> extends BasePresenter<T> {
    abstract void onGetData(String goods_cate_id);

    abstract void onMenuClick(String id);

    abstract void onItemClick(String id, String name);

    abstract void onClickSkip(String target_rule, String target_value);
}
