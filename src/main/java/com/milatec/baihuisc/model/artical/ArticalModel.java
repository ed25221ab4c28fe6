/*
 * Article with a title and its HTML content, both read through getters only.
 */
package com.milatec.baihuisc.model.artical;

/**
 * 文章详情（标题与 HTML 内容）
 */
public class ArticalModel {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
