/*
 * Lists invited users, each with only an avatar path and a nickname. The list getter returns the
 * stored reference and may return null.
 */
package com.milatec.baihuisc.model.distribution;

import java.util.List;

/**
 * 我邀请的用户（Distribution/myUsers）
 */
public class MyUsersModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String avatar_path;
        private String nickname;

        public String getAvatar_path() {
            return avatar_path;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
