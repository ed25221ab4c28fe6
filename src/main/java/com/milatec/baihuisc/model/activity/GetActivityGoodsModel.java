/*
 * Activity goods held as a list of entries, each with id, name, cover, price and a nested discount
 * block. Every field is a string or a nested bean with plain getters and setters, so nothing here
 * validates or computes prices. ActivityBean carries both the discounted and the undiscounted
 * price, so both can be shown without arithmetic.
 */
package com.milatec.baihuisc.model.activity;

import java.util.List;

/**
 * Goods in one of the shop's activities or sections (Activity/getActivityGoods).
 */
public class GetActivityGoodsModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String goods_id;
        private String goods_name;
        private String cover_path;
        /**
         * Price on the goods itself; the discounted figure is held separately in activity.price,
         * so the two can differ for the same goods.
         */
        private String price;
        /**
         * Null until set, so check it before calling any of its getters.
         */
        private ActivityBean activity;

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

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        /** The goods' discount: price after it, price before it, rate, limit per order. */
        public static class ActivityBean {

            private String price;
            private String original_price;
            private String discount;
            /**
             * The limit stays text as well; parse it before comparing it with a quantity.
             */
            private String limit_quantity;
            /**
             * This flag is kept as a string, so a test for it must compare text, not a boolean.
             */
            private String is_discount;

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

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getLimit_quantity() {
                return limit_quantity;
            }

            public void setLimit_quantity(String limit_quantity) {
                this.limit_quantity = limit_quantity;
            }

            public String getIs_discount() {
                return is_discount;
            }

            public void setIs_discount(String is_discount) {
                this.is_discount = is_discount;
            }
        }
    }
}
