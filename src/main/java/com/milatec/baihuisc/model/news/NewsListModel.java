/*
 * Carries a page of news summaries. Each ListBean holds a news_id with title, cover and time
 * Strings, and every field stays null unless set reflectively.
 */
package com.milatec.baihuisc.model.news;

import java.util.List;

/**
 * 资讯列表（News/newsList）
 */
public class NewsListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String news_id;
        private String title;
        private String cover_path;
        private String create_time;

        public String getNews_id() {
            return news_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
