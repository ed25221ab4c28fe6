/*
 * Rows reuse TaoBaoCoupon.CouponsBean; the getter-only list stays null unless filled reflectively.
 */
package com.milatec.baihuisc.model.taobaoCoupon;

import java.util.List;

/**
 * 优惠券列表
 */
public class TaoBaoCouponList {

    private List<TaoBaoCoupon.CouponsBean> list;

    public List<TaoBaoCoupon.CouponsBean> getList() {
        return list;
    }
}
