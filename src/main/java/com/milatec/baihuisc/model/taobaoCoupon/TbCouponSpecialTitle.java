/*
 * Getter only, so name stays null unless filled reflectively.
 */
package com.milatec.baihuisc.model.taobaoCoupon;

/**
 * 专题
 */
public class TbCouponSpecialTitle {

    private String name;

    public String getName() {
        return name;
    }
}
