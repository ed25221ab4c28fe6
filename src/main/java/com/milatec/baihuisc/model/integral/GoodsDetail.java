/*
 * Models one goods' detail page: base fields and prices, promotion, owning shop, customer service,
 * share data, pictures, selectable specs, comments, recommendations and parameters. Every class
 * exposes getters only, and the getters return the stored values. Selectable specs live in
 * goods_attr, where each name has a list of value objects, while spec_list holds one name and one
 * attr_values String per row. Prices appear both flat on the goods and inside activity, and
 * nothing here decides which to show.
 */
package com.milatec.baihuisc.model.integral;

import java.util.List;

/**
 * 积分商城商品详情（Goods/goodsDetail）
 */
public class GoodsDetail {

    private String goods_name;
    private String cover;
    private String cover_path;
    /**
     * price and price_range, like itg_price and itg_price_range, are independent Strings; nothing
     * here picks a range over a single price.
     */
    private String price;
    private String price_range;
    private String itg_price;
    private String itg_price_range;
    private String stock;
    private String recommend_reason;
    private String brand_id;
    private String brand_name;
    private String shop_id;
    /**
     * goods_attr_ids is a single String, while goods_attr_ids_arr holds ids as a list of Strings.
     * The list's ids share their type with AttrValuesBean.goods_attr_id, so matching them is done
     * with equals.
     */
    private String goods_attr_ids;
    private List<String> goods_attr_ids_arr; // 默认选中的规格值 id
    private String comm_count;
    private String goods_desc;
    private String carts;
    /**
     * An int that reads 0 when never filled, unlike the String fields, which read null.
     */
    private int is_coll;
    private ActivityBean activity;
    private ShopInfoBean shop_info;
    private KefuBean kefu;
    private ShareBean share;
    /**
     * The fully qualified name is required because, inside this class, the simple name GoodsDetail
     * means this class. Changing the PicturesBean of com.milatec.baihuisc.model.baihui.GoodsDetail
     * changes this list's element type too.
     */
    private List<com.milatec.baihuisc.model.baihui.GoodsDetail.PicturesBean> pictures;
    private List<GoodsAttrBean> goods_attr;
    private List<CommentsBean> comments;
    private List<RecommendsBean> recommends;
    private List<SpecListBean> spec_list;

    public String getGoods_name() {
        return goods_name;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_path() {
        return cover_path;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_range() {
        return price_range;
    }

    public String getItg_price() {
        return itg_price;
    }

    public String getItg_price_range() {
        return itg_price_range;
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

    public String getShop_id() {
        return shop_id;
    }

    public String getGoods_attr_ids() {
        return goods_attr_ids;
    }

    /**
     * Returns the goods_attr_ids_arr list itself, so changes made through it show up in this
     * model.
     */
    public List<String> get_$Goods_attr_ids_arr148() {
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

    public ActivityBean getActivity() {
        return activity;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public KefuBean getKefu() {
        return kefu;
    }

    public ShareBean getShare() {
        return share;
    }

    public List<com.milatec.baihuisc.model.baihui.GoodsDetail.PicturesBean> getPictures() {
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
     * 促销活动
     */
    public static class ActivityBean {

        /**
         * All three flags are ints that default to 0 when absent and are read independently of one
         * another.
         */
        private int is_discount;
        private int is_full2cut;
        private int is_freight2free;
        private String itg_price;
        private String original_itg_price;
        private String price;
        private String price_range;
        private String original_price;
        private String original_price_range;
        /**
         * full and cut are Strings. To check an amount against full, parse both first; for
         * example, "99.00" parses to 99.0.
         */
        private String full;
        private String cut;

        public int getIs_discount() {
            return is_discount;
        }

        public int getIs_full2cut() {
            return is_full2cut;
        }

        public int getIs_freight2free() {
            return is_freight2free;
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

        public String getPrice_range() {
            return price_range;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getOriginal_price_range() {
            return original_price_range;
        }

        public String getFull() {
            return full;
        }

        public String getCut() {
            return cut;
        }
    }

    /**
     * 所属店铺
     */
    public static class ShopInfoBean {

        private String shop_name;
        private String cover_path;
        private String goods_quantity;
        private String collected_times;
        /**
         * freight_fee and freight_itg_fee are two separate Strings, and nothing here converts one
         * into the other.
         */
        private String freight_fee;
        private String freight_itg_fee;

        public String getShop_name() {
            return shop_name;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getGoods_quantity() {
            return goods_quantity;
        }

        public String getCollected_times() {
            return collected_times;
        }

        public String getFreight_fee() {
            return freight_fee;
        }

        public String getFreight_itg_fee() {
            return freight_itg_fee;
        }
    }

    /**
     * 客服
     */
    public static class KefuBean {

        /**
         * Both contacts are Strings that stay null if not filled, and each can be missing
         * independently of the other.
         */
        private String qq_kefu;
        private String easemob_kefu;

        public String getQq_kefu() {
            return qq_kefu;
        }

        public String getEasemob_kefu() {
            return easemob_kefu;
        }
    }

    /**
     * 分享内容
     */
    public static class ShareBean {

        /**
         * This has the same four fields as BusinessDetail's ShopInfoBean.ShareBean but is a
         * distinct class, so neither can be passed where the other is expected.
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
     * 可选规格
     */
    public static class GoodsAttrBean {

        private String attr_name;
        /**
         * Null until filled. Each value carries its own goods_attr_id alongside the display text.
         */
        private List<AttrValuesBean> attr_values;

        public String getAttr_name() {
            return attr_name;
        }

        public List<AttrValuesBean> getAttr_values() {
            return attr_values;
        }

        /**
         * 规格值
         */
        public static class AttrValuesBean {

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
        /**
         * Parse with Integer.parseInt before using this as a count; a non-numeric value throws
         * NumberFormatException.
         */
        private String level; // "0"～"5" 星
        /**
         * Comment pictures use this class, which holds only abs_url, not the element type of the
         * top-level pictures list.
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

        /**
         * 评价图片
         */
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

        /**
         * Carries no id field, only a cover, a name and an itg_price.
         */
        private String cover_path;
        private String goods_name;
        private String itg_price;

        public String getCover_path() {
            return cover_path;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getItg_price() {
            return itg_price;
        }
    }

    /**
     * 商品参数
     */
    public static class SpecListBean {

        private String attr_name;
        /**
         * Here attr_values is a single String, unlike GoodsAttrBean, where the same name holds a
         * list.
         */
        private String attr_values;

        public String getAttr_name() {
            return attr_name;
        }

        public String getAttr_values() {
            return attr_values;
        }
    }
}
