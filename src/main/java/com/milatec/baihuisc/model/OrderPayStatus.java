/*
 * Data holder for the payment state returned after an order is submitted. It carries the order and
 * master order IDs, the amount and the points to pay, and the user's balance and points after the
 * order. Every field is a string with a plain getter and setter, so callers parse the numbers
 * before using them.
 */
package com.milatec.baihuisc.model;

/**
 * 提交订单后 返回支付状态
 */
public class OrderPayStatus {
	
    private String order_id;				//订单id
	private String order_master_id;			//主订单id
	private String pay_amounts; 			//支付金额； 
	private String pay_itg_amounts; 		//支付积分； 
	private String balance; 				//余额； 
	private String integral;				//用户积分；
	
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getOrder_master_id() {
		return order_master_id;
	}
	public void setOrder_master_id(String order_master_id) {
		this.order_master_id = order_master_id;
	}
	public String getPay_amounts() {
		return pay_amounts;
	}
	public void setPay_amounts(String pay_amounts) {
		this.pay_amounts = pay_amounts;
	}
	public String getPay_itg_amounts() {
		return pay_itg_amounts;
	}
	public void setPay_itg_amounts(String pay_itg_amounts) {
		this.pay_itg_amounts = pay_itg_amounts;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getIntegral() {
		return integral;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	
}
