package com.milatec.pay.listener;

/**
 * Plain stand-in for the maker's payment module's status callback (third-party payment through
 * Alipay/WeChat, a billing service; not rebuilt). Called when a payment started with
 * {@link com.milatec.pay.Pay#pay} has ended. It carries no result: the screen asks the shop
 * server whether the order is paid.
 */
public interface PayStatusCallback {
    void callback();
}
