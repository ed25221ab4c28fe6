/*
 * Contract for the coupon-special screen's two server calls: the page of items and the special's
 * title each come back through their own OnRequestFinishedListener method.
 */
package com.milatec.baihuisc.ui.taobaoCouponSpecial;

import com.milatec.baihuisc.model.taobaoCoupon.TaobaoCouponSpecial;

import java.util.List;

public interface CouponSpecialInteractor {

    void specialCouponList(String tbk_cpn_spe_id, String sort, String p, OnRequestFinishedListener onRequestFinishedListener);

    void specialDetail(String tbk_cpn_spe_id, OnRequestFinishedListener onRequestFinishedListener);

    interface OnRequestFinishedListener {
        void onListFinished(List<TaobaoCouponSpecial.ListBean> data);

        void onTitleFinished(String title);
    }
}
