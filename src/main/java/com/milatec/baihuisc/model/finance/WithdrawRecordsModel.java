/*
 * Lists withdrawal records. Each entry carries the requested amounts, a service_fee,
 * actual_amounts, the account type and number, a status_name and a create_time.
 */
package com.milatec.baihuisc.model.finance;

import java.util.List;

/**
 * 提现记录（Center/withdrawRecords, Finance/withdrawRecords）
 */
public class WithdrawRecordsModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * amounts, service_fee and actual_amounts are three separate strings. Nothing here derives
         * one from the others, so each holds only what was stored.
         */
        private String amounts;
        private String service_fee;
        private String actual_amounts;
        private String account_type;
        private String account_number;
        /**
         * Text, so any branching on status compares strings.
         */
        private String status_name;
        private String create_time;

        public String getAmounts() {
            return amounts;
        }

        public String getService_fee() {
            return service_fee;
        }

        public String getActual_amounts() {
            return actual_amounts;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getAccount_number() {
            return account_number;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
