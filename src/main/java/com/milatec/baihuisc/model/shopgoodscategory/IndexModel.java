/*
 * Wraps one list of ListBean rows; each row adds id and status to the two fields of this package's
 * DetailModel, under the same names.
 */
package com.milatec.baihuisc.model.shopgoodscategory;

import java.util.List;

/**
 * The shop's goods categories (ShopGoodsCategory/index).
 */
public class IndexModel {

    /**
     * Null until set, which is not the same as an empty list; check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** status "1" enabled, "0" disabled. */
    public static class ListBean {

        private String id;
        private String name;
        /**
         * Text, so sorting it as text puts "10" before "9"; parse it to order numerically.
         */
        private String sort_by_shop;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSort_by_shop() {
            return sort_by_shop;
        }

        public void setSort_by_shop(String sort_by_shop) {
            this.sort_by_shop = sort_by_shop;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
