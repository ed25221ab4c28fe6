/*
 * Nests three levels: TaoBaoCoupon holds adverts and sections, and each SectionsBean holds a
 * layout plus its ConfigureBean entries. AdvertsBean and ConfigureBean share target_rule and param
 * and differ only in abs_url against cover_path. Every class here is getter-only, so its fields
 * stay null unless filled reflectively. CouponsBean is declared here, but no field of TaoBaoCoupon
 * holds it.
 */
package com.milatec.baihuisc.model.taobaoCoupon;

import java.util.List;

/**
 * 淘宝优惠券首页：广告、模块
 */
public class TaoBaoCoupon {

    private List<AdvertsBean> adverts;
    private List<SectionsBean> sections;

    public List<AdvertsBean> getAdverts() {
        return adverts;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    public static class AdvertsBean {

        private String abs_url;
        private String target_rule;
        private String param;

        public String getAbs_url() {
            return abs_url;
        }

        public String getTarget_rule() {
            return target_rule;
        }

        public String getParam() {
            return param;
        }
    }

    public static class SectionsBean {

        private String layout;
        /**
         * May be null even when the section itself exists; check it before iterating.
         */
        private List<ConfigureBean> configure;

        public String getLayout() {
            return layout;
        }

        public List<ConfigureBean> getConfigure() {
            return configure;
        }
    }

    /**
     * Reached only through SectionsBean.getConfigure.
     */
    public static class ConfigureBean {

        private String cover_path;
        private String target_rule;
        private String param;

        public String getCover_path() {
            return cover_path;
        }

        public String getTarget_rule() {
            return target_rule;
        }

        public String getParam() {
            return param;
        }
    }

    /**
     * TaoBaoCouponList reuses this as its row type.
     */
    public static class CouponsBean {

        private String title;
        /**
         * Both price fields are text, so any sum or difference needs parsing first.
         */
        private String zk_final_price;
        private String coupon_cut;
        private String pict_url;
        private String coupon_click_url;

        public String getTitle() {
            return title;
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
