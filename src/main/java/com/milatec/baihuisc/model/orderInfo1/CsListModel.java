/*
 * Holds one page of refund or after-sales orders. Each ListBean pairs order summary Strings with a
 * RefundInfoBean and a goods list, and every field is read-only and stays null unless set
 * reflectively. The countdown is a String of seconds, so the caller parses it before timing
 * anything. These nested types have the same simple names as beans in other order models, but they
 * are distinct classes.
 */
package com.milatec.baihuisc.model.orderInfo1;

import java.util.List;

/**
 * 退款/售后订单列表（OrderInfo/csList）
 */
public class CsListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 退款订单
     */
    public static class ListBean {

        private String order_id;
        private String order_sn;
        private String status;
        private String shop_name;
        private String pay_amounts;
        /**
         * A String flag, so compare as text. Null when absent.
         */
        private String is_complain;
        /**
         * Compare it to "0" as text, or parse it first. The "0" rule does not cover null, which
         * needs its own check.
         */
        private String count_down_7; // 自动退款倒计时（秒），"0" 为无
        /**
         * Same three fields as orderInfo.OrderDetailModel.RefundInfoBean, but a separate class, so
         * one cannot be assigned to the other.
         */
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

        public String getShop_name() {
            return shop_name;
        }

        public String getPay_amounts() {
            return pay_amounts;
        }

        public String getIs_complain() {
            return is_complain;
        }

        public String getCount_down_7() {
            return count_down_7;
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
         * 订单商品
         */
        public static class GoodsListBean {

            /**
             * Both itg_price and price are present per item. Either may be null, so read each one
             * on its own.
             */
            private String cover_path;
            private String goods_name;
            private String goods_attr_desc;
            private String price;
            private String itg_price;
            private String quantity;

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
}
