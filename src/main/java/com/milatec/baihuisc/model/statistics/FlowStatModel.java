package com.milatec.baihuisc.model.statistics;

/**
 * Flow of a month or day (Statistics/flowStat): 1 goods visits, 2 collections, 3 added to carts.
 */
public class FlowStatModel {

    private String flow_1;
    private String flow_2;
    private String flow_3;

    public String getFlow_1() {
        return flow_1;
    }

    public void setFlow_1(String flow_1) {
        this.flow_1 = flow_1;
    }

    public String getFlow_2() {
        return flow_2;
    }

    public void setFlow_2(String flow_2) {
        this.flow_2 = flow_2;
    }

    public String getFlow_3() {
        return flow_3;
    }

    public void setFlow_3(String flow_3) {
        this.flow_3 = flow_3;
    }
}
