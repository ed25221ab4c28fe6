/*
 * Lists check-in records. Each entry carries trend_name, create_time, a symbol and amounts, all as
 * text.
 */
package com.milatec.baihuisc.model.center;

import java.util.List;

/**
 * 签到记录
 */
public class SignRecordsModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String trend_name;
        private String create_time;
        /**
         * symbol and amounts are separate strings, so a display that combines them must read both.
         */
        private String symbol;
        private String amounts;

        public String getTrend_name() {
            return trend_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getAmounts() {
            return amounts;
        }
    }
}
