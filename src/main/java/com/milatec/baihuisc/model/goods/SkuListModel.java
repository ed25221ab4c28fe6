/*
 * Lists the SKUs of one goods, each ListBean holding its product_id, price, itg_price, stock and
 * cover. Each SKU's spec values appear twice: as the goods_attr_ids and goods_attr_desc Strings,
 * and as the specs list of name and value pairs. Nothing here builds one form from the other, so
 * they agree only as far as whoever fills them sets them alike. All fields have plain getters and
 * setters, and the list getters return the stored lists.
 */
package com.milatec.baihuisc.model.goods;

import java.util.List;

/**
 * The SKUs (货品) of one of the shop's goods (Goods/skuList).
 */
public class SkuListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** specs: the SKU's spec values, "颜色:红" each. */
    public static class ListBean {

        private String product_id;
        private String goods_attr_ids;
        private String goods_attr_desc;
        /**
         * price, itg_price and stock are Strings. To add two SKUs' prices, parse them first, since
         * "1.5" + "2" concatenates to "1.52".
         */
        private String price;
        private String itg_price;
        private String stock;
        private String cover_path;
        /**
         * Null until set. Each SpecsBean keeps the spec's name and value as two separate fields,
         * so readers need not split a joined String.
         */
        private List<SpecsBean> specs;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getGoods_attr_ids() {
            return goods_attr_ids;
        }

        public void setGoods_attr_ids(String goods_attr_ids) {
            this.goods_attr_ids = goods_attr_ids;
        }

        public String getGoods_attr_desc() {
            return goods_attr_desc;
        }

        public void setGoods_attr_desc(String goods_attr_desc) {
            this.goods_attr_desc = goods_attr_desc;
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

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public void setSpecs(List<SpecsBean> specs) {
            this.specs = specs;
        }

        public static class SpecsBean {

            private String attr_name;
            private String attr_value;

            public String getAttr_name() {
                return attr_name;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }
        }
    }
}
