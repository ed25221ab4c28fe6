/*
 * Two independent text fields with getters and setters; nothing here links param to abs_url or
 * checks either for null.
 */
package com.milatec.baihuisc.model.system;

/**
 * 启动广告
 */
public class GetStartUpAdModel {

    private String abs_url;
    private String param;

    public String getAbs_url() {
        return abs_url;
    }

    public void setAbs_url(String abs_url) {
        this.abs_url = abs_url;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
