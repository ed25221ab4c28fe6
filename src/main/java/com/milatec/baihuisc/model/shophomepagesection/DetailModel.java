/*
 * Four text fields with getters and setters and no logic; the same four names appear on this
 * package's IndexModel.ListBean, which adds id, status and count fields.
 */
package com.milatec.baihuisc.model.shophomepagesection;

/**
 * One homepage section (ShopHomepageSection/detail).
 */
public class DetailModel {

    /**
     * Kept apart from cover_path; setting one leaves the other as it was.
     */
    private String cover;
    private String cover_path;
    private String name;
    private String sort_by_shop;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort_by_shop() {
        return sort_by_shop;
    }

    public void setSort_by_shop(String sort_by_shop) {
        this.sort_by_shop = sort_by_shop;
    }
}
