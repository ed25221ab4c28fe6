/*
 * Holds a shop's balance, integral and no_confirm_integral as three strings, each null until
 * written from outside the class.
 */
package com.milatec.baihuisc.model.finance;

/**
 * 店铺财务信息（Finance/getFinanceInfo）
 */
public class GetFinanceInfoModel {

    private String balance;
    private String integral;
    private String no_confirm_integral;

    public String getBalance() {
        return balance;
    }

    public String getIntegral() {
        return integral;
    }

    public String getNo_confirm_integral() {
        return no_confirm_integral;
    }
}
