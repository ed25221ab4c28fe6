/*
 * Holds the dashboard as text fields plus one nested OrderBean, each with a getter and setter and
 * no checks of its own. The counts and collected_times are Strings, so callers parse them before
 * any arithmetic. getOrder returns null until an OrderBean is set, so it needs a null check before
 * any getStatus call.
 */
package com.milatec.baihuisc.model.shop;

/**
 * The shop dashboard (Shop/home): header and the order counts by status.
 */
public class HomeModel {

    private String banner_path;
    private String shop_name;
    /**
     * Held as text, for example "25"; Integer.parseInt throws on a null value, so check it first.
     */
    private String collected_times;
    private String cover_path;
    /**
     * Null until setOrder runs or a source fills it; nothing here creates a default OrderBean.
     */
    private OrderBean order;

    public String getBanner_path() {
        return banner_path;
    }

    public void setBanner_path(String banner_path) {
        this.banner_path = banner_path;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCollected_times() {
        return collected_times;
    }

    public void setCollected_times(String collected_times) {
        this.collected_times = collected_times;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /** Order counts: 1 待付款, 2 待发货, 3 待收货, 4 已完成, 7 退款. */
    public static class OrderBean {

        /**
         * Only statuses 1 to 4 and 7 have fields; there is none for 5 or 6.
         */
        private String status_1;
        private String status_2;
        private String status_3;
        private String status_4;
        private String status_7;

        public String getStatus_1() {
            return status_1;
        }

        public void setStatus_1(String status_1) {
            this.status_1 = status_1;
        }

        public String getStatus_2() {
            return status_2;
        }

        public void setStatus_2(String status_2) {
            this.status_2 = status_2;
        }

        public String getStatus_3() {
            return status_3;
        }

        public void setStatus_3(String status_3) {
            this.status_3 = status_3;
        }

        public String getStatus_4() {
            return status_4;
        }

        public void setStatus_4(String status_4) {
            this.status_4 = status_4;
        }

        public String getStatus_7() {
            return status_7;
        }

        public void setStatus_7(String status_7) {
            this.status_7 = status_7;
        }
    }
}
