/*
 * Cart-top adverts held as a list of entries, each with abs_url, target_rule and param strings;
 * only getters are declared, so callers read the values but never change them.
 */
package com.milatec.baihuisc.model;

import java.util.List;

/**
 * 购物车顶部广告
 */
public class CartCover {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String abs_url;
        private String target_rule;
        private String param;

        public String getAbs_url() {
            return abs_url;
        }

        public String getTarget_rule() {
            return target_rule;
        }

        public String getParam() {
            return param;
        }
    }
}
