package com.milatec.baihuisc.ui.taobaoCoupon;

import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCoupon;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponList;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponTIitle;

/**
 * Network calls for the coupon screen. Each call reports its result through the matching
 * OnRequestFinishedListener method.
 */
public interface TaoBaoCouponInteractor {
    /**
     * 首页
     *
     * @param listener
     */
    void index(OnRequestFinishedListener listener);

    /**
     * 优惠券分类
     *
     * @param listener
     */
    void getCouponCategory(OnRequestFinishedListener listener);

    /**
     * 优惠券列表
     *
     * @param id
     * @param page
     * @param sort
     * @param listener
     */
    void couponList(String id, String page, String sort, OnRequestFinishedListener listener);

    /**
     * One callback per request: index, getCouponCategory and couponList, in that order.
     */
    interface OnRequestFinishedListener {
        /**
         * 首页
         *
         * @param taoBaoCoupon
         */
        void onIndexFinished(TaoBaoCoupon taoBaoCoupon);

        /**
         * 优惠券分类
         *
         * @param taoBaoCouponTIitle
         */
        void onTilteFinished(TaoBaoCouponTIitle taoBaoCouponTIitle);

        /**
         * 优惠券列表
         *
         * @param taoBaoCouponList
         */
        void onDataListFinished(TaoBaoCouponList taoBaoCouponList);
    }
}
