/*
 * Getters only, so the list and each row stay null unless filled reflectively.
 */
package com.milatec.baihuisc.model.sitemessage;

import java.util.List;

/**
 * 站内消息列表（HomeMessage/messages）
 */
public class MessagesModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * The one row field that DetailModel lacks; subject and create_time share its names.
         */
        private String home_msg_id;
        private String subject;
        private String create_time;

        public String getHome_msg_id() {
            return home_msg_id;
        }

        public String getSubject() {
            return subject;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
