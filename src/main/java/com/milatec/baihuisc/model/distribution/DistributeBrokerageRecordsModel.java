/*
 * Lists brokerage entries, each with a user's avatar path and nickname and the brokerage amount as
 * a string.
 */
package com.milatec.baihuisc.model.distribution;

import java.util.List;

/**
 * 佣金明细（Distribution/distributeBrokerageRecords）
 */
public class DistributeBrokerageRecordsModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String avatar_path;
        private String nickname;
        /**
         * Text, so totalling the list means parsing each entry. A null one makes
         * Double.parseDouble throw NullPointerException.
         */
        private String brokerage;

        public String getAvatar_path() {
            return avatar_path;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBrokerage() {
            return brokerage;
        }
    }
}
