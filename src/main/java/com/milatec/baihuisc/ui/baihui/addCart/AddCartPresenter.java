/*
 * Actions the add-to-cart screen forwards: quantity changes with the current count, submit with
 * the quantity text, loading by goods id, and spec tag clicks.
 */
package com.milatec.baihuisc.ui.baihui.addCart;

public interface AddCartPresenter {

    void onCartReduce(int num);

    void onCartPlus(int num);

    void onFbtnClick(String num);

    void onGetData(String goods_id);

    void onSpecItemClick(int position, int position1, String attr_name, String attr_name1, String goods_attr_id);
}
