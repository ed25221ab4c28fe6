/*
 * Groups a goods' spec values by attribute name. Each ListBean is one group, and its attr_values
 * list holds the selectable values, each with its own goods_attr_id. Getters hand back the stored
 * lists, not copies.
 */
package com.milatec.baihuisc.model.goods;

import java.util.List;

/**
 * A goods' spec groups and their values (Goods/getSpecGoodsAttr).
 */
public class GetSpecGoodsAttrModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String attr_name;
        /**
         * In GetAttrModel the name attr_values holds a String, but here it holds a list of
         * objects, so the two ListBean types are not interchangeable.
         */
        private List<AttrValuesBean> attr_values;

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public List<AttrValuesBean> getAttr_values() {
            return attr_values;
        }

        public void setAttr_values(List<AttrValuesBean> attr_values) {
            this.attr_values = attr_values;
        }

        public static class AttrValuesBean {

            /**
             * Kept as a String, so match ids with equals rather than ==.
             */
            private String goods_attr_id;
            private String attr_value;

            public String getGoods_attr_id() {
                return goods_attr_id;
            }

            public void setGoods_attr_id(String goods_attr_id) {
                this.goods_attr_id = goods_attr_id;
            }

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }
        }
    }
}
