/*
 * Full detail of one goods: names, prices, stock, brand, attribute ids, description, share data,
 * activity flag, customer service, pictures, attribute groups, reviews, recommended goods and
 * specification rows. Nearly every value is a string; is_coll and activity's is_discount are ints.
 * Only PicturesBean has setters, so its id and abs_url are the only values callers can overwrite.
 */
package com.milatec.baihuisc.model.baihui;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetail {

    private String goods_name;
    /**
     * cover is its own string, apart from the pictures list.
     */
    private String cover;
    private String price;
    private String price_range;
    private String rbt_quota;
    private String itg_price;
    /**
     * Stock is a string; parse it before comparing it with a wanted quantity, e.g. "10" sorts
     * before "9" as text.
     */
    private String stock;
    private String recommend_reason;
    private String brand_id;
    private String brand_name;
    /**
     * Attribute ids come twice: goods_attr_ids as one string and goods_attr_ids_arr as a list of
     * strings. Nothing here keeps the two in step.
     */
    private String goods_attr_ids;
    private List<String> goods_attr_ids_arr;
    private String comm_count;
    private String goods_desc;
    private String carts;
    /**
     * An int flag, unlike the string fields; compare it numerically.
     */
    private int is_coll;
    private ShareBean share;
    private ActivityBean activity;
    private KefuBean kefu;
    /**
     * This list is null unless filled; guard it before indexing, as reading item 0 of an empty
     * list throws.
     */
    private List<PicturesBean> pictures;
    /**
     * Each group pairs an attribute name with its values, and each value carries its own
     * goods_attr_id.
     */
    private List<GoodsAttrBean> goods_attr;
    private List<CommentsBean> comments;
    private List<RecommendsBean> recommends;
    /**
     * Specification rows hold attr_values as one string, unlike goods_attr, whose values are a
     * list of beans.
     */
    private List<SpecListBean> spec_list;

    public String getGoods_name() {
        return goods_name;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_range() {
        return price_range;
    }

    public String getRbt_quota() {
        return rbt_quota;
    }

    public String getItg_price() {
        return itg_price;
    }

    public String getStock() {
        return stock;
    }

    public String getRecommend_reason() {
        return recommend_reason;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getGoods_attr_ids() {
        return goods_attr_ids;
    }

    public List<String> getGoods_attr_ids_arr() {
        return goods_attr_ids_arr;
    }

    public String getComm_count() {
        return comm_count;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getCarts() {
        return carts;
    }

    public int getIs_coll() {
        return is_coll;
    }

    public ShareBean getShare() {
        return share;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public KefuBean getKefu() {
        return kefu;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public List<GoodsAttrBean> getGoods_attr() {
        return goods_attr;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<RecommendsBean> getRecommends() {
        return recommends;
    }

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    /**
     * 分享内容
     */
    public static class ShareBean {

        /**
         * Share title, content, cover and url are plain strings, read through getters only.
         */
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

    /**
     * 商品图片（规格图片也用它）
     */
    public static class PicturesBean {

        /**
         * id and abs_url both have setters, so callers can build and fill this bean as well as
         * read it.
         */
        private String id;
        private String abs_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAbs_url() {
            return abs_url;
        }

        public void setAbs_url(String abs_url) {
            this.abs_url = abs_url;
        }
    }

    /**
     * 促销活动
     */
    public static class ActivityBean {

        /**
         * An int flag read through getIs_discount; this bean holds no other activity field.
         */
        private int is_discount;

        public int getIs_discount() {
            return is_discount;
        }
    }

    /**
     * 规格组
     */
    public static class GoodsAttrBean {

        private String attr_name;
        private List<AttrValuesBean> attr_values;

        public String getAttr_name() {
            return attr_name;
        }

        public List<AttrValuesBean> getAttr_values() {
            return attr_values;
        }

        public static class AttrValuesBean {

            /**
             * goods_attr_id and attr_value sit side by side, so a value's id and its text always
             * come from the same bean.
             */
            private String goods_attr_id;
            private String attr_value;

            public String getGoods_attr_id() {
                return goods_attr_id;
            }

            public String getAttr_value() {
                return attr_value;
            }
        }
    }

    /**
     * 评价
     */
    public static class CommentsBean {

        private String avatar_path;
        private String nickname;
        private String content;
        private String level;
        /**
         * Review pictures use their own PicturesBeanX, which has only abs_url, not the goods
         * PicturesBean, which also has an id.
         */
        private List<PicturesBeanX> pictures;

        public String getAvatar_path() {
            return avatar_path;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getLevel() {
            return level;
        }

        public List<PicturesBeanX> getPictures() {
            return pictures;
        }

        public static class PicturesBeanX {

            private String abs_url;

            public String getAbs_url() {
                return abs_url;
            }
        }
    }

    /**
     * 推荐商品
     */
    public static class RecommendsBean {

        private String goods_id;
        private String goods_name;
        private String cover_path;
        /**
         * Price of a recommended goods, kept as text like every field here.
         */
        private String price;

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
    }

    /**
     * 客服
     */
    public static class KefuBean {

        /**
         * qq_kefu is a list of strings while easemob_kefu is one string, so only qq_kefu can hold
         * several entries.
         */
        private List<String> qq_kefu;
        private String easemob_kefu;

        public List<String> getQq_kefu() {
            return qq_kefu;
        }

        public String getEasemob_kefu() {
            return easemob_kefu;
        }
    }

    /**
     * 规格参数
     */
    public static class SpecListBean {

        private String attr_name;
        private String attr_values;

        public String getAttr_name() {
            return attr_name;
        }

        public String getAttr_values() {
            return attr_values;
        }
    }
}
