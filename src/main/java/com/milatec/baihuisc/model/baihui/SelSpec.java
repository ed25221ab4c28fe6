/*
 * Holds the stock, prices, quota and pictures for one chosen spec, plus an optional promotion
 * block. Values are strings and flags are ints, so an unset flag reads as 0 and an unset string as
 * null.
 */
package com.milatec.baihuisc.model.baihui;

import java.util.List;

/**
 * 选定规格后的库存、价格与图片
 */
public class SelSpec {

    private String stock;
    private String price;
    private String rbt_quota;
    private String itg_price;
    private ActivityBean activity;
    /**
     * Reuses the picture type nested in GoodsDetail, so changing that class changes the elements
     * of this list.
     */
    private List<GoodsDetail.PicturesBean> pictures;

    public String getStock() {
        return stock;
    }

    public String getPrice() {
        return price;
    }

    public String getRbt_quota() {
        return rbt_quota;
    }

    public String getItg_price() {
        return itg_price;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public List<GoodsDetail.PicturesBean> getPictures() {
        return pictures;
    }

    @Override
    public String toString() {
        // Prints the picture count instead of the list and leaves out activity, and null strings
        // print as null. For example, stock 5, price 9.90 and no pictures give SelSpec{stock=5,
        // price=9.90, rbt_quota=null, itg_price=null, pictures=0}.
        return "SelSpec{stock=" + stock + ", price=" + price + ", rbt_quota=" + rbt_quota
                + ", itg_price=" + itg_price + ", pictures=" + (pictures == null ? 0 : pictures.size()) + "}";
    }

    /**
     * 促销活动
     */
    public static class ActivityBean {

        private int is_discount;
        private int is_full2cut;
        private String price;
        private String original_price;
        private String itg_price;
        private String original_itg_price;

        public int getIs_discount() {
            return is_discount;
        }

        public int getIs_full2cut() {
            return is_full2cut;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getItg_price() {
            return itg_price;
        }

        public String getOriginal_itg_price() {
            return original_itg_price;
        }
    }
}
