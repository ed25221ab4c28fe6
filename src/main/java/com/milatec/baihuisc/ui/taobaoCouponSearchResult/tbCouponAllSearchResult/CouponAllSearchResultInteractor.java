/*
 * Contract for requesting one page of all-goods coupon results by keywords and page number; the
 * page is delivered to the listener.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult.tbCouponAllSearchResult;

import com.milatec.baihuisc.model.taobaoCoupon.TbCouponAllList;

/**
 * 所有商品请求访问
 */

public interface CouponAllSearchResultInteractor {
    void allCouponList(String keywords, String p, OnRequestFinishedListener listener);

    interface OnRequestFinishedListener {
        void onDataFinished(TbCouponAllList couponList);
    }
}
