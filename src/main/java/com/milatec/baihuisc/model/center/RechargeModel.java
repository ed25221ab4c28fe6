/*
 * Holds the id and amount of a recharge order, both as strings that stay null until written.
 */
package com.milatec.baihuisc.model.center;

/**
 * 充值订单（Center/recharge）
 */
public class RechargeModel {

    private String recharge_order_id;
    private String amounts;

    public String getRecharge_order_id() {
        return recharge_order_id;
    }

    public String getAmounts() {
        return amounts;
    }
}
