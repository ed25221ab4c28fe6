package com.milatec.baihuisc.model.statistics;

/**
 * Order counts of a month or day (Statistics/orderStat): 4 已完成, 7 退款.
 */
public class OrderStatModel {

    private String status_4;
    private String status_7;

    public String getStatus_4() {
        return status_4;
    }

    public void setStatus_4(String status_4) {
        this.status_4 = status_4;
    }

    public String getStatus_7() {
        return status_7;
    }

    public void setStatus_7(String status_7) {
        this.status_7 = status_7;
    }
}
