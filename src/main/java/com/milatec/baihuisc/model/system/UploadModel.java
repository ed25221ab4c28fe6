/*
 * Getters only, so the list stays null unless filled reflectively; each row pairs an id with an
 * abs_url, and one result may hold several rows.
 */
package com.milatec.baihuisc.model.system;

import java.util.List;

/**
 * 上传结果
 */
public class UploadModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String abs_url;

        public String getId() {
            return id;
        }

        public String getAbs_url() {
            return abs_url;
        }
    }
}
