package com.milatec.baihuisc.ui.cart.cart;

import com.milatec.baihuisc.model.CartCover;
import com.milatec.baihuisc.model.CartTotal;
import com.milatec.baihuisc.model.baihui.CartList;

/**
 * mall_type "1" means the Baihui mall. In cartList, any other value is parsed as the integral
 * cart.
 */
public interface CartInteractor {

    /**
     * 获取置顶推广信息
     *
     * @param m_id
     * @param mall_type 1 白惠拼购  2 积分拼购
     * @param listener
     */
    void getTopAdverts(String m_id, String mall_type, OnRequestFinishedListener listener);

    /**
     * 获取购物车物品栏
     *
     * @param m_id      会员ID
     * @param mall_type 类型
     * @param listener
     */
    void cartList(String m_id, String mall_type, OnRequestFinishedListener listener);

    /**
     * 从购物车中删除物品
     *
     * @param m_id
     * @param cart_ids
     * @param listener
     */
    void delFromCart(String m_id, String cart_ids, OnRequestFinishedListener listener);

    /**
     * 从新提交购物车
     *
     * @param m_id 会员ID
     * @param data 数据
     * @param listener
     */
    void updCart(String m_id, String data, OnRequestFinishedListener listener);

    /**
     * 获取购物车合计
     *
     * @param m_id
     * @param cart_ids
     * @param mall_type
     * @param listener
     */
    void getTotal(String m_id, String cart_ids, String mall_type, OnRequestFinishedListener listener);

    /**
     * 该监听器用于和 {@link ApiListener}交互，传递请求结果
     */
    interface OnRequestFinishedListener {

        /**
         * Which of the two cart callbacks runs depends on the mall_type passed to cartList.
         */
        void onAdvertCover(CartCover advertCover);

        void onBHCartFinished(CartList bhCart);

        void onInCartFinished(com.milatec.baihuisc.model.integral.CartList inCart);

        void onTotalFinished(CartTotal total);

        void onUpdCartFinished();
    }

}
