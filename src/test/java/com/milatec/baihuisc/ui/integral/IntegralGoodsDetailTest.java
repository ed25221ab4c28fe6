/*
 * Checks the points goods detail screen and the bottom add-to-cart sheet against the server's
 * data. Tests launch GoodsDetailAty or AddCartAty with a goods_id extra and wait for the loaded
 * name. They then tap specs and buttons, and check the screen's texts, the screen it starts, or
 * the server's carts and collections arrays through cartOf and goodsCollected. An action that
 * needs a member is tried first as a guest, expecting the login toast and then LoginAty. It is
 * tried again after loginAs, on a newly launched screen.
 */
package com.milatec.baihuisc.ui.integral;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.allEvaluate.AllEvaluateAty;
import com.milatec.baihuisc.ui.integral.addCart.AddCartAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.integral.curious.CuriousAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.integral.submit.SubmitOrderAty;
import com.milatec.baihuisc.ui.lar.LoginAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A points goods' detail: choosing a spec, adding to the cart, buying now and
 * collecting; and the bottom sheet that adds a goods of the home page to the cart.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class IntegralGoodsDetailTest extends IntegralTestCase {

    /**
     * An empty name means the detail has not been bound yet, so later reads wait until the name
     * arrives.
     */
    private GoodsDetailAty openDetail(String goodsId) {
        GoodsDetailAty detail = launch(GoodsDetailAty.class, new Intent().putExtra("goods_id", goodsId));
        waitFor(() -> !text(detail, R.id.in_goods_detail_name).isEmpty());
        return detail;
    }

    /** The member's cart rows of a goods, as "goods_attr_ids x quantity". */
    private List<String> cartOf(String mId, String goodsId) {
        // Each row reads like "2001|2004 x1": the stored goods_attr_ids as is, then the quantity.
        // Rows keep the order of the server's array. An empty list means the member has none of
        // that goods.
        List<String> rows = new ArrayList<>();
        for (JsonElement e : server.data().array("carts")) {
            JsonObject r = e.getAsJsonObject();
            // Ids are compared as strings, so they must be passed exactly as the server stores
            // them.
            if (mId.equals(r.get("m_id").getAsString()) && goodsId.equals(r.get("goods_id").getAsString())) {
                rows.add(r.get("goods_attr_ids").getAsString() + " x" + r.get("quantity").getAsString());
            }
        }
        return rows;
    }

    private boolean goodsCollected(String mId, String goodsId) {
        for (JsonElement e : server.data().array("collections")) {
            JsonObject c = e.getAsJsonObject();
            // Only collections of type goods count, so a brand collected with the same target id
            // is ignored.
            if (mId.equals(c.get("m_id").getAsString()) && "goods".equals(c.get("type").getAsString())
                    && goodsId.equals(c.get("target_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void detailShowsThePointsPriceActivityShopAndBrandAndChoosesASpec() {
        GoodsDetailAty detail = openDetail("13");
        View page = root(detail);
        assertEquals("20000毫安快充充电宝", text(detail, R.id.in_goods_detail_name));
        // The points price paid now, not the cash price; the cash price beside the old one.
        assertEquals("79.20", text(detail, R.id.in_goods_detail_price));
        assertEquals("99.00积分", text(detail, R.id.in_goods_detail_old_price));
        assertEquals("87.20", text(detail, R.id.list_s_price));
        assertEquals("￥109.00", text(detail, R.id.list_s_old_price));
        assertEquals("55件", text(detail, R.id.in_goods_detail_has_count));
        assertEquals("满￥100.00减￥10.00", text(detail, R.id.in_goods_detail_reduce_icon));
        assertEquals("双向快充，一次充满手机四次", text(detail, R.id.in_goods_detail_reason));
        assertEquals("查看更多评价(2)", text(detail, R.id.goods_detail_evaluate));
        assertEquals("数码优选店", text(detail, R.id.in_goods_detail_busi_name));
        assertEquals(Arrays.asList("颜色"), texts(page, R.id.list_goods_detail_spec_name));
        // With no login the cart badge is hidden. After login, the add-to-cart test reads 8 from
        // it.
        assertFalse(detail.findViewById(R.id.tv_badge).isShown());

        tapText(page, "黑");
        // Choosing black changes the stock from 55 to 25, while the points price stays 79.20 and
        // the count starts at 1.
        waitFor(() -> "25件".equals(text(detail, R.id.in_goods_detail_has_count)));
        assertEquals("79.20", text(detail, R.id.in_goods_detail_price));
        assertEquals("1", text(detail, R.id.in_goods_detail_num));
        click(detail, R.id.in_goods_detail_plus);
        // One tap on plus gives 1 + 1 = 2.
        assertEquals("2", text(detail, R.id.in_goods_detail_num));

        click(detail, R.id.in_goods_detail_params_click);
        // The params panel lists names and values in matching order: 容量 with 20000mAh, 输出 with
        // 22.5W.
        assertEquals(Arrays.asList("容量", "输出"), texts(page, R.id.list_bh_goods_p_name));
        assertEquals(Arrays.asList("20000mAh", "22.5W"), texts(page, R.id.list_bh_goods_p_params));
        click(detail, R.id.goods_detail_curious);
        assertOpened(detail, CuriousAty.class, "brand_id", "5");
        click(detail, R.id.goods_detail_go_shop);
        assertOpened(detail, BusinessDetailAty.class, "shop_id", "1");
        click(detail, R.id.goods_detail_evaluate);
        assertOpened(detail, AllEvaluateAty.class, "goods_id", "13");
        click(detail, R.id.bh_goods_detail_cart);
        // The cart button opens MainAty with flag cart, and the static isIsBaiOrIntegral must be
        // true afterwards.
        assertOpened(detail, MainAty.class, "flag", "cart");
        assertTrue(MainAty.isIsBaiOrIntegral);

        // A spec out of stock: nothing to buy.
        GoodsDetailAty earphones = openDetail("14");
        // White earphones have no stock, so the count falls to 0 along with it.
        tapText(root(earphones), "白");
        waitFor(() -> "0件".equals(text(earphones, R.id.in_goods_detail_has_count)));
        assertFalse(earphones.findViewById(R.id.in_goods_detail_old_price).isShown());
        assertEquals("0", text(earphones, R.id.in_goods_detail_num));
        assertFalse(earphones.findViewById(R.id.in_goods_detail_to_cart).isClickable());
        assertFalse(earphones.findViewById(R.id.in_goods_detail_to_submit).isClickable());
    }

    @Test
    public void goodsTakenOffSaleShowTheEmptyPage() {
        // No name is awaited for goods 18. The empty view is the loaded state, and the bottom bar
        // with its buttons stays hidden.
        GoodsDetailAty detail = launch(GoodsDetailAty.class, new Intent().putExtra("goods_id", "18"));
        waitFor(() -> detail.findViewById(R.id.empty_detail).isShown());
        assertFalse(detail.findViewById(R.id.goods_detail_bottom_lay).isShown());
    }

    @Test
    public void addToCartSendsTheDefaultSpecAndCountsTheCart() {
        GoodsDetailAty guest = openDetail("20");
        click(guest, R.id.in_goods_detail_to_cart);
        waitForToast("请登录账号！！！");
        // The login screen is checked only after pass(500), which follows the toast.
        pass(500);
        opened(guest, LoginAty.class);

        loginAs("1", "13800000001");
        // A new detail screen is opened after loginAs, and its badge shows the member's cart count
        // of 8 before the add.
        GoodsDetailAty detail = openDetail("20");
        waitFor(() -> "8".equals(text(detail, R.id.tv_badge)));
        click(detail, R.id.in_goods_detail_to_cart);
        waitForToast("加入购物车成功");
        waitFor(() -> "9".equals(text(detail, R.id.tv_badge)));
        // No spec was tapped, so the add sends the default spec. The member's rows for goods 20
        // then read 2001|2004 and 2001|2003, one of each.
        assertEquals(Arrays.asList("2001|2004 x1", "2001|2003 x1"), cartOf("1", "20"));
    }

    @Test
    public void buyNowOpensTheOrderWithTheChosenSpecAndCount() {
        GoodsDetailAty guest = openDetail("20");
        click(guest, R.id.in_goods_detail_to_submit);
        waitForToast("请登录账号！！！");
        pass(500);
        opened(guest, LoginAty.class);

        loginAs("1", "13800000001");
        GoodsDetailAty detail = openDetail("20");
        View page = root(detail);
        tapText(page, "白");
        // White leaves 30 in stock, and white with size 42 leaves 12. The plus tap then makes the
        // count 2.
        waitFor(() -> "30件".equals(text(detail, R.id.in_goods_detail_has_count)));
        tapText(page, "42");
        waitFor(() -> "12件".equals(text(detail, R.id.in_goods_detail_has_count)));
        click(detail, R.id.in_goods_detail_plus);
        click(detail, R.id.in_goods_detail_to_submit);
        SubmitOrderAty submit = waitForNext(detail, SubmitOrderAty.class);
        Intent intent = submit.getIntent();
        // The goods id travels under the cart_id key. goods_attr_ids joins the chosen spec ids
        // with a bar, listed in the same order as goods_attr_desc.
        assertEquals("20", intent.getStringExtra("cart_id"));
        assertEquals("2", intent.getStringExtra("num"));
        assertEquals("2002|2005", intent.getStringExtra("goods_attr_ids"));
        assertEquals("颜色:白,尺码:42", intent.getStringExtra("goods_attr_desc"));
    }

    @Test
    public void collectingTheGoodsNeedsALoginAndTogglesIt() {
        GoodsDetailAty guest = openDetail("16");
        click(guest, R.id.in_goods_detail_collect);
        waitForToast("请登录账号！！！");
        pass(500);
        opened(guest, LoginAty.class);

        loginAs("1", "13800000001");
        GoodsDetailAty collected = openDetail("16");
        click(collected, R.id.in_goods_detail_collect);
        // The tap on goods 16 must leave it uncollected for member 1. Goods 17 is collected
        // through the menu button instead.
        waitFor(() -> !goodsCollected("1", "16"));
        GoodsDetailAty other = openDetail("17");
        click(other, R.id.in_goods_detail_menu_collect);
        waitFor(() -> goodsCollected("1", "17"));
    }

    @Test
    public void bottomSheetChoosesASpecAndAddsToTheCart() {
        AddCartAty guest = launch(AddCartAty.class, new Intent().putExtra("goods_id", "24"));
        waitFor(() -> "304不锈钢电水壶".equals(text(guest, R.id.add_goods_name)));
        click(guest, R.id.add_goods_to_cart);
        // A guest's add writes no cart row for member 1.
        assertTrue(cartOf("1", "24").isEmpty());
        click(guest, R.id.add_goods_close);
        assertTrue(guest.isFinishing());

        loginAs("1", "13800000001");
        AddCartAty sheet = launch(AddCartAty.class, new Intent().putExtra("goods_id", "24"));
        View page = root(sheet);
        // The first spec in stock is chosen: 1.5L, 9 left; free of full-cut only, freight paid.
        waitFor(() -> "9".equals(text(sheet, R.id.add_goods_has_count)));
        assertEquals("89.00", text(sheet, R.id.add_goods_price));
        assertEquals("0.00", text(sheet, R.id.in_goods_detail_shipping));
        tapText(page, "1.8L");
        waitFor(() -> "30".equals(text(sheet, R.id.add_goods_has_count)));
        assertEquals("99.00", text(sheet, R.id.add_goods_price));
        // Counting: 1 + 1 + 1 - 1 = 2.
        click(sheet, R.id.list_cart_plus);
        click(sheet, R.id.list_cart_plus);
        click(sheet, R.id.list_cart_reduce);
        assertEquals("2", text(sheet, R.id.list_cart_edit_num));
        click(sheet, R.id.add_goods_to_cart);
        waitForToast("加入购物车成功");
        // 2402 is the row's spec for the chosen 1.8L, and the quantity 2 comes from the count
        // above.
        assertEquals(Arrays.asList("2402 x2"), cartOf("1", "24"));
        // The sheet finishes on its own after pass(1000), following the success toast.
        pass(1000);
        assertTrue(sheet.isFinishing());
    }
}
