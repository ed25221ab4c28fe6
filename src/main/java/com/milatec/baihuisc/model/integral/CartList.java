/*
 * Groups cart lines by shop: each ListBean is one shop with its goods_list, and each GoodsListBean
 * is one cart line. Server fields have getters only, apart from quantity, whose setter lets a
 * line's count change in place. The two selection booleans are the only other writable state.
 * Because getters return the stored lists, toggling selections on objects from getList() updates
 * this model directly.
 */
package com.milatec.baihuisc.model.integral;

import java.util.List;

/**
 * 积分商城购物车（cart/cartList），按店铺分组
 */
public class CartList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个店铺的购物车商品
     */
    public static class ListBean {

        private String shop_name;
        /**
         * Being primitive, it starts false for every shop. Nothing here derives it from the goods'
         * selBusinessGoods values, so shop and goods selections agree only if whoever calls the
         * setters keeps them that way.
         */
        private boolean selBusiness; // 本地勾选状态，不来自服务器
        private List<GoodsListBean> goods_list;

        public String getShop_name() {
            return shop_name;
        }

        public boolean isSelBusiness() {
            return selBusiness;
        }

        public void setSelBusiness(boolean selBusiness) {
            this.selBusiness = selBusiness;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * 购物车商品
         */
        public static class GoodsListBean {

            private String cart_id;
            private String goods_id;
            private String goods_name;
            private String cover_path;
            private String itg_price;
            /**
             * quantity and stock are Strings. To test quantity against stock, parse both, since as
             * Strings "9" compares greater than "10".
             */
            private String quantity;
            private String stock;
            private String goods_attr_desc;
            private String is_on_sale;
            private boolean selBusinessGoods; // 本地勾选状态，不来自服务器
            private ActivityBean activity;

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

            public String getItg_price() {
                return itg_price;
            }

            public String getQuantity() {
                return quantity;
            }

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

            public boolean isSelBusinessGoods() {
                return selBusinessGoods;
            }

            public void setSelBusinessGoods(boolean selBusinessGoods) {
                this.selBusinessGoods = selBusinessGoods;
            }

            public ActivityBean getActivity() {
                return activity;
            }

            /**
             * 促销活动
             */
            public static class ActivityBean {

                /**
                 * is_discount defaults to 0 when absent. This itg_price sits beside the line's own
                 * itg_price, and nothing here chooses which one applies.
                 */
                private int is_discount;
                private String itg_price;

                public int getIs_discount() {
                    return is_discount;
                }

                public String getItg_price() {
                    return itg_price;
                }
            }
        }
    }
}
