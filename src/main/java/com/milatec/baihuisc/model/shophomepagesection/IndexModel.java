/*
 * Wraps one list of ListBean rows, each a section held as text fields with getters and setters.
 * Every value, goods_count and the sort and status values included, is a String, so numeric use
 * needs parsing and status checks need equals rather than ==.
 */
package com.milatec.baihuisc.model.shophomepagesection;

import java.util.List;

/**
 * The shop's homepage sections (ShopHomepageSection/index).
 */
public class IndexModel {

    /**
     * Null until set, which is not the same as an empty list; check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** status_by_shop "0" hidden, "1" shown. */
    public static class ListBean {

        private String id;
        private String shop_stn_id;
        private String cover;
        private String cover_path;
        private String name;
        /**
         * Compared as text, "10" sorts before "9"; parse it to order numerically.
         */
        private String sort_by_shop;
        /**
         * Compare it with "1".equals(...), which also gives false instead of throwing when the
         * value is null.
         */
        private String status_by_shop;
        /**
         * Text such as "12"; Integer.parseInt throws on null or on any non-numeric text.
         */
        private String goods_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_stn_id() {
            return shop_stn_id;
        }

        public void setShop_stn_id(String shop_stn_id) {
            this.shop_stn_id = shop_stn_id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSort_by_shop() {
            return sort_by_shop;
        }

        public void setSort_by_shop(String sort_by_shop) {
            this.sort_by_shop = sort_by_shop;
        }

        public String getStatus_by_shop() {
            return status_by_shop;
        }

        public void setStatus_by_shop(String status_by_shop) {
            this.status_by_shop = status_by_shop;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }
    }
}
