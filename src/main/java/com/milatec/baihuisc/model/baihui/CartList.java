/*
 * Cart contents held as a list of goods entries. Values are strings read through getters. Only
 * quantity and the local selStatus flag have setters, so those two are the only fields callers can
 * change in place.
 */
package com.milatec.baihuisc.model.baihui;

import java.util.List;

/**
 * 淘惠街商城购物车列表
 */
public class CartList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 购物车商品；selStatus 为本地勾选状态（随 cart_info 一并转成 JSON 提交）
     */
    public static class ListBean {

        private String cart_id;
        private String goods_id;
        private String goods_name;
        private String cover_path;
        private String cart_price;
        private String price;
        private String rbt_quota;
        /**
         * Quantity and stock are strings; compare them only after parsing, e.g. "10" sorts before
         * "9" as text but not as numbers.
         */
        private String quantity;
        private String stock;
        private String goods_attr_desc;
        private String is_on_sale;
        /**
         * A primitive boolean, so it starts false for every entry until setSelStatus marks it.
         */
        private boolean selStatus;

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getCart_price() {
            return cart_price;
        }

        public String getPrice() {
            return price;
        }

        public String getRbt_quota() {
            return rbt_quota;
        }

        public String getQuantity() {
            return quantity;
        }

        /**
         * Stores the new count as text, with no bound check against stock.
         */
        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getStock() {
            return stock;
        }

        public String getGoods_attr_desc() {
            return goods_attr_desc;
        }

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public boolean getSelStatus() {
            return selStatus;
        }

        public void setSelStatus(boolean selStatus) {
            this.selStatus = selStatus;
        }
    }
}
