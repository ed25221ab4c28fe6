/*
 * Drives the cash mall's order list as member 1, opened from the mine tab, and checks which state
 * tabs, buttons, totals and countdowns each row shows. Each test first calls open, which stores
 * the screen in orders and waits for a known goods name, so row and refresh then act on a loaded
 * list. Actions go through a row's own buttons, and results are checked both on screen and in the
 * server's stored order fields read through order. The tall screen qualifier lets the list lay out
 * every seeded row, so texts sees the whole page at once.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

import android.view.View;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.baihui.payment.PaymentAty;
import com.milatec.baihuisc.ui.mine.OrderTestCase;
import com.milatec.baihuisc.ui.mine.comment.CommentAty;
import com.milatec.baihuisc.ui.mine.complainorefund.ComplainOrRefundAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The cash mall's orders of member 1 (淘惠街商城订单), opened from the mine tab: the states'
 * tabs and what each row offers.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class RebateShopTest extends OrderTestCase {

    private RebateShopAty orders;

    /**
     * Sets the shared orders field that row and refresh read, so open must run before them;
     * calling it again replaces the screen they act on. Waiting for firstGoods means the first
     * page has arrived, not just that the screen started.
     */
    private void open(int entry, String firstGoods) {
        orders = openFromMine(entry, RebateShopAty.class);
        waitForText(orders, firstGoods);
    }

    /**
     * Button lookups go through this row, so they read that order's button rather than the first
     * matching one on the screen.
     */
    private View row(String goods) {
        return rowOf(root(orders), goods, R.id.list_list_ll);
    }

    /**
     * Starts the list's refresh from code, so the rows are bound again from fresh server data.
     */
    private void refresh() {
        ((SwipeToLoadRecyclerView) orders.findViewById(R.id.swipe)).refresh();
    }

    @Test
    public void guestsAreAskedToLogInFirst() {
        // No login is set up here, so both order entries on the mine tab must lead to the login
        // screen instead of a list.
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_mine);
        // The order entry is clicked only once it exists after switching to the mine tab.
        waitFor(() -> main.findViewById(R.id.mine_bh_orders_tv) != null);
        click(main, R.id.mine_bh_orders_tv);
        next(main, LoginAty.class);
        click(main, R.id.mine_in_refund_tv);
        next(main, LoginAty.class);
    }

    @Test
    public void allOrdersAndEachStateFromTheMineTab() {
        open(R.id.mine_bh_orders_tv, "纯棉磨毛四件套");
        // The all-orders entry passes the mall type "1" as a string extra.
        assertEquals("1", orders.getIntent().getStringExtra("type"));
        // Member 1's seeded orders come back one per state, in this order.
        assertEquals(Arrays.asList("待付款", "待发货", "待收货", "退款中", "已完成", "已取消"), texts(root(orders), R.id.status_tv));
        View unpaid = row("纯棉加厚毛巾3条装");
        assertEquals("取消", shownText(unpaid, R.id.cancel_btn));
        assertEquals("支付", shownText(unpaid, R.id.pay_fbtn));
        // The total is read inside the zongji_ll block, so that block's price_tv is the one
        // checked.
        assertEquals("￥59.80", shownText(unpaid.findViewById(R.id.zongji_ll), R.id.price_tv));
        assertEquals("x2", shownText(unpaid, R.id.num_tv));
        // An empty text is what the test expects for a row that offers no action, here the
        // awaiting-shipment and the refunding rows.
        assertEquals("", shownText(row("纯棉圆领短袖T恤女"), R.id.pay_fbtn));
        assertEquals("确认收货", shownText(row("每日坚果混合装30包"), R.id.pay_fbtn));
        // The countdown is waited for rather than read at once, and only its prefix is checked
        // because the remaining time keeps changing.
        waitFor(() -> shownText(row("每日坚果混合装30包"), R.id.new_down_time_tv).startsWith("倒计时："));
        assertEquals("", shownText(row("云南古树普洱茶饼"), R.id.pay_fbtn));
        assertEquals("去评价", shownText(row("法式复古碎花连衣裙"), R.id.pay_fbtn));
        assertEquals("删除订单", shownText(row("纯棉磨毛四件套"), R.id.pay_fbtn));

        // Each tab reloads the list, so the test waits until only that state's row remains.
        tab(orders, 2);
        waitFor(() -> texts(root(orders), R.id.status_tv).equals(Arrays.asList("待发货")));
        tab(orders, 3);
        waitFor(() -> texts(root(orders), R.id.status_tv).equals(Arrays.asList("待收货")));

        // Opening the done entry replaces orders with a new screen that holds only finished
        // orders.
        open(R.id.mine_bh_done_tv, "丹麦风味黄油曲奇");
        assertEquals(Arrays.asList("已完成"), texts(root(orders), R.id.status_tv));
    }

    @Test
    public void cancelAnUnpaidOrderAfterConfirming() {
        open(R.id.mine_bh_unpaid_tv, "纯棉加厚毛巾3条装");
        click(row("纯棉加厚毛巾3条装").findViewById(R.id.cancel_btn));
        // Cancelling asks first; the order changes only after confirm.
        assertEquals("确认要取消该订单吗？", dialogMessage());
        confirm();
        // With the only unpaid order gone the empty view must carry its message and be shown; the
        // text alone would not prove it is on screen.
        waitFor(() -> "您的待付款订单是空的哦".equals(text(orders, R.id.null_view)) && orders.findViewById(R.id.null_view).isShown());
        // The server's stored status for order 1 becomes "11".
        assertEquals("11", order("1", "status"));
    }

    @Test
    public void payAnUnpaidOrderAtTheCashier() {
        open(R.id.mine_bh_unpaid_tv, "纯棉加厚毛巾3条装");
        click(row("纯棉加厚毛巾3条装").findViewById(R.id.pay_fbtn));
        // Paying opens the cashier for order 1, which shows the order's total and the member's
        // balance.
        PaymentAty cashier = waitForNext(orders, PaymentAty.class);
        assertEquals("1", cashier.getIntent().getStringExtra("order_id"));
        assertEquals("aaa", cashier.getIntent().getStringExtra("aaa"));
        assertEquals("￥59.80", text(cashier, R.id.pay_money));
        assertEquals("100.00", text(cashier, R.id.pay_balance));
    }

    @Test
    public void confirmTheReceiptOfAShippedOrder() {
        open(R.id.mine_bh_unreceive_tv, "每日坚果混合装30包");
        click(row("每日坚果混合装30包").findViewById(R.id.pay_fbtn));
        // Confirming receipt needs no dialog: the click alone empties the awaiting-receipt list,
        // and order 3's stored status becomes "4".
        waitFor(() -> "您的待收货订单是空的哦".equals(text(orders, R.id.null_view)));
        assertEquals("4", order("3", "status"));
    }

    @Test
    public void deleteACancelledOrderAndCommentAFinishedOne() {
        open(R.id.mine_bh_orders_tv, "纯棉磨毛四件套");
        // On the all list the cancelled order's button deletes it after a prompt; the server keeps
        // the order and sets its deleted field to "1".
        click(row("纯棉磨毛四件套").findViewById(R.id.pay_fbtn));
        assertEquals("确认要删除该订单吗？", dialogMessage());
        confirm();
        waitFor(() -> !shows(orders, "纯棉磨毛四件套"));
        assertEquals("1", order("6", "deleted"));

        // The finished order's button opens the comment screen for order 4.
        click(row("法式复古碎花连衣裙").findViewById(R.id.pay_fbtn));
        CommentAty comment = next(orders, CommentAty.class);
        assertEquals("4", comment.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void aShippedOrderTurnedToARefundLosesItsButtons() {
        open(R.id.mine_bh_orders_tv, "纯棉磨毛四件套");
        // The cancelled order is deleted first, so the refreshed list holds five rows, which the
        // status list below expects.
        click(row("纯棉磨毛四件套").findViewById(R.id.pay_fbtn));
        confirm();
        waitFor(() -> !shows(orders, "纯棉磨毛四件套"));
        assertEquals("确认收货", shownText(row("每日坚果混合装30包"), R.id.pay_fbtn));

        // The receipt is refunded from the order's detail; the list, pulled again, reuses its rows.
        tapText(root(orders), "每日坚果混合装30包");
        MineOrderDetaiAty detail = next(orders, MineOrderDetaiAty.class);
        // The detail loads from the server, so the refund button's label is waited for.
        waitFor(() -> "申请退款".equals(text(detail, R.id.complain_btn)));
        click(detail, R.id.complain_btn);
        ComplainOrRefundAty refund = next(detail, ComplainOrRefundAty.class);
        waitForText(refund, "商品质量问题");
        tapText(root(refund), "商品质量问题");
        click(refund, R.id.fbtn);
        // The refund screen finishing is the sign that the request went through.
        waitFor(refund::isFinishing);

        refresh();
        // The shipped order now also reads as refunding, giving two refunding rows.
        waitFor(() -> texts(root(orders), R.id.status_tv).equals(Arrays.asList("待付款", "待发货", "退款中", "退款中", "已完成")));
        // Because rows are reused, the refunded row must also drop the confirm button and
        // countdown it showed before.
        assertEquals("", shownText(row("每日坚果混合装30包"), R.id.pay_fbtn));
        assertEquals("", shownText(row("每日坚果混合装30包"), R.id.new_down_time_tv));
        // Only the unpaid and finished rows keep a button, to pay and to comment.
        assertTrue(texts(root(orders), R.id.pay_fbtn).equals(Arrays.asList("支付", "去评价")));
    }
}
