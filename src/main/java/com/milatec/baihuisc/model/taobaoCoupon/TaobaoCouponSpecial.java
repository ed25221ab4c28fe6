/*
 * Getter-only rows that carry TaoBaoCoupon.CouponsBean's five fields plus final_price; as a
 * separate type, a row cannot be passed where a CouponsBean is expected.
 */
package com.milatec.baihuisc.model.taobaoCoupon;

import java.util.List;

/**
 * 专题优惠券列表
 */
public class TaobaoCouponSpecial {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        /**
         * Text like the other prices; nothing here relates it to zk_final_price or coupon_cut, so
         * any such sum is left to the caller.
         */
        private String final_price;
        private String zk_final_price;
        private String coupon_cut;
        private String pict_url;
        private String coupon_click_url;

        public String getTitle() {
            return title;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getCoupon_cut() {
            return coupon_cut;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }
    }
}
