/*
 * Opens an order's detail by tapping its goods in an order list reached from the mine tab, then
 * checks its fields and drives the buttons that order's state allows. The open helper sets the
 * shared detail field and waits until the state text is filled. pay_tv changes role with the
 * state: it pays an unpaid order, deletes a cancelled one, confirms receipt of a shipped one and
 * then opens the comment screen, and after each step the test checks both the screen and the fake
 * server's stored order.
 */
package com.milatec.baihuisc.ui.mine.orderdetail;

import android.app.Activity;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.baihui.payment.PaymentAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.mine.OrderTestCase;
import com.milatec.baihuisc.ui.mine.comment.CommentAty;
import com.milatec.baihuisc.ui.mine.integralshop.IntegralshopAty;
import com.milatec.baihuisc.ui.mine.rebateshop.RebateShopAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An order's detail (订单详情), opened from an order list of the mine tab, and what it lets the
 * buyer do in each state.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class OrderDetailTest extends OrderTestCase {

    private MineOrderDetaiAty detail;

    private void open(int entry, Class<? extends Activity> list, String goods) {
        Activity orders = openFromMine(entry, list);
        waitForText(orders, goods);
        tapText(root(orders), goods);
        detail = next(orders, MineOrderDetaiAty.class);
        waitFor(() -> !text(detail, R.id.order_state_tv).isEmpty());
    }

    @Test
    public void anUnpaidCashOrderIsPaidCancelledAndDeleted() {
        open(R.id.mine_bh_unpaid_tv, RebateShopAty.class, "纯棉加厚毛巾3条装");
        assertEquals("待付款", text(detail, R.id.order_state_tv));
        assertEquals("未支付", text(detail, R.id.pay_way_tv));
        assertEquals("请尽快发货", text(detail, R.id.bz_tv));
        assertEquals("广东省天河区天河路100号", text(detail, R.id.address_address_tv));
        assertEquals("返利", text(detail, R.id.tv_under_name_2));
        // The rebate of ￥5.98 is a tenth of the paid ￥59.80.
        assertEquals("￥5.98", text(detail, R.id.fl_tv));
        assertEquals("￥59.80", text(detail, R.id.pay_money_tv));
        assertTrue(shows(detail, "纯棉加厚毛巾3条装"));
        assertEquals("取消订单", text(detail, R.id.cancel_order_tv));

        click(detail, R.id.pay_tv);
        PaymentAty cashier = waitForNext(detail, PaymentAty.class);
        // The cashier gets the order id as a string extra, along with the extra keyed aaa.
        assertEquals("1", cashier.getIntent().getStringExtra("order_id"));
        assertEquals("aaa", cashier.getIntent().getStringExtra("aaa"));

        click(detail, R.id.cancel_order_tv);
        assertEquals("确认要取消该订单吗？", dialogMessage());
        confirm();
        waitFor(() -> "已取消".equals(text(detail, R.id.order_state_tv)));
        assertEquals("删除订单", text(detail, R.id.pay_tv));
        // After cancelling, the server's order 1 has status 11 and pay_tv has become the delete
        // button.
        assertEquals("11", order("1", "status"));

        // Deleting closes the detail of the order that is gone.
        click(detail, R.id.pay_tv);
        assertEquals("确认要删除该订单吗？", dialogMessage());
        confirm();
        waitFor(detail::isFinishing);
        assertEquals("1", order("1", "deleted"));
    }

    @Test
    public void aShippedPointsOrderIsReceivedThenOffersTheComment() {
        open(R.id.mine_in_unreceive_tv, IntegralshopAty.class, "20000毫安快充充电宝");
        assertEquals("待收货", text(detail, R.id.order_state_tv));
        assertEquals("数码优选店", text(detail, R.id.shop_name_tv));
        assertEquals("ZTO73512468930", text(detail, R.id.logistics_sn_tv));
        assertTrue(detail.findViewById(R.id.logistics_information_ll).isShown());
        assertEquals("投诉", text(detail, R.id.complain_btn));
        assertEquals("申请退款", text(detail, R.id.cancel_order_tv));
        assertEquals("￥79.20", text(detail, R.id.pay_money_tv));

        click(detail, R.id.shop_name_tv);
        // Tapping the shop name opens the shop's detail with its id.
        assertEquals("1", next(detail, BusinessDetailAty.class).getIntent().getStringExtra("shop_id"));

        click(detail, R.id.pay_tv);
        waitFor(() -> "已完成".equals(text(detail, R.id.order_state_tv)));
        // Confirming receipt sets the server's order 10 to status 4 and turns pay_tv into the
        // comment button.
        assertEquals("4", order("10", "status"));
        assertEquals("去评价", text(detail, R.id.pay_tv));
        click(detail, R.id.pay_tv);
        // The comment screen receives the same order id, 10.
        assertEquals("10", next(detail, CommentAty.class).getIntent().getStringExtra("order_id"));
    }
}
