/*
 * Drives the cart tab of MainAty under Robolectric as member 1 and checks both what it shows and
 * what the test server stores. openCart sets the static mall switch, logs in, launches MainAty and
 * opens the cart tab. It then waits for a goods name that only that mall holds, so later lookups
 * see loaded rows. All helpers share main. row and tap find a goods row by its name and click a
 * view inside it, and quantityOnServer reads the server's carts array directly so the app's
 * changes can be compared with the stored data.
 */
package com.milatec.baihuisc.ui.cart;

import android.content.Intent;
import android.view.View;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.searchResult.SearchResultAty;
import com.milatec.baihuisc.ui.baihui.submit.SubmitOrderAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.mine.OrderTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab of member 1: both malls' carts with their totals and banner, quantities, ticks,
 * deleting, and going on to the checkout.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class CartTest extends OrderTestCase {

    /**
     * Set by openCart and read by row, tap and every assertion, so openCart must run first in each
     * test.
     */
    private MainAty main;

    /** Opens the cart tab, on the cash mall (or the points mall) tab. */
    private void openCart(boolean points) {
        // The mall switch is a static field shared across tests, so it is set here before MainAty
        // is launched.
        MainAty.isIsBaiOrIntegral = points;
        loginAs("1", "13800000001");
        main = launch(MainAty.class, null);
        click(main, R.id.main_tab_cart);
        // Seeing this goods means the cart's answer has arrived; settle then lets any further
        // loading finish before rows are read.
        waitForText(main, points ? "快充数据线2条装" : "青花陶瓷餐具16件套");
        settle();
    }

    /**
     * The row is looked up again on every call instead of being kept, so a refreshed list is
     * always the one read.
     */
    private View row(String goods) {
        return rowOf(root(main), goods, R.id.list_cart_content);
    }

    private void tap(String goods, int id) {
        click(row(goods).findViewById(id));
    }

    /**
     * Scans while holding the server data's lock, so the scan cannot interleave with the server's
     * own changes. Returns the quantity of the entry with that cart_id, such as "2" after the plus
     * on cart 2.
     */
    private String quantityOnServer(String cartId) {
        synchronized (server.data()) {
            for (int i = 0; i < server.data().array("carts").size(); i++) {
                if (cartId.equals(server.data().array("carts").get(i).getAsJsonObject().get("cart_id").getAsString())) {
                    return server.data().array("carts").get(i).getAsJsonObject().get("quantity").getAsString();
                }
            }
        }
        // A missing id is reported as the sentinel "deleted", which the delete tests wait for.
        return "deleted";
    }

    @Test
    public void eachMallShowsItsRowsTotalsAndBanner() {
        openCart(false);
        assertEquals(Arrays.asList("冰丝九分休闲裤男", "青花陶瓷餐具16件套", "法式复古碎花连衣裙"),
                texts(root(main), R.id.list_bh_cart_name));
        assertEquals("颜色:红,尺码:M", shownText(row("法式复古碎花连衣裙"), R.id.list_bh_cart_spec));
        assertEquals("2", shownText(row("法式复古碎花连衣裙"), R.id.list_cart_num));
        // The off-sale row has no tick and no quantity buttons, only its delete icon.
        assertEquals(1, views(row("冰丝九分休闲裤男"), R.id.list_cart_delete).size());
        assertEquals(0, views(row("冰丝九分休闲裤男"), R.id.list_cart_sel).size());
        assertEquals(1, views(root(main), R.id.header_img).size());
        assertEquals("结算(0)", text(main, R.id.cart_settlement));

        // Ticking all selects only the two on-sale rows: 258.00 for two dresses plus 128.00 for
        // the tableware gives 386.00. The points shown are a tenth of that, 38.60.
        click(main, R.id.cart_all);
        waitFor(() -> "￥386.00".equals(text(main, R.id.cart_all_amount)));
        assertEquals("38.60", text(main, R.id.cart_all_integral));
        assertEquals("结算(2)", text(main, R.id.cart_settlement));

        // The points-mall cart groups its rows under shop names.
        click(main, R.id.cart_integral_title);
        waitForText(main, "快充数据线2条装");
        assertEquals(Arrays.asList("动力运动旗舰店", "美丽小铺", "数码优选店"), texts(root(main), R.id.list_in_cart_busi_name));
        assertEquals("￥75.65", shownText(row("玻尿酸补水保湿面膜"), R.id.list_bh_cart_m_price));
        // With all four points-mall rows ticked, the total is 514.45.
        click(main, R.id.cart_all);
        waitFor(() -> "￥514.45".equals(text(main, R.id.cart_in_all_amount)));
        assertEquals("结算(4)", text(main, R.id.cart_settlement));
    }

    @Test
    public void changingAQuantityUpdatesTheCartAndTheTotal() {
        synchronized (server.data()) {
            // The dress in red M has 12 left; the cart holds them all.
            server.data().array("carts").get(0).getAsJsonObject().addProperty("quantity", "12");
        }
        openCart(false);
        // The quantity is already at the 12 in stock, so the plus leaves it at 12.
        tap("法式复古碎花连衣裙", R.id.list_bh_cart_plus);
        assertEquals("12", shownText(row("法式复古碎花连衣裙"), R.id.list_cart_num));

        // Ticking first makes the total follow the quantity: 128.00 for one set, then 256.00 after
        // the plus.
        tap("青花陶瓷餐具16件套", R.id.list_cart_sel);
        waitFor(() -> "￥128.00".equals(text(main, R.id.cart_all_amount)));
        tap("青花陶瓷餐具16件套", R.id.list_bh_cart_plus);
        // The total is asked for once the server holds the new quantity.
        waitFor(() -> "￥256.00".equals(text(main, R.id.cart_all_amount)));
        assertEquals("2", shownText(row("青花陶瓷餐具16件套"), R.id.list_cart_num));
        assertEquals("2", quantityOnServer("2"));
        // The badge on the cart tab is refreshed after the quantity change as well.
        waitFor(() -> "23".equals(text(main, R.id.main_cart_num)));

        click(main, R.id.cart_integral_title);
        waitForText(main, "快充数据线2条装");
        tap("快充数据线2条装", R.id.list_cart_sel);
        // The ticked cable row costs 89.70, which is 3 × 29.90. Reduce takes off one piece, giving
        // 59.80, and the server keeps quantity 2.
        waitFor(() -> "￥89.70".equals(text(main, R.id.cart_in_all_amount)));
        tap("快充数据线2条装", R.id.list_bh_cart_reduce);
        waitFor(() -> "￥59.80".equals(text(main, R.id.cart_in_all_amount)));
        assertEquals("2", quantityOnServer("5"));
    }

    @Test
    public void tickRowsShopsAndAll() {
        openCart(false);
        // The dress alone gives 258.00 and one item to settle. The all tick then toggles,
        // selecting both on-sale rows and then none.
        tap("法式复古碎花连衣裙", R.id.list_cart_sel);
        waitFor(() -> "￥258.00".equals(text(main, R.id.cart_all_amount)));
        assertEquals("结算(1)", text(main, R.id.cart_settlement));
        click(main, R.id.cart_all);
        waitFor(() -> "￥386.00".equals(text(main, R.id.cart_all_amount)));
        click(main, R.id.cart_all);
        waitFor(() -> "￥0.00".equals(text(main, R.id.cart_all_amount)));
        assertEquals("结算(0)", text(main, R.id.cart_settlement));

        click(main, R.id.cart_integral_title);
        waitForText(main, "快充数据线2条装");
        // Tapping a shop name ticks all of that shop's goods at once, here totalling 168.90 over
        // two rows.
        tapText(root(main), "数码优选店");
        waitFor(() -> "￥168.90".equals(text(main, R.id.cart_in_all_amount)));
        assertEquals("结算(2)", text(main, R.id.cart_settlement));
    }

    @Test
    public void deleteAnOffSaleRowARowAtOneAndTheTickedRowsInEditMode() {
        openCart(false);
        // The off-sale row goes at once, without a question.
        tap("冰丝九分休闲裤男", R.id.list_cart_delete);
        waitFor(() -> !shows(main, "冰丝九分休闲裤男"));
        // Waits until the server no longer holds cart 3, not only until the row is gone from the
        // screen.
        waitFor(() -> "deleted".equals(quantityOnServer("3")));

        // "−" at one asks first.
        tap("青花陶瓷餐具16件套", R.id.list_bh_cart_reduce);
        assertEquals("确定从购物车删除该商品", dialogMessage());
        confirm();
        waitFor(() -> !shows(main, "青花陶瓷餐具16件套"));
        waitFor(() -> "deleted".equals(quantityOnServer("2")));

        // In edit mode the button deletes the ticked rows; the last one leaves the cart empty.
        click(main, R.id.cart_edit);
        assertEquals("完成", text(main, R.id.cart_edit));
        waitFor(() -> "删除".equals(text(main, R.id.cart_settlement)));
        // The cart is loaded again for the edit mode.
        settle();
        // Nothing ticked: nothing to delete.
        click(main, R.id.cart_settlement);
        assertEquals(false, dialog().isShowing());
        tap("法式复古碎花连衣裙", R.id.list_cart_sel);
        click(main, R.id.cart_settlement);
        confirm();
        // The dress was the last row after the two earlier deletes, so the empty view appears.
        waitFor(() -> main.findViewById(R.id.cart_empty).isShown());
        waitFor(() -> "deleted".equals(quantityOnServer("1")));
    }

    @Test
    public void deletingTheLastGoodsOfOneShopKeepsTheOthers() {
        openCart(true);
        // The running shoes are the only goods of 动力运动旗舰店, so confirming the delete removes that
        // whole shop group.
        tap("轻便透气跑步鞋", R.id.list_bh_cart_reduce);
        confirm();
        waitFor(() -> !shows(main, "动力运动旗舰店"));
        // Other shops remain, so the cart is not shown empty.
        assertEquals(Arrays.asList("美丽小铺", "数码优选店"), texts(root(main), R.id.list_in_cart_busi_name));
        assertEquals(true, main.findViewById(R.id.cart_settle_content).isShown());
        assertEquals(false, main.findViewById(R.id.cart_empty).isShown());
        waitFor(() -> "deleted".equals(quantityOnServer("8")));
    }

    @Test
    public void theBannerOpensWhatItPromotes() {
        openCart(false);
        click(main.findViewById(R.id.header_img));
        // The banner's intent is only inspected and not launched, so the test stays on the cart.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultAty.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙", search.getStringExtra("keywords"));

        click(main, R.id.cart_integral_title);
        waitForText(main, "快充数据线2条装");
        // Lets the points banner load before it is clicked, so the click uses the points mall's
        // target.
        settle();
        click(main.findViewById(R.id.header_img));
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessDetailAty.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("shop_id"));
    }

    @Test
    public void settleTheTickedRows() {
        openCart(false);
        click(main, R.id.cart_settlement);
        // With nothing ticked, pressing settle starts no activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        tap("青花陶瓷餐具16件套", R.id.list_cart_sel);
        tap("法式复古碎花连衣裙", R.id.list_cart_sel);
        click(main, R.id.cart_settlement);
        SubmitOrderAty submit = next(main, SubmitOrderAty.class);
        // The cart ids are passed comma-joined, here cart 2 (the tableware) and then cart 1 (the
        // dress).
        assertEquals("2,1", submit.getIntent().getStringExtra("cart_id"));
        // The submit page shows the same 386 total with one decimal, where the cart showed two.
        waitFor(() -> "￥386.0".equals(text(submit, R.id.bh_submit_payment_amount)));
    }
}
