/*
 * Lists the actions the add-to-cart screen forwards to its presenter: loading goods, changing
 * quantity, picking a spec and submitting.
 */
package com.milatec.baihuisc.ui.integral.addCart;

public interface AddCartPresenter {
    void onGetData(String goods_id);

    void onCartPlus(int Num);

    void onCartReduce(int Num);

    void onFbtnClick(String quantity);

    void onSpecItemClick(int position, int pos, String attr_name, String model, String id);

}
