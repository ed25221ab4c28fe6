/*
 * Declares the network calls of the checkout flow and the callback interface their results return
 * through. In SubmitOrderInteractorImpl, the confirm calls answer with onSubmitDataFinished, the
 * submit calls with onSubmitFinished, and pay with onGoPayFinished or onGoPayError.
 */
package com.milatec.baihuisc.ui.baihui.submit;

import com.milatec.baihuisc.model.OrderPayStatus;
import com.milatec.baihuisc.model.baihui.BHSubmit;
import com.milatec.baihuisc.model.baihui.BHSubmitOrder;

public interface SubmitOrderInteractor {
    interface OnRequestFinishedListener {
        void onSubmitDataFinished(BHSubmit BHSubmit);

        /**
         * isZero is the same string that was given to submitOrder or fastSubmitOrder, handed back
         * unchanged together with the result.
         */
        void onSubmitFinished(BHSubmitOrder BHSubmitOrder, String isZero);

        void onGoPayFinished(OrderPayStatus OrderPayStatus);

        void onGoPayError();
    }


    void fastConfirmOrder(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, String is_use_trial, OnRequestFinishedListener onRequestFinishedListener);

    void confirmOrder(String m_id, String cart_ids, String is_use_trial, OnRequestFinishedListener onRequestFinishedListener);

    void submitOrder(String m_id, String adr_id, String cart_ids, String remark, String is_use_trial, String pay_pass, OnRequestFinishedListener onRequestFinishedListener, String isZero);

    void pay(String m_id, String order_id, OnRequestFinishedListener onRequestFinishedListener);

    void fastSubmitOrder(String m_id, String adr_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, String remark, String is_use_trial, String pay_pass, OnRequestFinishedListener onRequestFinishedListener, String isZero);
}
