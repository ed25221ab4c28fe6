/*
 * Holds a user's profile snapshot: avatar, nickname, account, payment-password flag, qq and wx,
 * balance, integral, trial, member_sn and share_url. All are stored as strings and exposed through
 * getters only.
 */
package com.milatec.baihuisc.model.center;

/**
 * 个人资料
 */
public class ModifyInfoModel {

    private String avatar_path;
    private String nickname;
    private String account;
    /**
     * A string, not a boolean, so test its value with equals. Null means it was never written.
     */
    private String is_pay_pass;
    private String qq;
    private String wx;
    /**
     * balance, integral and trial are text, so any arithmetic on them needs parsing first.
     */
    private String balance;
    private String integral;
    private String trial;
    private String member_sn;
    private String share_url;

    public String getAvatar_path() {
        return avatar_path;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccount() {
        return account;
    }

    public String getIs_pay_pass() {
        return is_pay_pass;
    }

    public String getQq() {
        return qq;
    }

    public String getWx() {
        return wx;
    }

    public String getBalance() {
        return balance;
    }

    public String getIntegral() {
        return integral;
    }

    public String getTrial() {
        return trial;
    }

    public String getMember_sn() {
        return member_sn;
    }

    public String getShare_url() {
        return share_url;
    }
}
