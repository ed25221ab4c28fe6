/*
 * Models a shop's home page in three parts: shop_info for the header, the hots list, and the
 * sections list, where each section has a cover and its own goods. Every class exposes getters
 * only, though the returned lists are the stored ones and can still be changed in place. Hot goods
 * and section goods carry separate ActivityBean types with different fields, so code written for
 * one cannot take the other.
 */
package com.milatec.baihuisc.model.integral;

import java.util.List;

/**
 * 店铺首页（Shop/homePage）
 */
public class BusinessDetail {

    /**
     * Null until filled, so callers reading getShop_info().getShop_name() check for null first.
     */
    private ShopInfoBean shop_info;
    private List<HotsBean> hots;
    private List<SectionsBean> sections;

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public List<HotsBean> getHots() {
        return hots;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    /**
     * 店铺信息
     */
    public static class ShopInfoBean {

        private String banner_path;
        private String cover_path;
        private String shop_name;
        private String collected_times;
        /**
         * is_coll is an int, so when it is never filled it reads 0 rather than null. Any other
         * value passes through unchanged.
         */
        private int is_coll;
        /**
         * This ShareBean is nested in ShopInfoBean. It is a distinct type from
         * GoodsDetail.ShareBean even though the fields match.
         */
        private ShareBean share;

        public String getBanner_path() {
            return banner_path;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getCollected_times() {
            return collected_times;
        }

        public int getIs_coll() {
            return is_coll;
        }

        public ShareBean getShare() {
            return share;
        }

        /**
         * 分享内容
         */
        public static class ShareBean {

            private String share_title;
            private String share_content;
            private String share_cover;
            private String share_url;

            public String getShare_title() {
                return share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public String getShare_cover() {
                return share_cover;
            }

            public String getShare_url() {
                return share_url;
            }
        }
    }

    /**
     * 热销商品
     */
    public static class HotsBean {

        private String goods_id;
        private String cover_path;
        private String goods_name;
        /**
         * HotsBean has both itg_price and price, but SectionsBean.GoodsBean has price only. A
         * screen shared by both cannot read itg_price from a section item.
         */
        private String itg_price;
        private String price;
        private ActivityBean activity;

        public String getGoods_id() {
            return goods_id;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getItg_price() {
            return itg_price;
        }

        public String getPrice() {
            return price;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        /**
         * 促销活动
         */
        public static class ActivityBean {

            /**
             * The three promotion flags are separate ints that default to 0 when absent. Each is
             * read on its own, so more than one can be set on the same goods.
             */
            private int is_discount;
            private int is_freight2free;
            private int is_full2cut;
            /**
             * Only this ActivityBean carries original_itg_price; the one under
             * SectionsBean.GoodsBean stops at price and original_price.
             */
            private String original_itg_price;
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

    /**
     * 店铺版块
     */
    public static class SectionsBean {

        private String cover_path;
        /**
         * Null until filled. An empty list gives a section with a cover but no items.
         */
        private List<GoodsBean> goods;

        public String getCover_path() {
            return cover_path;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * 版块商品
         */
        public static class GoodsBean {

            private String goods_id;
            private String cover_path;
            private String goods_name;
            private String price;
            private ActivityBean activity;

            public String getGoods_id() {
                return goods_id;
            }

            public String getCover_path() {
                return cover_path;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public ActivityBean getActivity() {
                return activity;
            }

            /**
             * 促销活动
             */
            public static class ActivityBean {

                /**
                 * Has the same flags as HotsBean.ActivityBean but is a separate class, so a helper
                 * taking HotsBean.ActivityBean will not accept it. Its prices are Strings, so
                 * parse them before comparing price with original_price.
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
}
