/*
 * Holds what a share needs: a cover, url, title and content, plus save_pic, all as strings with
 * getters only.
 */
package com.milatec.baihuisc.model.distribution;

/**
 * 分销分享信息（Distribution/shareInfo）
 */
public class ShareInfoModel {

    private String share_cover;
    private String share_url;
    private String share_title;
    private String share_content;
    /**
     * Each field may be null on its own, so check each one before use.
     */
    private String save_pic;

    public String getShare_cover() {
        return share_cover;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getSave_pic() {
        return save_pic;
    }
}
