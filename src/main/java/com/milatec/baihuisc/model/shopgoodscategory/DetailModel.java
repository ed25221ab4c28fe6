/*
 * Two text fields with getters and setters and no logic; sort_by_shop is a String, so ordering by
 * it as a number needs parsing first.
 */
package com.milatec.baihuisc.model.shopgoodscategory;

/**
 * One goods category of the shop (ShopGoodsCategory/detail).
 */
public class DetailModel {

    private String name;
    private String sort_by_shop;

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
