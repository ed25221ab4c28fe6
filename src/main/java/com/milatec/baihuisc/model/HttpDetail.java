/*
 * Article detail holding one content string, exposed through a getter only.
 */
package com.milatec.baihuisc.model;

/**
 * 文章详情
 */
public class HttpDetail {

    private String content;

    public String getContent() {
        return content;
    }
}
