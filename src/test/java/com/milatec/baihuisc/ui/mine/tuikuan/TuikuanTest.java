/*
 * Covers member 1's refund list on the mine tab for both the cash mall and the points mall. It
 * checks each row's state, order number or shop, price unit and buttons, then acts through row
 * buttons, the complaint and refund screen and the order detail. Results are checked against the
 * server's stored order data through order and refundField. One test edits that data before the
 * list opens to reach the refused state, and another seeds extra refunds to test paging.
 */
package com.milatec.baihuisc.ui.mine.tuikuan;

import android.view.View;

import com.google.gson.JsonObject;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.OrderTestCase;
import com.milatec.baihuisc.ui.mine.complainorefund.ComplainOrRefundAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import static org.junit.Assert.assertEquals;

/**
 * The refunds of member 1 (退款/售后 of each mall on the mine tab): withdrawing, complaining,
 * asking again after the shop refused, the refund's detail, and paging.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class TuikuanTest extends OrderTestCase {

    /**
     * Set by open, and row reads through it, so open must come first.
     */
    private TuikuanAty refunds;

    private void open(int entry, String goods) {
        refunds = openFromMine(entry, TuikuanAty.class);
        waitForText(refunds, goods);
    }

    /**
     * Scopes button lookups to one refund's row.
     */
    private View row(String goods) {
        return rowOf(root(refunds), goods, R.id.list_list_ll);
    }

    @Test
    public void withdrawACashMallRefundAfterConfirming() {
        open(R.id.mine_bh_refund_tv, "云南古树普洱茶饼");
        // The cash mall entry passes mall_type "1".
        assertEquals("1", refunds.getIntent().getStringExtra("mall_type"));
        View refund = row("云南古树普洱茶饼");
        assertEquals("退款中", label(refund, R.id.status_tv));
        // Cash mall rows show the order number in sn_tv; points mall rows show the shop name there
        // instead.
        assertEquals("订单编号:" + order("5", "order_sn"), label(refund, R.id.sn_tv));
        assertEquals("￥128.00", shownText(refund, R.id.goods_price_tv));
        // This cash mall refund offers no complaint button.
        assertEquals("", label(refund, R.id.cancel_btn));
        waitFor(() -> label(row("云南古树普洱茶饼"), R.id.new_down_time_tv).startsWith("倒计时："));

        // Withdrawing asks for confirmation; afterwards the row leaves the list and order 5's
        // stored status becomes "2".
        click(own(refund, R.id.pay_fbtn));
        assertEquals("您确定要取消退款吗？", dialogMessage());
        confirm();
        waitFor(() -> !shows(refunds, "云南古树普洱茶饼"));
        assertEquals("2", order("5", "status"));
    }

    @Test
    public void complainAboutAPointsMallRefundAndWithdrawItFromItsDetail() {
        open(R.id.mine_in_refund_tv, "玻尿酸补水保湿面膜");
        View refund = row("玻尿酸补水保湿面膜");
        assertEquals("美丽小铺", label(refund, R.id.sn_tv));
        // Points mall prices carry the points unit instead of a currency sign.
        assertEquals("41.65积分", shownText(refund, R.id.goods_price_tv));
        assertEquals("投诉", label(refund, R.id.cancel_btn));
        click(own(refund, R.id.cancel_btn));
        ComplainOrRefundAty complain = next(refunds, ComplainOrRefundAty.class);
        // The complaint opens the refund screen with type "2" for order 12; asking again after a
        // refusal uses type "1".
        assertEquals("2", complain.getIntent().getStringExtra("type"));
        assertEquals("12", complain.getIntent().getStringExtra("order_id"));

        tapText(root(refunds), "玻尿酸补水保湿面膜");
        MineOrderDetaiAty detail = next(refunds, MineOrderDetaiAty.class);
        // The detail shows the refunding state once it has loaded from the server.
        waitFor(() -> "退款中".equals(text(detail, R.id.order_state_tv)));
        assertEquals("取消申请", text(detail, R.id.pay_tv));
        // Cancelling the request from the detail returns order 12 to status "3", and the button
        // turns into confirm receipt.
        click(detail, R.id.pay_tv);
        waitFor(() -> "待收货".equals(text(detail, R.id.order_state_tv)));
        assertEquals("3", order("12", "status"));
        assertEquals("确认收货", text(detail, R.id.pay_tv));
    }

    @Test
    public void askAgainAfterTheShopRefused() {
        // Holding server.data()'s monitor keeps this edit from interleaving with other code that
        // locks the same object; order 12's refund is marked refused, with a reason, before the
        // list loads.
        synchronized (server.data()) {
            for (int i = 0; i < server.data().array("orders").size(); i++) {
                JsonObject o = server.data().array("orders").get(i).getAsJsonObject();
                if ("12".equals(o.get("order_id").getAsString())) {
                    o.getAsJsonObject("refund").addProperty("shop_attitude", "2");
                    o.getAsJsonObject("refund").addProperty("refuse_reason", "商品已发出");
                }
            }
        }
        // Opening after the edit makes the very first load show the refusal.
        open(R.id.mine_in_refund_tv, "玻尿酸补水保湿面膜");
        View refund = row("玻尿酸补水保湿面膜");
        assertEquals("商家拒绝退款", label(refund, R.id.status_tv));
        assertEquals("继续申请", label(refund, R.id.pay_fbtn));
        click(own(refund, R.id.pay_fbtn));
        ComplainOrRefundAty again = next(refunds, ComplainOrRefundAty.class);
        assertEquals("1", again.getIntent().getStringExtra("type"));
        assertEquals("12", again.getIntent().getStringExtra("order_id"));

        waitForText(again, "商品质量问题");
        tapText(root(again), "商品质量问题");
        click(again, R.id.fbtn);
        waitFor(again::isFinishing);
        // The new request resets shop_attitude to "0".
        assertEquals("0", refundField("12", "shop_attitude"));
    }

    @Test
    public void loadingMoreAddsTheNextPageAndDoneRefundsOfferNothing() {
        // Ten extra refunds fill the first page of ten, so one row spills onto the second page.
        addOrders("12", 10, "旧退款");
        open(R.id.mine_in_refund_tv, "玻尿酸补水保湿面膜");
        assertEquals(10, texts(root(refunds), R.id.status_tv).size());
        ((SwipeToLoadRecyclerView) refunds.findViewById(R.id.swipe)).loadMore();
        waitForText(refunds, "旧退款10");
        assertEquals(11, texts(root(refunds), R.id.status_tv).size());
        // The original refund appears once after paging, so the second page repeats no row.
        assertEquals(1, texts(root(refunds), R.id.goods_name_tv).stream().filter("玻尿酸补水保湿面膜"::equals).count());
        // The old refunds were granted by the server when their time ran out.
        assertEquals("退款成功", label(row("旧退款10"), R.id.status_tv));
        // Only the refund still in progress offers a button; the ten granted ones show none.
        assertEquals(Arrays.asList("取消申请"), texts(root(refunds), R.id.pay_fbtn));
    }
}
