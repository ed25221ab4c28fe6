/*
 * Wraps the description pictures of one goods, each ListBean pairing an id with an abs_url.
 * getList returns the stored list itself, which stays null until setList runs.
 */
package com.milatec.baihuisc.model.goods;

import java.util.List;

/**
 * The description pictures of a goods (Goods/getDesc).
 */
public class GetDescModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String abs_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAbs_url() {
            return abs_url;
        }

        public void setAbs_url(String abs_url) {
            this.abs_url = abs_url;
        }
    }
}
