/*
 * Logistics data in two parts: info names the courier and its phone, and list holds the tracking
 * records as pairs of time and description strings. Only getters are declared, and each returns
 * null while its part was never filled.
 */
package com.milatec.baihuisc.model;

import java.util.List;

/**
 * 物流信息（快递公司、电话与物流跟踪记录）
 */
public class LogisticsInfo {

    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 快递公司
     */
    public static class InfoBean {

        private String express_name;
        private String mobile;

        public String getExpress_name() {
            return express_name;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * 物流跟踪记录：时间与描述
     */
    public static class ListBean {

        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
