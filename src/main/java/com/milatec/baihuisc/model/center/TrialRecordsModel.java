/*
 * Lists trial records with the same shape as SignRecordsModel entries, except that the marker
 * field is symbol_name instead of symbol.
 */
package com.milatec.baihuisc.model.center;

import java.util.List;

/**
 * 红包记录（Center/trialRecords）
 */
public class TrialRecordsModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String trend_name;
        private String create_time;
        /**
         * Named symbol_name, not symbol, so code shared with the sign-record list cannot read both
         * types through one field name.
         */
        private String symbol_name;
        private String amounts;

        public String getTrend_name() {
            return trend_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSymbol_name() {
            return symbol_name;
        }

        public String getAmounts() {
            return amounts;
        }
    }
}
