/*
 * Lists balance record entries with trend_name, create_time, symbol, amounts and quantity, all as
 * strings.
 */
package com.milatec.baihuisc.model.finance;

import java.util.List;

/**
 * 余额/佣金记录（Center/balanceRecords, Center/integralRecords, Finance/...）
 */
public class BalanceRecordModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String trend_name;
        private String create_time;
        private String symbol;
        private String amounts;
        /**
         * quantity sits beside amounts, and either may be null, so read each one with its own null
         * check before parsing.
         */
        private String quantity;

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

        public String getQuantity() {
            return quantity;
        }
    }
}
