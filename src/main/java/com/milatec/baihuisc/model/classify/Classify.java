/*
 * Holds a three-level goods category tree under a name. Top-level entries carry an optional advert
 * and second-level children, and those children carry third-level leaves that have an icon. Each
 * level has its own goods_cate_id and name. Reaching a leaf goes through
 * getList().get(i).get_child().get(j).get_child().get(k), and any list on that path may be null.
 */
package com.milatec.baihuisc.model.classify;

import java.util.List;

/**
 * 商品分类（三级分类树，顶级分类可带广告）
 */
public class Classify {

    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一级分类
     */
    public static class ListBean {

        private String goods_cate_id;
        private String name;
        /**
         * Only first-level entries have an advert. It may be null, so check it before reading
         * abs_url, target_rule or param.
         */
        private AdvertBean advert;
        /**
         * The leading underscore carries into the getter name, get_child, at both the first and
         * second level.
         */
        private List<ChildBeanX> _child;

        public String getGoods_cate_id() {
            return goods_cate_id;
        }

        public String getName() {
            return name;
        }

        public AdvertBean getAdvert() {
            return advert;
        }

        public List<ChildBeanX> get_child() {
            return _child;
        }

        /**
         * 分类广告
         */
        public static class AdvertBean {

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

        /**
         * 二级分类
         */
        public static class ChildBeanX {

            private String goods_cate_id;
            private String name;
            private List<ChildBean> _child;

            public String getGoods_cate_id() {
                return goods_cate_id;
            }

            public String getName() {
                return name;
            }

            public List<ChildBean> get_child() {
                return _child;
            }

            /**
             * 三级分类
             */
            public static class ChildBean {

                private String goods_cate_id;
                private String name;
                /**
                 * Only third-level entries carry an icon.
                 */
                private String icon;

                public String getGoods_cate_id() {
                    return goods_cate_id;
                }

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
