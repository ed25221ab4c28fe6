/*
 * Network calls of the add-to-cart screen: goods detail, add to cart and SKU lookup. Each call
 * takes a listener; the implementation reports success through the method that matches the call
 * and failure through onError.
 */
package com.milatec.baihuisc.ui.baihui.addCart;

import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.SelSpec;

public interface AddCartInteractor {

    void onGoodsDetail(String goods_id, OnRequestFinishedListener listener);
    void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc,OnRequestFinishedListener listener);
    void getSku(String goods_id, String goods_attr_ids, OnRequestFinishedListener listener);


    interface OnRequestFinishedListener {
        void onError(String error);
        void onDataFinished(GoodsDetail data);
        void onFinishedMessage(String message);
        void onSelSpecFinished(SelSpec data);
    }
}
