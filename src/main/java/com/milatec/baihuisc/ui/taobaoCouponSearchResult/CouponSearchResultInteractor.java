/*
 * Contract for fetching a page of coupons and the coupon categories. Both results come back
 * through one listener, which has one method per request.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult;

import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponList;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponTIitle;

public interface CouponSearchResultInteractor {
    /**
     * Every argument is passed as a string, the page number included.
     */
    void couponList(String id, String keywords, String sort, String page, OnRequestFinishedListener onRequest);

    void getCouponCategory(OnRequestFinishedListener onRequest);

    interface OnRequestFinishedListener {
        void onDataFinished(TaoBaoCouponList rs);

        void onTilteFinished(TaoBaoCouponTIitle rs);
    }
}
