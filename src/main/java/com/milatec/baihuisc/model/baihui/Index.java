/*
 * Holds the mall home page as four lists: icon navigation entries, layout sections made of cells,
 * specials that each carry their own goods, and carousel adverts. Each type here only stores
 * values and exposes getters. With no setters or constructors, the private fields stay null until
 * something outside the class writes them, for example reflectively. Navigation entries, section
 * cells and adverts each pair a target_rule with a param, but their image field has a different
 * name in each (icon_path, cover, abs_url).
 */
package com.milatec.baihuisc.model.baihui;

import java.util.List;

/**
 * 淘惠街商城首页（导航、版块、专题、广告）
 */
public class Index {

    /**
     * Each list getter returns the stored reference, not a copy, so a caller that sorts or removes
     * items changes this object. Any of the four lists may be null, so check before iterating.
     */
    private List<NavsBean> navs;
    private List<SectionsBean> sections;
    private List<SpecialsBean> specials;
    private List<AdvertsBean> adverts;

    public List<NavsBean> getNavs() {
        return navs;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    public List<SpecialsBean> getSpecials() {
        return specials;
    }

    public List<AdvertsBean> getAdverts() {
        return adverts;
    }

    /**
     * 图标导航：icon_path 与 name 由导航控件按字段名读取
     */
    public static class NavsBean {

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
     * 版块：layout 为版式，configure 为各格子
     */
    public static class SectionsBean {

        private String layout;
        private List<ConfigureBean> configure;

        public String getLayout() {
            return layout;
        }

        public List<ConfigureBean> getConfigure() {
            return configure;
        }

        /**
         * One cell in a section's configure list, read in list order. Like navigation entries and
         * adverts it carries a target_rule and param pair, here beside a cover image string.
         */
        public static class ConfigureBean {

            private String cover;
            private String target_rule;
            private String param;

            public String getCover() {
                return cover;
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
     * 专题及其商品
     */
    public static class SpecialsBean {

        private String spe_id;
        private String cover;
        private List<GoodsBean> goods;

        public String getSpe_id() {
            return spe_id;
        }

        public String getCover() {
            return cover;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * A good inside a special. price and rbt_quota are text, so any sum or comparison must
         * parse them first, and an unset value reads as null.
         */
        public static class GoodsBean {

            private String goods_id;
            private String goods_name;
            private String cover;
            private String price;
            private String rbt_quota;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getCover() {
                return cover;
            }

            public String getPrice() {
                return price;
            }

            public String getRbt_quota() {
                return rbt_quota;
            }
        }
    }

    /**
     * 轮播广告
     */
    public static class AdvertsBean {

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
