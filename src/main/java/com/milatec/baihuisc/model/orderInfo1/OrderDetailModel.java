/*
 * Carries one order's detail for the merchant side, with address, amounts, refund info and goods
 * lines as getter-only Strings and lists. Compared with orderInfo.OrderDetailModel, it adds
 * pay_time, city_name and pay_itg_amounts. It drops order_type, payment_name, shop_id, shop_name,
 * rbt_quota_total, trial_amounts and is_comm. Its RefundInfoBean adds refund_reason and
 * refund_itg_amounts. Its GoodsListBean adds goods_attr_ids and itg_price but has no review
 * fields. Both classes are named OrderDetailModel, so an import decides which fields exist.
 */
package com.milatec.baihuisc.model.orderInfo1;

import java.util.List;

/**
 * 商家订单详情（商家端 OrderInfo/orderDetail、OrderInfo/csDetail）
 */
public class OrderDetailModel {

    private String order_id;
    private String order_sn;
    private String status;
    private String status_name;
    private String create_time;
    private String pay_time;
    private String delivery_time;
    private String remark;
    private String contacts;
    private String mobile;
    /**
     * The address comes in four parts, and any part may be null, so joining them for display needs
     * null checks.
     */
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    private String logistics_number;
    private String goods_amounts;
    private String freight_amounts;
    private String full2cut_amounts;
    private String plat_discount_amounts;
    private String pay_amounts;
    /**
     * Kept beside pay_amounts as a separate String. Neither is derived from the other here.
     */
    private String pay_itg_amounts;
    private String should_refund_amounts;
    private String service_fee;
    private String is_complain;
    private RefundInfoBean refund_info;
    private List<GoodsListBean> goods_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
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

    public String getPay_time() {
        return pay_time;
    }

    public String getDelivery_time() {
        return delivery_time;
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

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress() {
        return address;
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

    public String getPay_amounts() {
        return pay_amounts;
    }

    public String getPay_itg_amounts() {
        return pay_itg_amounts;
    }

    public String getShould_refund_amounts() {
        return should_refund_amounts;
    }

    public String getService_fee() {
        return service_fee;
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
        /**
         * Extra refund fields the other order detail model does not have. Null when the response
         * omits them.
         */
        private String refund_reason;
        private String refund_itg_amounts;

        public String getRefund_status() {
            return refund_status;
        }

        public String getRefund_status_name() {
            return refund_status_name;
        }

        public String getShop_attitude() {
            return shop_attitude;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public String getRefund_itg_amounts() {
            return refund_itg_amounts;
        }
    }

    /**
     * 订单商品
     */
    public static class GoodsListBean {

        private String goods_id;
        /**
         * Split with an escaped pipe: "12|34".split("\\|") gives ["12", "34"]. A bare split("|")
         * is a regex alternation of empties and splits between every character.
         */
        private String goods_attr_ids; // 规格值 id，"|" 分隔（商家修改规格时定位该行）
        private String cover_path;
        private String goods_name;
        private String goods_attr_desc;
        private String price;
        /**
         * Present alongside price for each line. Both are Strings and may be null independently.
         */
        private String itg_price;
        private String quantity;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_attr_ids() {
            return goods_attr_ids;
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

        public String getItg_price() {
            return itg_price;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
