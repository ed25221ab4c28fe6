/*
 * Getters only, so the list and its rows stay null unless filled reflectively; reg_id is text, so
 * match it with equals.
 */
package com.milatec.baihuisc.model.system;

import java.util.List;

/**
 * 地区列表
 */
public class RegionModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String reg_id;
        private String region_name;

        public String getReg_id() {
            return reg_id;
        }

        public String getRegion_name() {
            return region_name;
        }
    }
}
