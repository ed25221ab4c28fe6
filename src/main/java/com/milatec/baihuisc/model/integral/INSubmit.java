/*
 * Holds an order confirmation: the default address, master_ amount Strings for the whole order,
 * the deduction amounts, and goods grouped by shop. The top level and each GoodsListBeanX both
 * have a goods_list field, but of different types. The top-level one lists shops, and each shop's
 * lists its goods lines. All classes expose getters only, returning the stored values.
 */
package com.milatec.baihuisc.model.integral;

import java.util.List;

/**
 * 积分商城确认订单（Flow/confirmOrder、Flow/fastConfirmOrder）
 */
public class INSubmit {

    /**
     * Null if never filled, so check it before reading adr_id or the other address fields.
     */
    private AddressBean address;
    /**
     * Every amount is a String, and nothing here checks that they add up. To recompute a total,
     * parse each first, since "10" + "5" as Strings gives "105".
     */
    private String master_goods_itg_amounts;
    private String master_pay_itg_amounts;
    private String master_freight_itg_amounts;
    private String master_full2cut_itg_amounts;
    private String master_plat_discount_amounts;
    /**
     * itgded_amounts and can_use_itgded_amounts are separate Strings; nothing here relates the
     * two.
     */
    private String itgded_amounts;
    private String can_use_itgded_amounts;
    private List<GoodsListBeanX> goods_list;

    public AddressBean getAddress() {
        return address;
    }

    public String getMaster_goods_itg_amounts() {
        return master_goods_itg_amounts;
    }

    public String getMaster_pay_itg_amounts() {
        return master_pay_itg_amounts;
    }

    public String getMaster_freight_itg_amounts() {
        return master_freight_itg_amounts;
    }

    public String getMaster_full2cut_itg_amounts() {
        return master_full2cut_itg_amounts;
    }

    public String getMaster_plat_discount_amounts() {
        return master_plat_discount_amounts;
    }

    public String getItgded_amounts() {
        return itgded_amounts;
    }

    public String getCan_use_itgded_amounts() {
        return can_use_itgded_amounts;
    }

    public List<GoodsListBeanX> getGoods_list() {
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
     * 一个店铺的商品
     */
    public static class GoodsListBeanX {

        private String shop_name;
        /**
         * goods_amounts is the shop-level figure as a String, separate from the top-level master_
         * totals.
         */
        private String goods_amounts;
        private List<GoodsListBean> goods_list;

        public String getShop_name() {
            return shop_name;
        }

        public String getGoods_amounts() {
            return goods_amounts;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * 商品
         */
        public static class GoodsListBean {

            private String goods_name;
            private String cover_path;
            private String price;
            private String quantity;
            private String goods_attr_desc;
            private ActivityBean activity;

            public String getGoods_name() {
                return goods_name;
            }

            public String getCover_path() {
                return cover_path;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getGoods_attr_desc() {
                return goods_attr_desc;
            }

            public ActivityBean getActivity() {
                return activity;
            }

            /**
             * 促销活动
             */
            public static class ActivityBean {

                /**
                 * is_discount defaults to 0 when absent. This price sits beside the line's own
                 * price, and nothing here chooses which one applies.
                 */
                private int is_discount;
                private String price;

                public int getIs_discount() {
                    return is_discount;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
