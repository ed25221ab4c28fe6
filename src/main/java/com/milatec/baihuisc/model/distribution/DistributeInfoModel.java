/*
 * Holds the distribution summary: user_count, total_brokerage and integral, three strings that
 * stay null until written from outside the class.
 */
package com.milatec.baihuisc.model.distribution;

/**
 * 我的分销概况（Distribution/distributeInfo）
 */
public class DistributeInfoModel {

    private String user_count;
    private String total_brokerage;
    private String integral;

    public String getUser_count() {
        return user_count;
    }

    public String getTotal_brokerage() {
        return total_brokerage;
    }

    public String getIntegral() {
        return integral;
    }
}
