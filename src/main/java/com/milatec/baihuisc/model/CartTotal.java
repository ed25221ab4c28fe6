/*
 * Data holder for three cart totals: the price total, the total converted from points and the
 * rebate quota total. All three are strings, so callers parse them before doing arithmetic.
 */
package com.milatec.baihuisc.model;

/**
 * 购物车商品总额
 */
public class CartTotal {
	
    private String price_total;			//价格总金额
	private String itg_price_total;		//积分折算总金额
	private String rbt_quota_total;		//返利额度总额
	
	public String getPrice_total() {
		return price_total;
	}
	public void setPrice_total(String price_total) {
		this.price_total = price_total;
	}
	public String getItg_price_total() {
		return itg_price_total;
	}
	public void setItg_price_total(String itg_price_total) {
		this.itg_price_total = itg_price_total;
	}
	public String getRbt_quota_total() {
		return rbt_quota_total;
	}
	public void setRbt_quota_total(String rbt_quota_total) {
		this.rbt_quota_total = rbt_quota_total;
	}
	
}
