/*
 * Getters only, so both amounts stay null unless filled reflectively; they are text and need
 * parsing for arithmetic.
 */
package com.milatec.baihuisc.model.system;

/**
 * 提现/兑换的实际到账与手续费（System/actualTransfer）
 */
public class ActualTransferModel {

    private String actual_amounts;
    private String service_fee;

    public String getActual_amounts() {
        return actual_amounts;
    }

    public String getService_fee() {
        return service_fee;
    }
}
