/*
 * Lists the user's collected shops. Each entry gives a shop id and name, main_business,
 * goods_quantity, sales, praise_rate and a cover, all as strings.
 */
package com.milatec.baihuisc.model.collect;

import java.util.List;

/**
 * 我的收藏：店铺（Center/myCollShops）
 */
public class ShopCollect {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String shop_id;
        private String shop_name;
        private String main_business;
        /**
         * goods_quantity, sales and praise_rate are count-like values kept as text, so sorting on
         * them needs parsing. Compared as strings, 9 sorts after 10.
         */
        private String goods_quantity;
        private String sales;
        private String praise_rate;
        private String cover;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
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

        public String getCover() {
            return cover;
        }
    }
}
