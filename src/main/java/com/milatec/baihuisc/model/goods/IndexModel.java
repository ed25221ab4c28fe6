/*
 * Carries one page of the shop's goods as ListBean rows with plain getters and setters. Every
 * price, stock and flag arrives as a String, so callers parse before doing arithmetic or
 * comparing. Only activity is left untyped as Object. Each row keeps both an id and a goods_id,
 * and both cover and cover_path, as separate fields that nothing here ties together.
 */
package com.milatec.baihuisc.model.goods;

import java.util.List;

/**
 * The shop's goods (Goods/index), filtered and paged.
 */
public class IndexModel {

    /**
     * Null until setList runs, and an empty list means a page with no goods. Check both cases
     * before indexing.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** is_sku "1" when the goods has specs (货品). */
    public static class ListBean {

        private String id;
        private String goods_id;
        private String goods_name;
        /**
         * price and itg_price are independent Strings; neither is derived from the other here.
         */
        private String price;
        private String itg_price;
        /**
         * As a String, stock compares lexically, so "10" sorts before "9". Parse it to a number
         * before checking it or sorting by it.
         */
        private String stock;
        private String sort_by_shop;
        /**
         * is_on_sale is a String flag, so test it with equals rather than ==.
         */
        private String is_on_sale;
        private String cover;
        private String shop_goods_cate_name;
        private String cover_path;
        private String is_sku;
        /**
         * Declared as Object, so its runtime type depends on whatever filled it. Check it with
         * instanceof before casting, since a wrong cast throws ClassCastException.
         */
        private Object activity;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getItg_price() {
            return itg_price;
        }

        public void setItg_price(String itg_price) {
            this.itg_price = itg_price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getSort_by_shop() {
            return sort_by_shop;
        }

        public void setSort_by_shop(String sort_by_shop) {
            this.sort_by_shop = sort_by_shop;
        }

        public String getIs_on_sale() {
            return is_on_sale;
        }

        public void setIs_on_sale(String is_on_sale) {
            this.is_on_sale = is_on_sale;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getShop_goods_cate_name() {
            return shop_goods_cate_name;
        }

        public void setShop_goods_cate_name(String shop_goods_cate_name) {
            this.shop_goods_cate_name = shop_goods_cate_name;
        }

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }

        public String getIs_sku() {
            return is_sku;
        }

        public void setIs_sku(String is_sku) {
            this.is_sku = is_sku;
        }

        public Object getActivity() {
            return activity;
        }

        public void setActivity(Object activity) {
            this.activity = activity;
        }
    }
}
