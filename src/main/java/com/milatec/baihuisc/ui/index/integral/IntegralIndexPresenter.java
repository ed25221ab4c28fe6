package com.milatec.baihuisc.ui.index.integral;

import com.milatec.frame.ui.BasePresenter;

/**
 * Presenter for {@link IntegralIndexFgt}
 */
public abstract class IntegralIndexPresenter<T> extends BasePresenter<T> {
    /**浏览当前页面*/
    abstract void getData();

    /**跳转*/
    abstract void onClickSkip(String key_type, String key_value);

    /**刷新*/
    abstract void onRefresh();

    /**浏览商品详情*/
    abstract void onGetGoodsData(String goods_id);

    /**规格点击事件*/
    abstract  void onSpecItemClick(int pos, int spc_pos, String name, String spec_item, String attr_id);

    /**结算所调用*/
    abstract void onFbtnClick(String num);

    /**减时调用*/
    abstract void onCartReduce(int num);

    /**加时调用*/
    abstract void onCartPlus(int num);
}
