/*
 * Declares the package-private actions the shop detail screen triggers; in
 * BusinessDetailPresenterImpl the first int of onSpecItemClick is the attribute-group slot index,
 * and passing true to onClassifyClick forces the category menu closed.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import com.milatec.frame.ui.BasePresenter;

public abstract class BusinessDetailPresenter<T> extends BasePresenter<T> {
    abstract void onCollectClick();

    abstract void onOtherClick();

    abstract void onItemClick(String shop_goods_cate_id);

    abstract void onGetData();

    abstract void onGetGoodsData(String goods_id);

    abstract void onClassifyClick(boolean className);

    abstract void onCartPlus(int num);

    abstract void onCartReduce(int num);

    abstract void onFbtnClick(String num);

    abstract void onSpecItemClick(int i, int id, String attr_value, String attr_name, String attr_value_id);

    abstract void onShareClick();
}
