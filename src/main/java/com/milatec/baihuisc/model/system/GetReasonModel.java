/*
 * Getters only: the list and each reason stay null unless filled reflectively, and a row carries
 * nothing but its text.
 */
package com.milatec.baihuisc.model.system;

import java.util.List;

/**
 * 退款/投诉原因（System/getReason）
 */
public class GetReasonModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 原因
     */
    public static class ListBean {

        private String reason;

        public String getReason() {
            return reason;
        }
    }
}
