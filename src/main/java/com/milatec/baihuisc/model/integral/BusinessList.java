/*
 * Holds shop search results as ListBean rows of String fields, one row per shop, reached through
 * getList().
 */
package com.milatec.baihuisc.model.integral;

import java.util.List;

/**
 * 店铺搜索结果（Shop/shopList）
 */
public class BusinessList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 店铺
     */
    public static class ListBean {

        private String shop_id;
        private String shop_name;
        private String cover_path;
        private String main_business;
        /**
         * goods_quantity, sales and praise_rate are Strings, so sorting or comparing them needs
         * parsing first. As Strings, "100" sorts before "99".
         */
        private String goods_quantity;
        private String sales;
        private String praise_rate;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getMain_business() {
            return main_business;
        }

        public String getGoods_quantity() {
            return goods_quantity;
        }

        public String getSales() {
            return sales;
        }

        public String getPraise_rate() {
            return praise_rate;
        }
    }
}
