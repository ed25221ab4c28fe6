/*
 * Holds one page of integral mall orders. A ListBean is either a single order with its own
 * goods_list, or an unpaid master order whose order_list holds per-shop sub-orders, each with its
 * own goods. Every field is getter-only and stays null unless set reflectively. A reader should
 * therefore null-check order_list and goods_list separately rather than assume one shape.
 */
package com.milatec.baihuisc.model.orderInfo1;

import java.util.List;

/**
 * 积分商城订单列表（OrderInfo/orderList）
 * 未付款的订单按主订单合并，order_list 为其下各店铺的子订单
 */
public class OrderList2Model {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 订单（或未付款的主订单）
     */
    public static class ListBean {

        private String order_id;
        /**
         * Identifies the master order for merged unpaid entries, alongside order_id.
         */
        private String order_master_id;
        private String status;
        private String status_name;
        private String shop_name;
        private String pay_amounts;
        private String is_comm;
        /**
         * A String of seconds. Parse it before use and guard against null.
         */
        private String count_down_3; // 待收货自动收货倒计时（秒）
        private List<OrderListBean> order_list;
        private List<GoodsListBean> goods_list;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_master_id() {
            return order_master_id;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getShop_name() {
            return shop_name;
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

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * 主订单下的子订单
         */
        public static class OrderListBean {

            /**
             * A sub-order carries its own order_id, status and shop_name, read separately from the
             * master's.
             */
            private String order_id;
            private String status;
            private String status_name;
            private String shop_name;
            /**
             * GoodsListBeanX has the same fields as GoodsListBean but is a separate type. A List
             * of one cannot be passed where a List of the other is expected without converting.
             */
            private List<GoodsListBeanX> goods_list;

            public String getOrder_id() {
                return order_id;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getShop_name() {
                return shop_name;
            }

            public List<GoodsListBeanX> getGoods_list() {
                return goods_list;
            }

            /**
             * 子订单商品
             */
            public static class GoodsListBeanX {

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
