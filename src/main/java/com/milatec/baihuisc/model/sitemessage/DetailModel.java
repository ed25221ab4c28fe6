/*
 * Getters only, with no setters or constructor, so the three fields stay null unless filled
 * reflectively.
 */
package com.milatec.baihuisc.model.sitemessage;

/**
 * 站内消息详情（HomeMessage/detail）
 */
public class DetailModel {

    private String subject;
    private String create_time;
    private String content;

    public String getSubject() {
        return subject;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
