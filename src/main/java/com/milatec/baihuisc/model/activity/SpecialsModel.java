/*
 * Specials the shop can place goods in, held as a list of entries, each with spe_id, name, cover
 * path and goods count strings, behind plain getters and setters.
 */
package com.milatec.baihuisc.model.activity;

import java.util.List;

/**
 * The specials (专题) of the shop's mall it can put goods in (Activity/specials).
 */
public class SpecialsModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * spe_id identifies a special and is kept apart from its name.
         */
        private String spe_id;
        private String name;
        private String cover_path;
        /**
         * The count stays a string; parse it before any arithmetic or any comparison with zero.
         */
        private String goods_count;

        public String getSpe_id() {
            return spe_id;
        }

        public void setSpe_id(String spe_id) {
            this.spe_id = spe_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }
    }
}
