/*
 * Lists the goods of one special. Each entry has an id, name, cover path, price, rbt_quota and an
 * optional activity block. The ActivityBean nested here is its own class, separate from the
 * same-named types in SelSpec and GoodsCollect, and it adds is_freight2free.
 */
package com.milatec.baihuisc.model.baihui;

import java.util.List;

/**
 * 专题商品列表
 */
public class ThemeList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goods_id;
        private String goods_name;
        private String cover_path;
        private String price;
        private String rbt_quota;
        /**
         * May be null, so check it before reading its flags or prices.
         */
        private ActivityBean activity;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getPrice() {
            return price;
        }

        public String getRbt_quota() {
            return rbt_quota;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        /**
         * 促销活动（折扣、包邮、满减）
         */
        public static class ActivityBean {

            /**
             * The three int flags read 0 when left unset. price and original_price stay text, so
             * comparing them needs parsing first.
             */
            private int is_discount;
            private int is_freight2free;
            private int is_full2cut;
            private String price;
            private String original_price;

            public int getIs_discount() {
                return is_discount;
            }

            public int getIs_freight2free() {
                return is_freight2free;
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
        }
    }
}
