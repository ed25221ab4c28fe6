/*
 * Carries one news article as four Strings with getters only. Each stays null unless set
 * reflectively, so content and create_time need null checks before display.
 */
package com.milatec.baihuisc.model.news;

/**
 * 资讯详情（News/newsDetail）
 */
public class NewsDetailModel {

    private String cover_path;
    private String title;
    private String create_time;
    private String content;

    public String getCover_path() {
        return cover_path;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
