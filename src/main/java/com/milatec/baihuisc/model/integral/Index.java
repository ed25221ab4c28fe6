/*
 * Holds the integral mall home page response as a tree of read-only beans. The top object has six
 * lists, one per page area: navigation, discount goods, sections, shop sections, hot categories
 * and adverts. Each nested bean carries its own image path, ids or prices. There are no setters or
 * constructors, so every field stays null (0 for the int flags) unless a JSON mapper sets it by
 * reflection. Any list or nested bean a response leaves out must be null-checked by the reader.
 * Navigation, section images and adverts share the same target_rule and param pair of Strings.
 */
package com.milatec.baihuisc.model.integral;

import java.util.List;

/**
 * 积分商城首页（Index/index，mall_type 2）
 */
public class Index {

    /**
     * Each list may be null or empty. The getters return the field itself, so changes made to a
     * returned list show up in this object.
     */
    private List<NavsBean> navs;
    private List<DiscountGoodsBean> discount_goods;
    private List<SectionsBean> sections;
    private List<ShopSectionsBean> shop_sections;
    private List<HotCategoryBean> hot_category;
    private List<AdvertsBean> adverts;

    public List<NavsBean> getNavs() {
        return navs;
    }

    public List<DiscountGoodsBean> getDiscount_goods() {
        return discount_goods;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    public List<ShopSectionsBean> getShop_sections() {
        return shop_sections;
    }

    public List<HotCategoryBean> getHot_category() {
        return hot_category;
    }

    public List<AdvertsBean> getAdverts() {
        return adverts;
    }

    /**
     * 导航按钮；FlipNavigationView 按字段名 icon_path、name 取图标与文字
     */
    public static class NavsBean {

        /**
         * FlipNavigationView reads these two by field name, so renaming icon_path or name breaks
         * its icons and labels even though nothing here refers to them.
         */
        private String icon_path;
        private String name;
        private String target_rule;
        private String param;

        public String getIcon_path() {
            return icon_path;
        }

        public String getName() {
            return name;
        }

        public String getTarget_rule() {
            return target_rule;
        }

        public String getParam() {
            return param;
        }
    }

    /**
     * 天天折扣商品
     */
    public static class DiscountGoodsBean {

        private String goods_id;
        private String cover_path;
        private String goods_name;
        /**
         * Null when the goods has no activity data, so check it before reading any price from it.
         */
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

        public ActivityBean getActivity() {
            return activity;
        }

        /**
         * 折扣活动
         */
        public static class ActivityBean {

            /**
             * An int, so a missing value reads as 0, the same as an explicit 0.
             */
            private int is_discount;
            /**
             * Prices come as two pairs, itg and plain, each with a current and an original_ value.
             * They are kept as Strings, so arithmetic needs parsing.
             */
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

    /**
     * 首页版块；layout 为 "1"、"4"、"5"
     */
    public static class SectionsBean {

        /**
         * A String, so checks must use string equality such as "4".equals(layout), not ==. A null
         * layout matches none of the listed values.
         */
        private String layout;
        private List<ConfigureBean> configure;

        public String getLayout() {
            return layout;
        }

        public List<ConfigureBean> getConfigure() {
            return configure;
        }

        /**
         * 版块中的一张图片及其跳转
         */
        public static class ConfigureBean {

            private String cover_path;
            private String target_rule;
            private String param;

            public String getCover_path() {
                return cover_path;
            }

            public String getTarget_rule() {
                return target_rule;
            }

            public String getParam() {
                return param;
            }
        }
    }

    /**
     * 推荐店铺
     */
    public static class ShopSectionsBean {

        private String cover_path;
        private String shop_id;
        private String shop_name;
        /**
         * The goods shown under this shop. May be null or empty independently of the shop fields
         * above.
         */
        private List<GoodsBean> goods;

        public String getCover_path() {
            return cover_path;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * 店铺商品
         */
        public static class GoodsBean {

            private String goods_id;
            private String cover_path;
            private String goods_name;
            /**
             * These prices sit both here and inside activity. Nothing in this class says which one
             * wins; that choice is left to the caller.
             */
            private String itg_price;
            private String price;
            /**
             * This ActivityBean is a different class from DiscountGoodsBean.ActivityBean despite
             * the same simple name, and it adds is_freight2free and is_full2cut. An import must
             * name the right one.
             */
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

                private int is_discount;
                private String itg_price;
                private String original_itg_price;
                /**
                 * Int flags like is_discount, so an absent value reads as 0.
                 */
                private int is_freight2free;
                private int is_full2cut;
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

    /**
     * 热门分类
     */
    public static class HotCategoryBean {

        private String name;
        private String description;
        private String goods_cate_id;
        /**
         * GoodsBeanX is its own type with only a cover and an id. It is not interchangeable with
         * ShopSectionsBean.GoodsBean.
         */
        private List<GoodsBeanX> goods;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getGoods_cate_id() {
            return goods_cate_id;
        }

        public List<GoodsBeanX> getGoods() {
            return goods;
        }

        /**
         * 热门分类商品
         */
        public static class GoodsBeanX {

            private String cover_path;
            private String goods_id;

            public String getCover_path() {
                return cover_path;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }

    /**
     * 轮播广告
     */
    public static class AdvertsBean {

        /**
         * Adverts carry their image in abs_url rather than in cover_path like the other beans
         * here.
         */
        private String abs_url;
        private String target_rule;
        private String param;

        public String getAbs_url() {
            return abs_url;
        }

        public String getTarget_rule() {
            return target_rule;
        }

        public String getParam() {
            return param;
        }
    }
}
