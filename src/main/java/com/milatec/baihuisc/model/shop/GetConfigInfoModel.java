/*
 * Holds a shop's settings as six Strings. Unlike the other response beans here, each field has a
 * setter, so an instance can be changed after it is filled and then reused.
 */
package com.milatec.baihuisc.model.shop;

/**
 * The shop's settings (Shop/getConfigInfo): freight, banner, customer service.
 */
public class GetConfigInfoModel {

    private String freight_fee;
    /**
     * Both fees are Strings. Comparing an amount against freight2free_fee needs parsing first.
     */
    private String freight2free_fee;
    /**
     * banner and banner_path are separate fields. Setting one leaves the other unchanged.
     */
    private String banner;
    private String easemob_kefu;
    private String qq_kefu;
    private String banner_path;

    public String getFreight_fee() {
        return freight_fee;
    }

    public void setFreight_fee(String freight_fee) {
        this.freight_fee = freight_fee;
    }

    public String getFreight2free_fee() {
        return freight2free_fee;
    }

    public void setFreight2free_fee(String freight2free_fee) {
        this.freight2free_fee = freight2free_fee;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getEasemob_kefu() {
        return easemob_kefu;
    }

    public void setEasemob_kefu(String easemob_kefu) {
        this.easemob_kefu = easemob_kefu;
    }

    public String getQq_kefu() {
        return qq_kefu;
    }

    public void setQq_kefu(String qq_kefu) {
        this.qq_kefu = qq_kefu;
    }

    public String getBanner_path() {
        return banner_path;
    }

    public void setBanner_path(String banner_path) {
        this.banner_path = banner_path;
    }
}
