/*
 * Holds a special's name and cover path as two strings, each null until written from outside the
 * class.
 */
package com.milatec.baihuisc.model.baihui;

/**
 * 专题详情
 */
public class ThemeDetail {

    private String spe_name;
    private String cover_path;

    public String getSpe_name() {
        return spe_name;
    }

    public String getCover_path() {
        return cover_path;
    }
}
