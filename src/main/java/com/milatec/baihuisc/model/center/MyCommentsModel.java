/*
 * Holds the user's own comments. Each entry names the good, its cover and mall_type, and gives the
 * comment text and level, a creation time and a list of picture strings.
 */
package com.milatec.baihuisc.model.center;

import java.util.List;

/**
 * 我的评价（Center/myComments）
 */
public class MyCommentsModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goods_comm_id;
        private String goods_id;
        private String goods_name;
        private String cover_path;
        /**
         * mall_type and level are strings, so branching on them means comparing text values.
         */
        private String mall_type;
        private String content;
        private String level;
        /**
         * Plain strings, unlike the picture beans in other models. The list may be null or empty,
         * so check both before indexing.
         */
        private List<String> pictures;
        private String create_time;

        public String getGoods_comm_id() {
            return goods_comm_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getMall_type() {
            return mall_type;
        }

        public String getContent() {
            return content;
        }

        public String getLevel() {
            return level;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
