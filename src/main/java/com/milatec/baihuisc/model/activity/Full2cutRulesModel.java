/*
 * Full-reduction rules held as a list, each rule with an id, the full threshold, the cut amount
 * and a goods count, all kept as strings. Getters and setters pass values straight through with no
 * checks.
 */
package com.milatec.baihuisc.model.activity;

import java.util.List;

/**
 * The shop's full-reduction rules (Activity/full2cutRules): 满 full 减 cut.
 */
public class Full2cutRulesModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        /**
         * Threshold and reduction stay as text; a caller comparing or summing them must parse
         * numbers first, as no numeric form is kept.
         */
        private String full;
        private String cut;
        private String goods_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFull() {
            return full;
        }

        public void setFull(String full) {
            this.full = full;
        }

        public String getCut() {
            return cut;
        }

        public void setCut(String cut) {
            this.cut = cut;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }
    }
}
