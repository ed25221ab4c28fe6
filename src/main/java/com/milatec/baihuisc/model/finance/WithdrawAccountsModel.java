/*
 * Lists withdrawal accounts. Each entry has an id, account_type, account_number and open_name, all
 * as text.
 */
package com.milatec.baihuisc.model.finance;

import java.util.List;

/**
 * 提现账号列表（Center/withdrawAccounts, Finance/withdrawAccounts）
 */
public class WithdrawAccountsModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String withdraw_account_id;
        /**
         * A string, so branching on the account type means comparing text values.
         */
        private String account_type;
        /**
         * Kept as text, which keeps leading zeros that a numeric type would drop.
         */
        private String account_number;
        private String open_name;

        public String getWithdraw_account_id() {
            return withdraw_account_id;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getAccount_number() {
            return account_number;
        }

        public String getOpen_name() {
            return open_name;
        }
    }
}
