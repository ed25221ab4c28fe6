/*
 * Walks orders from the confirm page to the cashier or the order list in both malls, checking the
 * shown amounts and the order and member fields kept by the test server. checkout opens the cart
 * as a given member, ticks one goods and settles, and returns that mall's submit activity. buyNow
 * reaches the same page from a goods detail page as member 1. Failures of the server are injected
 * with server.api before the checkout starts.
 */
package com.milatec.baihuisc.ui.cart;

import android.app.Activity;
import android.content.Intent;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.payment.PaymentAty;
import com.milatec.baihuisc.ui.baihui.submit.SubmitOrderAty;
import com.milatec.baihuisc.ui.mine.OrderTestCase;
import com.milatec.baihuisc.ui.mine.integralshop.IntegralshopAty;
import com.milatec.baihuisc.ui.mine.myaddress.MyAddressAty;
import com.milatec.baihuisc.ui.mine.rebateshop.RebateShopAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import localshop.ShopException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirming and submitting orders in both malls, from the cart and by "buy now": the address
 * picker, the 红包 and 佣金 deductions, zero orders paid with the pay password, and what follows
 * the submit.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class CheckoutTest extends OrderTestCase {

    /** The cart tab of a member, with the row of that goods ticked and settled. */
    private Activity checkout(String mId, String account, boolean points, String goods) {
        // Set before launch because the flag is static and would otherwise keep an earlier test's
        // mall.
        MainAty.isIsBaiOrIntegral = points;
        loginAs(mId, account);
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_cart);
        waitForText(main, goods);
        // The cart is asked for twice on its first showing; ticks go on the last answer's rows.
        settle();
        click(rowOf(root(main), goods, R.id.list_cart_content).findViewById(R.id.list_cart_sel));
        click(main, R.id.cart_settlement);
        // The two malls have different SubmitOrderAty classes, so the expected one is picked by
        // the same flag.
        return points ? next(main, com.milatec.baihuisc.ui.integral.submit.SubmitOrderAty.class)
                : next(main, SubmitOrderAty.class);
    }

    /** "立即购买" on a goods page of member 1. */
    private Activity buyNow(boolean points, String goodsId, String goods) {
        loginAs("1", "13800000001");
        // The detail page receives only the goods id in its intent.
        Intent intent = new Intent().putExtra("goods_id", goodsId);
        if (points) {
            com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty detail =
                    launch(com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty.class, intent);
            waitForText(detail, goods);
            click(detail, R.id.in_goods_detail_to_submit);
            return waitForNext(detail, com.milatec.baihuisc.ui.integral.submit.SubmitOrderAty.class);
        }
        com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty detail =
                launch(com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty.class, intent);
        waitForText(detail, goods);
        click(detail, R.id.bh_goods_detail_to_submit);
        return waitForNext(detail, SubmitOrderAty.class);
    }

    @Test
    public void cashMallCheckoutFromTheCartWithAnotherAddressAndTheRedPacket() {
        Activity submit = checkout("1", "13800000001", false, "青花陶瓷餐具16件套");
        // Waiting for the payable amount shows the page has loaded. One tableware set is 128.0,
        // and the points shown are a tenth of it, 12.8.
        waitFor(() -> "￥128.0".equals(text(submit, R.id.bh_submit_payment_amount)));
        assertEquals("广东省广州市天河区天河路100号", text(submit, R.id.bh_submit_address_ress));
        assertEquals("小明", text(submit, R.id.bh_submit_address_name));
        assertEquals("￥128.0", text(submit, R.id.bh_submit_total_amount));
        assertEquals("12.8", text(submit, R.id.bh_submit_integral));
        // 20.00 is member 1's 红包, shown but not applied until its switch is clicked.
        assertEquals("20.00", text(submit, R.id.bh_submit_shiyong));
        assertTrue(shows(submit, "青花陶瓷餐具16件套"));

        // The 红包 takes 20.00 off.
        click(submit, R.id.bh_submit_shiyong_click);
        // 128.0 − 20.00 = 108.0, and the deduction is repeated in the trial price field.
        waitFor(() -> "￥108.0".equals(text(submit, R.id.bh_submit_payment_amount)));
        assertEquals("20.00", text(submit, R.id.bh_submit_trial_price));

        click(submit, R.id.bh_submit_address_click);
        // The picker is started for a result with flag sel. The test launches MyAddressAty itself
        // with that intent and hands the picker's result back to the submit page.
        Intent pick = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals("sel", pick.getStringExtra("flag"));
        MyAddressAty addresses = launch(MyAddressAty.class, pick);
        waitForText(addresses, "文三路200号");
        tapText(root(addresses), "文三路200号");
        // In sel mode, tapping an address finishes the picker with that address as its result.
        assertTrue(addresses.isFinishing());
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        // Takes one started intent off the queue, so later getNextStartedActivity calls see only
        // new starts.
        shadowOf(submit).getNextStartedActivity();
        assertEquals("文三路200号", text(submit, R.id.bh_submit_address_ress));

        type(submit, R.id.bh_submit_remark, "周末送货");
        click(submit, R.id.bh_submit_payment);
        // Submitting creates order 14 and moves on to the cashier at 108.00. The order keeps the
        // new address's province and the remark, and the used 红包 leaves the member's trial at
        // 20.00 − 20.00 = 0.00.
        waitForToast("创建订单成功");
        PaymentAty cashier = waitForNext(submit, PaymentAty.class);
        assertTrue(submit.isFinishing());
        assertEquals("14", cashier.getIntent().getStringExtra("order_id"));
        assertEquals("￥108.00", text(cashier, R.id.pay_money));
        assertEquals("100.00", text(cashier, R.id.pay_balance));
        assertEquals("浙江省", order("14", "province_name"));
        assertEquals("周末送货", order("14", "remark"));
        assertEquals("0.00", member("1", "trial"));
    }

    @Test
    public void aMemberWithoutAnAddressIsToldToChooseOne() {
        // Member 2 has no address, so the empty-address view shows and submit stops with a toast
        // while the page stays open.
        Activity submit = checkout("2", "13800000002", false, "纯棉圆领短袖T恤女");
        waitFor(() -> "￥49.0".equals(text(submit, R.id.bh_submit_payment_amount)));
        assertTrue(submit.findViewById(R.id.bh_submit_address_empty).isShown());
        click(submit, R.id.bh_submit_payment);
        waitForToast("请选择收货地址");
        assertFalse(submit.isFinishing());
    }

    @Test
    public void buyNowPaidWholeByTheRedPacketAsksForThePayPassword() {
        // A 200.00 红包 covers the 29.9 towel order, so the payable falls to 0.0 and submit asks for
        // the pay password.
        setMember("1", "trial", "200.00");
        setMember("1", "pay_pass", "123456");
        Activity submit = buyNow(false, "9", "纯棉加厚毛巾3条装");
        waitFor(() -> "￥29.9".equals(text(submit, R.id.bh_submit_payment_amount)));
        click(submit, R.id.bh_submit_shiyong_click);
        waitFor(() -> "￥0.0".equals(text(submit, R.id.bh_submit_payment_amount)));

        click(submit, R.id.bh_submit_payment);
        // This title ends in an ASCII colon, while the points mall's dialog uses a full-width one.
        assertEquals("请输入支付密码:", String.valueOf(shadowOf(dialog()).getTitle()));
        enterPayPassword("111111");
        waitForToast("支付密码错误");
        assertFalse(submit.isFinishing());

        click(submit, R.id.bh_submit_payment);
        enterPayPassword("123456");
        waitForToast("创建订单成功");
        waitForNext(submit, RebateShopAty.class);
        assertTrue(submit.isFinishing());
        assertEquals("2", order("14", "status"));
        // The trial keeps 200.00 − 29.90 = 170.10.
        assertEquals("170.10", member("1", "trial"));
    }

    @Test
    public void cashMallOrderWhoseCashierFailsOpensTheOrders() throws Exception {
        // Every Flow/pay call now throws, so the order is created but the cashier step fails. The
        // error toast shows, the order list opens, and the order stays at status 1.
        server.api("Flow/pay", req -> {
            throw new ShopException("支付系统维护中");
        });
        Activity submit = checkout("1", "13800000001", false, "青花陶瓷餐具16件套");
        waitFor(() -> "￥128.0".equals(text(submit, R.id.bh_submit_payment_amount)));
        click(submit, R.id.bh_submit_payment);
        waitForToast("支付系统维护中");
        waitForNext(submit, RebateShopAty.class);
        assertEquals("1", order("14", "status"));
    }

    @Test
    public void pointsMallCheckoutFromTheCartWithTheCommissionDeduction() {
        Activity submit = checkout("1", "13800000001", true, "快充数据线2条装");
        // 99.70 is the goods total of 89.70 plus 10.00 shipping. The 佣金 row stays hidden until the
        // deduction is used.
        waitFor(() -> "￥99.70".equals(text(submit, R.id.in_submit_payment_amount)));
        assertEquals("￥89.70", text(submit, R.id.in_submit_total_amount));
        assertEquals("￥10.00", text(submit, R.id.in_submit_shipping));
        assertEquals("50.00", text(submit, R.id.bh_submit_shiyong));
        assertTrue(shows(submit, "数码优选店"));
        assertFalse(submit.findViewById(R.id.yongjin_ll).isShown());

        click(submit, R.id.bh_submit_shiyong_click);
        // Using the 50.00 佣金 takes 99.70 down to 49.70 and shows the 佣金 row.
        waitFor(() -> "￥49.70".equals(text(submit, R.id.in_submit_payment_amount)));
        assertEquals("-￥50.00", text(submit, R.id.yongjin_tv));
        assertTrue(submit.findViewById(R.id.yongjin_ll).isShown());

        click(submit, R.id.bh_submit_payment);
        com.milatec.baihuisc.ui.integral.payment.PaymentAty cashier =
                waitForNext(submit, com.milatec.baihuisc.ui.integral.payment.PaymentAty.class);
        assertTrue(submit.isFinishing());
        assertEquals("13", cashier.getIntent().getStringExtra("order_id"));
        assertEquals("￥49.70", text(cashier, R.id.pay_money));
        assertEquals("0.00", text(cashier, R.id.pay_integral));
        assertEquals("1", order("14", "status"));
        // The deduction is stored on the order as itgded_amounts.
        assertEquals("50.00", order("14", "itgded_amounts"));
    }

    @Test
    public void pointsMallBuyNowCoveredByTheCommissionAsksForThePayPassword() {
        setMember("1", "pay_pass", "123456");
        Activity submit = buyNow(true, "15", "快充数据线2条装");
        // One cable is 39.90 and the 佣金 covers all of it. The payable is then shown as ￥0 without
        // decimals, and submit asks for the pay password.
        waitFor(() -> "￥39.90".equals(text(submit, R.id.in_submit_payment_amount)));
        click(submit, R.id.bh_submit_shiyong_click);
        waitFor(() -> "￥0".equals(text(submit, R.id.in_submit_payment_amount)));

        click(submit, R.id.bh_submit_payment);
        enterPayPassword("654321");
        waitForToast("支付密码错误");
        assertFalse(submit.isFinishing());

        click(submit, R.id.bh_submit_payment);
        assertEquals("请输入支付密码：", String.valueOf(shadowOf(dialog()).getTitle()));
        enterPayPassword("123456");
        waitForNext(submit, IntegralshopAty.class);
        assertTrue(submit.isFinishing());
        assertEquals("2", order("14", "status"));
        assertEquals("10.10", member("1", "integral"));
    }

    @Test
    public void pointsMallOrderWhoseCashierFailsOpensTheOrders() throws Exception {
        server.api("Flow/pay", req -> {
            throw new ShopException("支付系统维护中");
        });
        Activity submit = checkout("1", "13800000001", true, "快充数据线2条装");
        waitFor(() -> "￥99.70".equals(text(submit, R.id.in_submit_payment_amount)));
        click(submit, R.id.bh_submit_payment);
        waitForToast("支付系统维护中");
        // The order exists, so the checkout gives way to the order list.
        waitForNext(submit, IntegralshopAty.class);
        assertTrue(submit.isFinishing());
    }
}
