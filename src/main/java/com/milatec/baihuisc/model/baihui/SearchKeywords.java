/*
 * Carries the hot search keyword list. Each entry wraps one keywords string, and the list may be
 * null when nothing was written to it.
 */
package com.milatec.baihuisc.model.baihui;

import java.util.List;

/**
 * 热门搜索关键字
 */
public class SearchKeywords {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String keywords;

        public String getKeywords() {
            return keywords;
        }
    }
}
