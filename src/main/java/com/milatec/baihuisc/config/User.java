/*
 * Plain holder of the member's id, shop id and account; DataSet turns it to and from JSON with
 * Gson, so each field name is also the key its value is stored under.
 */
package com.milatec.baihuisc.config;

/**
 * The logged-in member, as Passport/login and Passport/register return it.
 */
public class User {

    private String m_id;
    private String shop_id;
    private String account;

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
