/*
 * Declares the order operations behind the submit-order screen. They load a confirmation summary
 * for cart items or for a single purchase, submit the order, then request payment details. Results
 * come back through one callback interface.
 */
package com.milatec.baihuisc.ui.integral.submit;

import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.baihui.BHSubmitOrder;
import com.milatec.baihuisc.model.integral.INSubmit;

public interface SubmitOrderInteractor {
    /**
     * The callback used for each request depends on the request type. The confirm methods answer
     * through onSubmitDataFinished and the submit methods through onSubmitFinished. pay answers
     * through onGoPayFinished, or through onGoPayError when it fails.
     */
    interface OnRequestFinishedListener {
        void onSubmitFinished(BHSubmitOrder submitOrder, String paystr);

        void onGoPayFinished(OrderPayStatus orderPayStatus);

        void onSubmitDataFinished(INSubmit submit);

        void onGoPayError();
    }

    void confirmOrder(String m_id, String cart_ids, String is_use_itgded, OnRequestFinishedListener listener);

    void submitOrder(String m_id, String adr_id, String cart_ids, String remark, String is_use_itgded, String pay_pass, OnRequestFinishedListener listener, String payStr);

    void pay(String m_id, String order_id, OnRequestFinishedListener listener);

    void fastConfirmOrder(String m_id, String cart_ids, String quantity, String goods_attr_ids, String goods_attr_desc, String is_use_itgded, OnRequestFinishedListener listener);

    void fastSubmitOrder(String m_id, String adr_id, String cart_id, String quantity, String goods_attr_ids, String goods_attr_desc, String remark, String is_use_itgded, String pay_pass, OnRequestFinishedListener listener, String payStr);
}
