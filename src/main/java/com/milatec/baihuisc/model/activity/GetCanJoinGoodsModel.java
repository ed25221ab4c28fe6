/*
 * Goods that can still join an activity, held as a list of entries with id, name, cover, price and
 * original price strings; there are only plain getters and setters, with no checks.
 */
package com.milatec.baihuisc.model.activity;

import java.util.List;

/**
 * The shop's goods that can still join an activity or section (Activity/getCanJoinGoods).
 */
public class GetCanJoinGoodsModel {

    /**
     * Null until setList assigns it; callers iterating it need a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** original_price is "" when the goods has no market price above its price. */
    public static class ListBean {

        private String goods_id;
        private String goods_name;
        private String cover_path;
        private String price;
        /**
         * Because this can be an empty string rather than null, a check for a missing original
         * price should test for empty text as well as for null.
         */
        private String original_price;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }
    }
}
