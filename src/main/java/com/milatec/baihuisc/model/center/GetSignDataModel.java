/*
 * Holds today's check-in state, the count of consecutive days and a list of integral values, all
 * as strings.
 */
package com.milatec.baihuisc.model.center;

import java.util.List;

/**
 * 签到状态
 */
public class GetSignDataModel {

    private String is_sign_today;
    private String sign_continue_day;
    private List<SignConfigBean> sign_config;

    public String getIs_sign_today() {
        return is_sign_today;
    }

    public String getSign_continue_day() {
        return sign_continue_day;
    }

    public List<SignConfigBean> getSign_config() {
        return sign_config;
    }

    public static class SignConfigBean {

        /**
         * Stored as text, so parse it before adding it to any total.
         */
        private String integral;

        public String getIntegral() {
            return integral;
        }
    }
}
