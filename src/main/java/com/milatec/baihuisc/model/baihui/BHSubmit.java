/*
 * Order confirmation data: delivery address, amounts and the ordered goods. The goods, pay and
 * rbt_quota_total amounts are doubles while the other amounts are strings, so arithmetic on the
 * strings needs parsing first. Only getters are declared.
 */
package com.milatec.baihuisc.model.baihui;

import java.util.List;

/**
 * 淘惠街商城确认订单（收货地址、金额、商品）
 */
public class BHSubmit {

    /**
     * Null unless filled; check it before reading its fields.
     */
    private AddressBean address;
    private String master_plat_discount_amounts;
    /**
     * A double, so sums such as 0.1 plus 0.2 come out as 0.30000000000000004; round before showing
     * it as money.
     */
    private double goods_amounts;
    private double pay_amounts;
    private double rbt_quota_total;
    /**
     * trial_amounts and can_use_trial_amounts are strings, unlike the double amounts above;
     * compare them only after parsing.
     */
    private String trial_amounts;
    private String can_use_trial_amounts;
    private List<GoodsListBean> goods_list;

    public AddressBean getAddress() {
        return address;
    }

    public String getMaster_plat_discount_amounts() {
        return master_plat_discount_amounts;
    }

    public double getGoods_amounts() {
        return goods_amounts;
    }

    public double getPay_amounts() {
        return pay_amounts;
    }

    public double getRbt_quota_total() {
        return rbt_quota_total;
    }

    public String getTrial_amounts() {
        return trial_amounts;
    }

    public String getCan_use_trial_amounts() {
        return can_use_trial_amounts;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * 默认收货地址
     */
    public static class AddressBean {

        private String adr_id;
        private String contacts;
        private String mobile;
        private String address;

        public String getAdr_id() {
            return adr_id;
        }

        public String getContacts() {
            return contacts;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * 订单商品
     */
    public static class GoodsListBean {

        private String goods_name;
        private String price;
        private String goods_attr_desc;
        /**
         * Quantity is a string; parse it before multiplying by price, e.g. "2" times "9.90" gives
         * 19.80 only after conversion.
         */
        private String quantity;
        private String cover_path;

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getGoods_attr_desc() {
            return goods_attr_desc;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getCover_path() {
            return cover_path;
        }
    }
}
