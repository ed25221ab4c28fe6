/*
 * Brand detail with name, logo path and description strings, plus is_coll as an int flag.
 */
package com.milatec.baihuisc.model.baihui;

/**
 * 品牌详情
 */
public class BrandDetail {

    private String name;
    private String logo_path;
    private String description;
    /**
     * An int, unlike the string fields, so compare it numerically.
     */
    private int is_coll;

    public String getName() {
        return name;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_coll() {
        return is_coll;
    }
}
