/*
 * Declares the presenter calls the goods manager screen makes: load a goods page, change a field
 * of the item at a position, and delete the item at a position.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager;

import com.milatec.frame.ui.BasePresenter;

public abstract class GoodsManagerAtyPresenter<T> extends BasePresenter<T> {

    abstract void getIndexView(String shop_id,String goods_name,String shop_goods_cate_id,String is_on_sale,String p);

    abstract void onSaleView(int position, String shop_id, String id, String field, String value);

    abstract void deleteView(int position, String shop_id, String id);

}
