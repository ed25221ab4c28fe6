/*
 * Tests member 1's points-mall order list reached from the mine tab. An unpaid checkout spanning
 * two shops appears as one row with both shops' goods and one total, and actions on it reach both
 * orders 7 and 8. Each row's main button depends on the order's state, and the tests follow each
 * button to the screen it starts or the server change it causes. The last test adds six old orders
 * to go past one page and checks that resuming reloads only the first page, without duplicate
 * rows. The orders field holds the screen last opened by open(), which row() reads.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

import android.view.View;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.integral.payment.PaymentAty;
import com.milatec.baihuisc.ui.mine.OrderTestCase;
import com.milatec.baihuisc.ui.mine.comment.CommentAty;
import com.milatec.baihuisc.ui.mine.complainorefund.ComplainOrRefundAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import static org.junit.Assert.assertEquals;

/**
 * The points mall's orders of member 1 (商家商城订单), opened from the mine tab: an unpaid
 * checkout of two shops as one row, the states' tabs, what each row offers, and paging.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class IntegralshopTest extends OrderTestCase {

    private IntegralshopAty orders;

    /**
     * Waiting for the goods keeps later row lookups from running before the list has loaded.
     */
    private void open(int entry, String goods) {
        orders = openFromMine(entry, IntegralshopAty.class);
        waitForText(orders, goods);
    }

    private View row(String goods) {
        return rowOf(root(orders), goods, R.id.list_list_ll);
    }

    @Test
    public void allOrdersWithTheUnpaidCheckoutAsOneRow() {
        open(R.id.mine_in_orders_tv, "双人户外露营帐篷");
        assertEquals(Arrays.asList("待付款", "待付款", "待发货", "退款中", "待收货", "已完成", "已取消"),
                texts(root(orders), R.id.status_tv));
        View checkout = row("快充数据线2条装");
        assertEquals(Arrays.asList("数码优选店", "美丽小铺"), texts(checkout, R.id.sn_tv));
        assertEquals(Arrays.asList("快充数据线2条装", "玻尿酸保湿面霜50克"), texts(checkout, R.id.goods_name_tv));
        // The one total, 176.90, covers both shops' goods, and the cashier below shows the same
        // amount.
        assertEquals("￥176.90", label(checkout, R.id.price_tv));
        assertEquals("取消", label(checkout, R.id.cancel_btn));
        assertEquals(Arrays.asList("支付", "申请退款", "确认收货", "去评价", "删除订单"), texts(root(orders), R.id.pay_fbtn));
        assertEquals("", label(row("玻尿酸补水保湿面膜"), R.id.pay_fbtn));

        // Tapping the second shop's goods opens order 8's detail, so each goods in the combined
        // row still leads to its own order; the flag names the list that opened it.
        tapText(root(orders), "玻尿酸保湿面霜50克");
        MineOrderDetaiAty detail = next(orders, MineOrderDetaiAty.class);
        assertEquals("8", detail.getIntent().getStringExtra("order_id"));
        assertEquals("IntegralshopAty", detail.getIntent().getStringExtra("flag"));

        open(R.id.mine_in_unship_tv, "速干运动短袖T恤");
        // The unshipped tab holds only the one order waiting for shipment.
        assertEquals(Arrays.asList("待发货"), texts(root(orders), R.id.status_tv));
    }

    @Test
    public void cancelTheUnpaidCheckout() {
        open(R.id.mine_in_unpaid_tv, "快充数据线2条装");
        click(own(row("快充数据线2条装"), R.id.cancel_btn));
        // Cancelling asks for confirmation first; confirming cancels both orders of the checkout
        // and empties the unpaid tab.
        assertEquals("确认要取消该订单吗？", dialogMessage());
        confirm();
        waitFor(() -> "您的待付款订单是空的哦".equals(text(orders, R.id.null_view)));
        assertEquals("11", order("7", "status"));
        assertEquals("11", order("8", "status"));
    }

    @Test
    public void payTheUnpaidCheckoutAtTheCashier() {
        open(R.id.mine_in_unpaid_tv, "快充数据线2条装");
        click(own(row("快充数据线2条装"), R.id.pay_fbtn));
        // Paying the checkout opens the cashier for order 7 with the combined total, showing 50.00
        // and 100.00 in its points and balance fields.
        PaymentAty cashier = waitForNext(orders, PaymentAty.class);
        assertEquals("7", cashier.getIntent().getStringExtra("order_id"));
        assertEquals("￥176.90", text(cashier, R.id.pay_money));
        assertEquals("50.00", text(cashier, R.id.pay_integral));
        assertEquals("100.00", text(cashier, R.id.pay_balance));
    }

    @Test
    public void refundConfirmDeleteAndComment() {
        open(R.id.mine_in_orders_tv, "双人户外露营帐篷");
        click(own(row("速干运动短袖T恤"), R.id.pay_fbtn));
        ComplainOrRefundAty refund = next(orders, ComplainOrRefundAty.class);
        // The waiting-for-shipment order's button opens the refund screen in type 1 for order 9.
        assertEquals("1", refund.getIntent().getStringExtra("type"));
        assertEquals("9", refund.getIntent().getStringExtra("order_id"));

        click(own(row("20000毫安快充充电宝"), R.id.pay_fbtn));
        // Confirming receipt needs no dialog; the row's button turns to the comment label and
        // order 10's status to 4.
        waitFor(() -> "去评价".equals(label(row("20000毫安快充充电宝"), R.id.pay_fbtn)));
        assertEquals("4", order("10", "status"));

        // Deleting the finished order asks for confirmation, after which its row leaves the list.
        click(own(row("双人户外露营帐篷"), R.id.pay_fbtn));
        confirm();
        waitFor(() -> !shows(orders, "双人户外露营帐篷"));

        click(own(row("304不锈钢电水壶"), R.id.pay_fbtn));
        // The kettle row's button opens the comment screen for order 11.
        assertEquals("11", next(orders, CommentAty.class).getIntent().getStringExtra("order_id"));
    }

    @Test
    public void aShippedOrderTurnedToARefundLosesItsButtons() {
        open(R.id.mine_in_orders_tv, "双人户外露营帐篷");
        // The tent's order is deleted first, as in the test above, and the charger's row still
        // offers confirm-receipt afterwards.
        click(own(row("双人户外露营帐篷"), R.id.pay_fbtn));
        confirm();
        waitFor(() -> !shows(orders, "双人户外露营帐篷"));
        assertEquals("确认收货", label(row("20000毫安快充充电宝"), R.id.pay_fbtn));

        // The parcel is refunded from the order's detail; the list, pulled again, reuses its rows.
        tapText(root(orders), "20000毫安快充充电宝");
        MineOrderDetaiAty detail = next(orders, MineOrderDetaiAty.class);
        waitFor(() -> "申请退款".equals(text(detail, R.id.cancel_order_tv)));
        click(detail, R.id.cancel_order_tv);
        ComplainOrRefundAty refund = next(detail, ComplainOrRefundAty.class);
        waitForText(refund, "商品质量问题");
        tapText(root(refund), "商品质量问题");
        click(refund, R.id.fbtn);
        waitFor(refund::isFinishing);

        ((SwipeToLoadRecyclerView) orders.findViewById(R.id.swipe)).refresh();
        // After the refresh the charger's order shows as refunding; its button and time text must
        // be blank, not left over from the confirm-receipt state its row held before.
        waitFor(() -> "退款中".equals(label(row("20000毫安快充充电宝"), R.id.status_tv)));
        assertEquals("", label(row("20000毫安快充充电宝"), R.id.pay_fbtn));
        assertEquals("", label(row("20000毫安快充充电宝"), R.id.new_down_time_tv));
        // The confirm-receipt button is gone, and the others keep their order.
        assertEquals(Arrays.asList("支付", "申请退款", "去评价"), texts(root(orders), R.id.pay_fbtn));
    }

    @Test
    public void comingBackAfterLoadingMoreShowsTheFirstPageOnce() {
        // The six old orders, among them 旧订单4 and 旧订单6, push the list past one page: eleven rows
        // come first, and loading more brings the count to thirteen with 旧订单6 on the second page.
        addOrders("11", 6, "旧订单");
        MainAty main = openMineTab();
        click(main, R.id.mine_in_orders_tv);
        // The controller is taken for the started screen so it can be paused and resumed.
        ActivityController<IntegralshopAty> controller = nextController(main, IntegralshopAty.class);
        orders = controller.get();
        waitFor(() -> texts(root(orders), R.id.status_tv).size() == 11);
        ((SwipeToLoadRecyclerView) orders.findViewById(R.id.swipe)).loadMore();
        waitForText(orders, "旧订单6");
        assertEquals(13, texts(root(orders), R.id.status_tv).size());

        controller.pause().resume();
        // Resuming reloads from the first page, so the second page's 旧订单6 disappears; settle lets
        // pending work finish before counting.
        waitFor(() -> !shows(orders, "旧订单6"));
        settle();
        assertEquals(11, texts(root(orders), R.id.status_tv).size());
        // 旧订单4, on the first page, must appear exactly once, so the reload replaced the rows
        // rather than adding the first page again.
        assertEquals(1, texts(root(orders), R.id.goods_name_tv).stream().filter("旧订单4"::equals).count());
    }
}
