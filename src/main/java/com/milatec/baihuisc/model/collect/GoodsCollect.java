/*
 * Lists the user's collected goods. Each entry gives an id, cover, name, price, rbt_quota, sales,
 * praise_rate, itg_price and an optional activity block. ActivityBean sits beside ListBean rather
 * than inside it, so it is referenced as GoodsCollect.ActivityBean.
 */
package com.milatec.baihuisc.model.collect;

import java.util.List;

/**
 * 我的收藏：商品（Center/myCollGoods）
 */
public class GoodsCollect {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goods_id;
        private String cover;
        private String goods_name;
        private String price;
        /**
         * An int here, unlike the String rbt_quota in the other models. It reads 0 when unset, and
         * code that moves values between these types must convert.
         */
        private int rbt_quota;
        private String sales;
        private String praise_rate;
        private String itg_price;
        private ActivityBean activity;

        public String getGoods_id() {
            return goods_id;
        }

        public String getCover() {
            return cover;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public int getRbt_quota() {
            return rbt_quota;
        }

        public String getSales() {
            return sales;
        }

        public String getPraise_rate() {
            return praise_rate;
        }

        public String getItg_price() {
            return itg_price;
        }

        public ActivityBean getActivity() {
            return activity;
        }
    }

    /**
     * Holds the discount flag with current and original price and itg_price. is_discount is an int
     * that reads 0 when unset, while the prices stay text.
     */
    public static class ActivityBean {

        private int is_discount;
        private String itg_price;
        private String original_itg_price;
        private String price;
        private String original_price;

        public int getIs_discount() {
            return is_discount;
        }

        public String getItg_price() {
            return itg_price;
        }

        public String getOriginal_itg_price() {
            return original_itg_price;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }
    }
}
