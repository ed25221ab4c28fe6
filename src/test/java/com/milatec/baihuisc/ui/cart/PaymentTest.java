/*
 * Covers the cashier activities of both malls. They are reached through the pay button on the
 * first unpaid order in the mine tab's order lists, or from a fresh checkout. Each test picks a
 * way to pay, presses pay and answers any pay-password or confirm dialog. It then checks the
 * toast, the next activity, and the order, member and money-record data on the server. Paying
 * through a third-party app leaves the order at status 1.
 */
package com.milatec.baihuisc.ui.cart;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.payment.PaymentAty;
import com.milatec.baihuisc.ui.baihui.submit.SubmitOrderAty;
import com.milatec.baihuisc.ui.mine.OrderTestCase;
import com.milatec.baihuisc.ui.mine.integralshop.IntegralshopAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;
import com.milatec.baihuisc.ui.mine.rebateshop.RebateShopAty;
import com.milatec.baihuisc.ui.mine.setting.other.SettingPayPasswordAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two cashiers (收银台): paying by balance and by 佣金 with the pay password, and by Alipay or
 * WeChat, whose payment the billing stand-in leaves unpaid.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class PaymentTest extends OrderTestCase {

    /** "支付" on the first unpaid order of a mall, from the mine tab. */
    private Activity cashierOfUnpaid(boolean points) {
        // Each mall has its own unpaid-orders button and list activity. The row is found by a
        // goods that only that unpaid order holds, and the row's own pay button is clicked.
        Activity orders = points ? openFromMine(R.id.mine_in_unpaid_tv, IntegralshopAty.class)
                : openFromMine(R.id.mine_bh_unpaid_tv, RebateShopAty.class);
        String goods = points ? "快充数据线2条装" : "纯棉加厚毛巾3条装";
        waitForText(orders, goods);
        click(own(rowOf(root(orders), goods, R.id.list_list_ll), R.id.pay_fbtn));
        // The cash and points cashiers are separate PaymentAty classes.
        return points ? waitForNext(orders, com.milatec.baihuisc.ui.integral.payment.PaymentAty.class)
                : waitForNext(orders, PaymentAty.class);
    }

    @Test
    public void payACashOrderByBalanceWithThePayPassword() {
        setMember("1", "pay_pass", "123456");
        Activity cashier = cashierOfUnpaid(false);
        click(cashier, R.id.pay_balance_click);
        // Balance must be chosen before pay; the password dialog's title then carries the amount,
        // 59.80.
        click(cashier, R.id.pay_btn);
        waitFor(() -> dialog() != null && "支付: ￥59.80".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        enterPayPassword("111111");
        waitForToast("支付密码错误");
        assertFalse(cashier.isFinishing());

        click(cashier, R.id.pay_btn);
        enterPayPassword("123456");
        waitForToast("支付成功");
        waitForNext(cashier, RebateShopAty.class);
        assertTrue(cashier.isFinishing());
        assertEquals("2", order("1", "status"));
        // 100.00 − 59.80 = 40.20. The last money record is a balance payment of 59.80 with symbol
        // 0.
        assertEquals("40.20", member("1", "balance"));
        JsonArray records = server.data().array("money_records");
        JsonObject paid = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("balance 订单支付 0 59.80", paid.get("kind").getAsString() + " " + paid.get("trend_name").getAsString()
                + " " + paid.get("symbol").getAsString() + " " + paid.get("amounts").getAsString());
    }

    @Test
    public void balanceWithoutAPayPasswordOffersToSetOne() {
        Activity cashier = cashierOfUnpaid(false);
        click(cashier, R.id.pay_balance_click);
        click(cashier, R.id.pay_btn);
        // member 1 has no pay_pass here, so pressing pay offers to set one. Confirming opens
        // SettingPayPasswordAty while the order stays unpaid.
        waitFor(() -> dialog() != null && dialog().isShowing() && "您还未设置支付密码，是否设置？".equals(dialogMessage()));
        confirm();
        next(cashier, SettingPayPasswordAty.class);
        assertEquals("1", order("1", "status"));
    }

    @Test
    public void alipayLeavesTheOrderUnpaidAndTheListComesBack() {
        Activity cashier = cashierOfUnpaid(false);
        // Alipay is chosen when the cashier opens.
        click(cashier, R.id.pay_btn);
        waitForToast("订单未支付");
        // The cashier closes by itself after the toast.
        waitFor(cashier::isFinishing);
        assertEquals("1", order("1", "status"));
    }

    @Test
    public void weChatFromTheCheckoutLeavesTheOrderUnpaidAndShowsIt() {
        MainAty.isIsBaiOrIntegral = false;
        loginAs("1", "13800000001");
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_cart);
        waitForText(main, "青花陶瓷餐具16件套");
        settle();
        click(rowOf(root(main), "青花陶瓷餐具16件套", R.id.list_cart_content).findViewById(R.id.list_cart_sel));
        click(main, R.id.cart_settlement);
        SubmitOrderAty submit = next(main, SubmitOrderAty.class);
        waitFor(() -> "￥128.0".equals(text(submit, R.id.bh_submit_payment_amount)));
        click(submit, R.id.bh_submit_payment);
        PaymentAty cashier = waitForNext(submit, PaymentAty.class);

        click(cashier, R.id.pay_wx);
        click(cashier, R.id.pay_btn);
        // Paying by WeChat here opens the new order 14's detail page, which shows it as awaiting
        // payment with a pay button.
        MineOrderDetaiAty detail = waitForNext(cashier, MineOrderDetaiAty.class);
        assertEquals("14", detail.getIntent().getStringExtra("order_id"));
        waitFor(() -> "待付款".equals(text(detail, R.id.order_state_tv)));
        assertEquals("支付", text(detail, R.id.pay_tv));
        assertEquals("1", order("14", "status"));
    }

    @Test
    public void payAPointsCheckoutByBalanceOrByCommission() {
        setMember("1", "pay_pass", "123456");
        Activity cashier = cashierOfUnpaid(true);
        click(cashier, R.id.pay_balance_click);
        assertEquals("￥176.90", text(cashier, R.id.pay_money));
        // The right password is accepted, but the 176.90 payment is refused by the server with
        // 余额不足, and the cashier stays open.
        click(cashier, R.id.pay_btn);
        waitFor(() -> dialog() != null && "支付: ￥176.90".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        enterPayPassword("123456");
        waitForToast("余额不足");
        assertFalse(cashier.isFinishing());

        // With integral raised to 500.00, paying by points leaves 500.00 − 176.90 = 323.10. Orders
        // 7 and 8, which this cashier pays together, both become status 2.
        setMember("1", "integral", "500.00");
        click(cashier, R.id.pay_integral_click);
        assertEquals("176.90积分", text(cashier, R.id.pay_money));
        click(cashier, R.id.pay_btn);
        assertEquals("支付: 176.90积分", String.valueOf(shadowOf(dialog()).getTitle()));
        enterPayPassword("123456");
        waitForToast("支付成功");
        waitForNext(cashier, IntegralshopAty.class);
        assertEquals("2", order("7", "status"));
        assertEquals("2", order("8", "status"));
        assertEquals("323.10", member("1", "integral"));
    }

    @Test
    public void weChatLeavesAPointsCheckoutUnpaidAndOpensTheUnpaidTab() {
        Activity cashier = cashierOfUnpaid(true);
        click(cashier, R.id.pay_wx_click);
        click(cashier, R.id.pay_btn);
        waitForToast("订单未支付");
        IntegralshopAty unpaid = waitForNext(cashier, IntegralshopAty.class);
        // The order list opens with type 2, where the unpaid cable order is still listed.
        assertEquals("2", unpaid.getIntent().getStringExtra("type"));
        assertTrue(cashier.isFinishing());
        waitForText(unpaid, "快充数据线2条装");
        assertEquals("1", order("7", "status"));
    }
}
