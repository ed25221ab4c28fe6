/*
 * Getter-only rows with TaoBaoCoupon.CouponsBean's five fields plus shop_title and volume; the
 * list and its fields stay null unless filled reflectively.
 */
package com.milatec.baihuisc.model.taobaoCoupon;

import java.util.List;

/**
 * 全网优惠券列表
 */
public class TbCouponAllList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        /**
         * Absent from CouponsBean and TaobaoCouponSpecial rows, so code shared with them cannot
         * read it.
         */
        private String shop_title;
        private String coupon_cut;
        private String zk_final_price;
        /**
         * Text such as "120"; parse it before comparing counts, since as text "9" sorts after
         * "10".
         */
        private String volume;
        private String pict_url;
        private String coupon_click_url;

        public String getTitle() {
            return title;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getCoupon_cut() {
            return coupon_cut;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public String getVolume() {
            return volume;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }
    }
}
