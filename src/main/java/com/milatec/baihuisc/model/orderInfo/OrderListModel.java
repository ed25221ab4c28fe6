/*
 * Holds one page of orders. Each ListBean carries its id, sn, status, amount, flags and a goods
 * list, all as Strings or lists with getters only. The class comment says it also serves merchant
 * order management, which is where the contacts field, per its own comment, applies. Fields a
 * response omits stay null.
 */
package com.milatec.baihuisc.model.orderInfo;

import java.util.List;

/**
 * 订单列表（OrderInfo/orderList）：淘惠街商城订单，也用于商家订单管理
 */
public class OrderListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 订单
     */
    public static class ListBean {

        private String order_id;
        private String order_sn;
        private String status;
        private String status_name;
        private String pay_amounts;
        private String is_comm;
        /**
         * A String of seconds. Parse it before driving a timer, and handle null and bad text.
         */
        private String count_down_3; // 待收货自动收货倒计时（秒）
        private String contacts; // 收货人（商家订单管理）
        private String mobile;
        private String logistics_number;
        /**
         * Item lines for this order. May be null or empty.
         */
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

        public String getPay_amounts() {
            return pay_amounts;
        }

        public String getIs_comm() {
            return is_comm;
        }

        public String getCount_down_3() {
            return count_down_3;
        }

        public String getContacts() {
            return contacts;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLogistics_number() {
            return logistics_number;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * 订单商品
         */
        public static class GoodsListBean {

            private String cover_path;
            private String goods_name;
            private String goods_attr_desc;
            private String price;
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

            public String getQuantity() {
                return quantity;
            }
        }
    }
}
