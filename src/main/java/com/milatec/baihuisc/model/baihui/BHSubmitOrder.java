/*
 * Ids returned after an order is submitted: the order id and its master order id, both strings.
 */
package com.milatec.baihuisc.model.baihui;

/**
 * 提交订单后返回的订单号
 */
public class BHSubmitOrder {

    private String order_id;            //订单id
    private String order_master_id;     //主订单id

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_master_id() {
        return order_master_id;
    }
}
