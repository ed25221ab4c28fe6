/*
 * Holds one shop good as edited: names and sn, platform and shop category ids with their names,
 * brand, price, stock, keywords, shop sort order, recommend reason, cover, type, the spec text
 * attr_json, two picture lists and a parameter list. Unlike the other models here, each field has
 * a plain getter and setter that store and return the value as given, with no checks or copies, so
 * a form can fill the model field by field. Ids travel beside their display names, so changing a
 * category, brand or type must update both fields of the pair.
 */
package com.milatec.baihuisc.model.goods;

import java.util.List;

/**
 * One of the shop's goods for editing (Goods/detail): base info, pictures, description
 * pictures, specs (attr_json) and parameters.
 */
public class DetailModel {

    private String goods_name;
    private String goods_sn;
    /**
     * goods_cate_id and goods_cate_name form one pair. Setting only the id leaves the old name,
     * and nothing here keeps the two in step.
     */
    private String goods_cate_id;
    private String goods_cate_name;
    /**
     * The shop's own category pair, separate from goods_cate_id. The two pairs are set
     * independently.
     */
    private String shop_goods_cate_id;
    private String shop_goods_cate_name;
    private String brand_id;
    private String brand_name;
    /**
     * price and stock are text, so a value like 9.90 keeps its two decimals. Checking that it is
     * numeric is up to the caller.
     */
    private String price;
    private String stock;
    private String keywords;
    private String sort_by_shop;
    private String recommend_reason;
    /**
     * cover and cover_path are two separate fields with separate setters, and updating one leaves
     * the other as it was.
     */
    private String cover;
    private String cover_path;
    private String type_id;
    private String type_name;
    /**
     * Stored as an unparsed string, so whatever reads or writes the specs must turn them into text
     * first. The model never validates the content.
     */
    private String attr_json;
    /**
     * pictures_paths and desc_pictures share the PicturesPathsBean type but are separate lists.
     */
    private List<PicturesPathsBean> pictures_paths;
    private List<PicturesPathsBean> desc_pictures;
    private List<ParamsBean> params;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getGoods_cate_id() {
        return goods_cate_id;
    }

    public void setGoods_cate_id(String goods_cate_id) {
        this.goods_cate_id = goods_cate_id;
    }

    public String getGoods_cate_name() {
        return goods_cate_name;
    }

    public void setGoods_cate_name(String goods_cate_name) {
        this.goods_cate_name = goods_cate_name;
    }

    public String getShop_goods_cate_id() {
        return shop_goods_cate_id;
    }

    public void setShop_goods_cate_id(String shop_goods_cate_id) {
        this.shop_goods_cate_id = shop_goods_cate_id;
    }

    public String getShop_goods_cate_name() {
        return shop_goods_cate_name;
    }

    public void setShop_goods_cate_name(String shop_goods_cate_name) {
        this.shop_goods_cate_name = shop_goods_cate_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getSort_by_shop() {
        return sort_by_shop;
    }

    public void setSort_by_shop(String sort_by_shop) {
        this.sort_by_shop = sort_by_shop;
    }

    public String getRecommend_reason() {
        return recommend_reason;
    }

    public void setRecommend_reason(String recommend_reason) {
        this.recommend_reason = recommend_reason;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getAttr_json() {
        return attr_json;
    }

    public void setAttr_json(String attr_json) {
        this.attr_json = attr_json;
    }

    public List<PicturesPathsBean> getPictures_paths() {
        return pictures_paths;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here, and changes
     * made here show up in the caller's list.
     */
    public void setPictures_paths(List<PicturesPathsBean> pictures_paths) {
        this.pictures_paths = pictures_paths;
    }

    public List<PicturesPathsBean> getDesc_pictures() {
        return desc_pictures;
    }

    public void setDesc_pictures(List<PicturesPathsBean> desc_pictures) {
        this.desc_pictures = desc_pictures;
    }

    public List<ParamsBean> getParams() {
        return params;
    }

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    /** An uploaded picture: its id and URL. */
    public static class PicturesPathsBean {

        /**
         * id and abs_url are independent, and setting one leaves the other unchanged.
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

    /** One parameter row (商品参数). */
    public static class ParamsBean {

        private String param_name;
        private String param_value;
        /**
         * Text, so ordering rows by it needs parsing. Compared as strings, 10 sorts before 9.
         */
        private String param_sort;

        public String getParam_name() {
            return param_name;
        }

        public void setParam_name(String param_name) {
            this.param_name = param_name;
        }

        public String getParam_value() {
            return param_value;
        }

        public void setParam_value(String param_value) {
            this.param_value = param_value;
        }

        public String getParam_sort() {
            return param_sort;
        }

        public void setParam_sort(String param_sort) {
            this.param_sort = param_sort;
        }
    }
}
