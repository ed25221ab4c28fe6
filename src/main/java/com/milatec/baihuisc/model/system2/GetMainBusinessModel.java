/*
 * Wraps a list of rows that each hold only a type_name, with getters and setters and no logic.
 */
package com.milatec.baihuisc.model.system2;

import java.util.List;

/**
 * 主营类目 (System/getMainBusiness).
 */
public class GetMainBusinessModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The row's only field; it reads null until set.
         */
        private String type_name;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
