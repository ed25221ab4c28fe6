/*
 * Declares the requests for loading goods details, adding to the cart and fetching a sku for
 * selected attributes. Each request takes a listener whose callbacks deliver detail data, a
 * message, an error or the selected spec result.
 */
package com.milatec.baihuisc.ui.integral.addCart;

import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;

public interface AddCartInteractor {

    void onGoodsDetail(String params,AddCartInteractor.OnRequestFinishedListener listener);

    void addToCart(String goods_id,String goods_attr_ids,String goods_sn, String goods_number,String cattr_idart, AddCartInteractor.OnRequestFinishedListener listener);

    void getSku(String goods_id,String sel_attrs,AddCartInteractor.OnRequestFinishedListener  listener);

    interface OnRequestFinishedListener {
        void onDataFinished(GoodsDetail obj);
        void onFinishedMessage(String message);
        void onError(String error);
        void onSelSpecFinished(SelSpec params);
    }

}
