/*
 * Carries one order's detail: contact and address, an amount breakdown, refund info and a goods
 * list, with every scalar field a String. The top level has getters only. GoodsListBean adds
 * setters for its review fields, so a review screen can fill content, level, pictures and photos
 * on each item in place, then send the whole list as its class comment says. A class with the same
 * simple name exists in the orderInfo1 package with different fields, so imports must pick the
 * right one.
 */
package com.milatec.baihuisc.model.orderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情（OrderInfo/orderDetail、OrderInfo/csDetail）
 */
public class OrderDetailModel {

    private String order_id;
    private String order_sn;
    private String order_type;
    /**
     * status and status_name arrive separately. Any branching on status must use String equality,
     * and a null status matches nothing.
     */
    private String status;
    private String status_name;
    private String create_time;
    private String delivery_time;
    private String payment_name;
    private String remark;
    private String contacts;
    private String mobile;
    private String province_name;
    private String district_name;
    private String address;
    private String shop_id;
    private String shop_name;
    private String logistics_number;
    /**
     * Each amount is a String as received. Summing or comparing them needs parsing, which fails on
     * null or non-numeric text, so guard before converting.
     */
    private String goods_amounts;
    private String freight_amounts;
    private String full2cut_amounts;
    private String plat_discount_amounts;
    private String rbt_quota_total;
    private String trial_amounts;
    private String pay_amounts;
    private String should_refund_amounts;
    private String service_fee;
    /**
     * These flags are Strings, not ints as in the integral Index beans. A missing flag is
     * therefore null rather than 0, and checks must compare text.
     */
    private String is_comm;
    private String is_complain;
    /**
     * Null when the response has no refund data, so check it before reading refund_status.
     */
    private RefundInfoBean refund_info;
    private List<GoodsListBean> goods_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getContacts() {
        return contacts;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress() {
        return address;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public String getGoods_amounts() {
        return goods_amounts;
    }

    public String getFreight_amounts() {
        return freight_amounts;
    }

    public String getFull2cut_amounts() {
        return full2cut_amounts;
    }

    public String getPlat_discount_amounts() {
        return plat_discount_amounts;
    }

    public String getRbt_quota_total() {
        return rbt_quota_total;
    }

    public String getTrial_amounts() {
        return trial_amounts;
    }

    public String getPay_amounts() {
        return pay_amounts;
    }

    public String getShould_refund_amounts() {
        return should_refund_amounts;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getIs_comm() {
        return is_comm;
    }

    public String getIs_complain() {
        return is_complain;
    }

    public RefundInfoBean getRefund_info() {
        return refund_info;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * 退款信息
     */
    public static class RefundInfoBean {

        private String refund_status;
        private String refund_status_name;
        private String shop_attitude;

        public String getRefund_status() {
            return refund_status;
        }

        public String getRefund_status_name() {
            return refund_status_name;
        }

        public String getShop_attitude() {
            return shop_attitude;
        }
    }

    /**
     * 订单商品；评价时 content、level、pictures 随整个列表提交
     */
    public static class GoodsListBean {

        /**
         * The read-only fields describe the bought item. The review fields below are the only part
         * of this model meant to be written.
         */
        private String goods_id;
        private String cover_path;
        private String goods_name;
        private String goods_attr_desc;
        private String price;
        private String quantity;
        private String content; // 评价内容
        private String level; // 评价星级 "1"～"5"
        private String pictures; // 评价图片 id，逗号分隔
        /**
         * Starts as an empty list, so adding a picked path never hits null. setPhotos can still
         * replace it, with null as well.
         */
        private List<String> photos = new ArrayList<>(); // 本地选取的评价图片路径

        public String getGoods_id() {
            return goods_id;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_attr_desc() {
            return goods_attr_desc;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLevel() {
            return level;
        }

        /**
         * The setter stores whatever it gets. No range check enforces the "1" to "5" noted on the
         * field.
         */
        public void setLevel(String level) {
            this.level = level;
        }

        public String getPictures() {
            return pictures;
        }

        /**
         * pictures and photos are separate fields. Setting one does not update the other, so
         * uploaded photo ids have to be written here on their own.
         */
        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        /**
         * Returns the live list, not a copy, so adding to or clearing it changes this bean
         * directly.
         */
        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }
    }
}
