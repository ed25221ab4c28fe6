/*
 * Holds a goods type's attributes as a nested list, with the outer list walked per attribute and
 * each inner list holding ListBean rows. Every class is plain fields with getters and setters and
 * no logic. The getters return the stored references, so a list taken from getList() and changed
 * in place changes this model too. The screen-side fields in ListBean are set on the same objects
 * the response filled.
 */
package com.milatec.baihuisc.model.goods;

import java.util.List;

/**
 * Attributes of a goods type (Goods/getAttr): one inner list per attribute.
 */
public class GetAttrModel {

    /**
     * Stays null until set. Callers reach a row as getList().get(i).get(j) only after checking
     * that both levels exist and are long enough.
     */
    private List<List<ListBean>> list;

    public List<List<ListBean>> getList() {
        return list;
    }

    public void setList(List<List<ListBean>> list) {
        this.list = list;
    }

    /** addOrDel and visit are kept by the screen only. */
    public static class ListBean {

        private String attr_id;
        private String attr_name;
        private String attr_input_type;
        private String attr_type;
        private String attr_value;
        /**
         * attr_values is a single String, while attr_values_array carries values as a list. They
         * are separate fields and nothing here keeps them in step.
         */
        private String attr_values;
        private List<String> attr_values_array;
        /**
         * Both fields are Strings and start null, so a row the screen has not touched reads null
         * here.
         */
        private String addOrDel;
        private String visit;

        public String getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public String getAttr_input_type() {
            return attr_input_type;
        }

        public void setAttr_input_type(String attr_input_type) {
            this.attr_input_type = attr_input_type;
        }

        public String getAttr_type() {
            return attr_type;
        }

        public void setAttr_type(String attr_type) {
            this.attr_type = attr_type;
        }

        public String getAttr_value() {
            return attr_value;
        }

        public void setAttr_value(String attr_value) {
            this.attr_value = attr_value;
        }

        public String getAttr_values() {
            return attr_values;
        }

        public void setAttr_values(String attr_values) {
            this.attr_values = attr_values;
        }

        public List<String> getAttr_values_array() {
            return attr_values_array;
        }

        public void setAttr_values_array(List<String> attr_values_array) {
            this.attr_values_array = attr_values_array;
        }

        public String getAddOrDel() {
            return addOrDel;
        }

        public void setAddOrDel(String addOrDel) {
            this.addOrDel = addOrDel;
        }

        public String getVisit() {
            return visit;
        }

        public void setVisit(String visit) {
            this.visit = visit;
        }
    }
}
