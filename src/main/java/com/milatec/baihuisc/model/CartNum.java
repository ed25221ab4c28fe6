/*
 * Data holder for the cart's total item quantity, kept as a string.
 */
package com.milatec.baihuisc.model;

/**
 * 购物车商品数量
 */
public class CartNum {
	
    private String quantity_total;
	
	public String getQuantity_total() {
		return quantity_total;
	}
	public void setQuantity_total(String quantity_total) {
		this.quantity_total = quantity_total;
	}
	
}
