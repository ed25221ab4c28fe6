/*
 * Declares the goods-detail network operations. Each call is asynchronous and reports back only
 * through the OnRequestFinishedListener it is given, never through a return value.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import com.milatec.baihuisc.model.CartNum;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.SelSpec;

public interface GoodsDetailInteractor {

    /**
     * Requests the detail record of goods_id for member m_id; the result arrives through the
     * listener.
     */
    void goodsDetail(String goods_id , String m_id, OnRequestFinishedListener listener);

    /**
     * 获得sku值
     * */
    void getSku(String goods_id , String goods_attr_ids, OnRequestFinishedListener listener);

    /**
     * 添加到购物车
     * */
    void addToCart(String m_id , String goods_id ,String quantity, String goods_attr_ids , String goods_attr_desc , OnRequestFinishedListener listener);

    /**
     * 获得商品总数
     * */
    void getQuantityTotal(String m_id , OnRequestFinishedListener listener);

    /**
     * 收藏
     * */
    void doCollect(String m_id , String goods_id, String is_coll, OnRequestFinishedListener listener);


    /**
     * 立即购买
     * */
    void fastConfirmOrder(String m_id , String goods_id, String quantity, String goods_attr_ids,
                                 String goods_attr_desc , OnRequestFinishedListener listener);

    /**
     * One listener type serves every request, so an implementer must provide every callback even
     * if it issues only some of the requests.
     */
    interface OnRequestFinishedListener{

        void onDataFinished(GoodsDetail data);

        /**
         * 选择规格
         * */
        void onSelSpecFinished(SelSpec data);

        /**
         * 收藏成功
         * */
        void onCollectFinished(String message);

        /**
         * 总数量
         * */
        void onCartNumFinished(CartNum data);

        void onFinishedMessage(String message);

        void onError(String error);

        /**
         * Signals a completed order request without carrying any data.
         */
        void onSuccessToPay();
        void showError();
    }
}
