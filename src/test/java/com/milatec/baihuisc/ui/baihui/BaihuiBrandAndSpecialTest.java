/*
 * Exercises the brand page, a special's goods list and the add-to-cart sheet against the local
 * shop server, reading both the screens and the requests the server recorded. Pages are opened
 * through launch with their ids as intent extras, and each test waits for server data before
 * asserting. Collecting is checked through the options-menu icon and the server's collect records,
 * for a member and for a guest who logs in midway. The paging tests call loadMore and refresh
 * directly and count goods-list requests, whose p parameter gives the page asked for.
 */
package com.milatec.baihuisc.ui.baihui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.baihui.addCart.AddCartAty;
import com.milatec.baihuisc.ui.baihui.curious.CuriousAty;
import com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.baihui.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.lar.LoginAty;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import localshop.Request;

import static com.milatec.baihuisc.ui.baihui.MallScreens.collected;
import static com.milatec.baihuisc.ui.baihui.MallScreens.tapTag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The brand page with its collect button, a special and the add-to-cart sheet the
 * brand page opens.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class BaihuiBrandAndSpecialTest extends ShopTestCase {

    /**
     * Goods names from the shop server's data; brand 1 and special 1 list them in this order.
     */
    private static final String DRESS = "法式复古碎花连衣裙";
    private static final String TSHIRT = "纯棉圆领短袖T恤女";
    private static final String SKIRT = "高腰A字百褶半身裙";

    /**
     * Returns only after goods rows are shown and the title is no longer the app's name, so
     * callers can read both the title and the list at once.
     */
    private CuriousAty openBrand(String brandId) {
        CuriousAty brand = launch(CuriousAty.class, new Intent().putExtra("brand_id", brandId));
        // The app's name is the title until the brand's own arrives.
        waitFor(() -> !texts(brand.getWindow().getDecorView(), R.id.list_s_r_name).isEmpty()
                && !brand.getTitle().toString().equals(brand.getString(R.string.app_name)));
        return brand;
    }

    /** The icon of the brand page's collect button. */
    private static int collectIcon(CuriousAty brand) {
        // Called before the icon is read, so that a menu updated after the last reply is seen.
        pass(20);
        // The icon is identified by the drawable resource it was created from, taken from the
        // collect item of the options menu.
        return shadowOf(shadowOf(brand).getOptionsMenu().findItem(R.id.menu_collect).getIcon()).getCreatedFromResId();
    }

    @Test
    public void brandPageShowsTheBrandAndItsGoods() {
        CuriousAty brand = openBrand("1");
        View page = brand.getWindow().getDecorView();
        assertEquals("花语", brand.getTitle().toString());
        assertEquals("花语女装，专注法式浪漫风格的原创设计品牌。", text(brand, R.id.curious_content));
        // Brand 1 has three goods, all on the first page.
        assertEquals(Arrays.asList(DRESS, TSHIRT, SKIRT), texts(page, R.id.list_s_r_name));
        assertEquals("67", texts(page, R.id.list_s_r_rate).get(0));
        TextView about = (TextView) brand.findViewById(R.id.curious_content);
        // Each tap toggles the about text between unlimited lines and two lines.
        click(about);
        assertEquals(Integer.MAX_VALUE, about.getMaxLines());
        click(about);
        assertEquals(2, about.getMaxLines());

        // Paging past the end keeps the list.
        ((SwipeToLoadRecyclerView) brand.findViewById(R.id.swipe_list)).loadMore();
        // loadMore sends the second goods-list request, which must be counted before refreshing.
        waitFor(() -> server.requests("Goods/goodsList").size() == 2);
        ((SwipeToLoadRecyclerView) brand.findViewById(R.id.swipe_list)).refresh();
        waitFor(() -> server.requests("Goods/goodsList").size() == 3);
        // Refresh asks for page 1 again, and the list settles at the same three rows, not six.
        assertEquals("1", server.requests("Goods/goodsList").get(2).param("p"));
        waitFor(() -> texts(page, R.id.list_s_r_name).size() == 3);

        // The second row opens its detail with goods id 2, and the add-cart button on the first
        // row opens the sheet with id 1.
        click(views(page, R.id.list_s_r_content).get(1));
        Intent detail = shadowOf(brand).getNextStartedActivity();
        assertEquals(GoodsDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("goods_id"));
        click(views(page, R.id.list_s_r_add_cart).get(0));
        Intent sheet = shadowOf(brand).getNextStartedActivity();
        assertEquals(AddCartAty.class.getName(), sheet.getComponent().getClassName());
        assertEquals("1", sheet.getStringExtra("goods_id"));
    }

    @Test
    public void collectAndUncollectTheBrand() {
        // Member 1 starts with brand 2 uncollected.
        loginAs("1", "13800000001");
        CuriousAty brand = openBrand("2");
        assertEquals(R.drawable.flag_details_service_collect, collectIcon(brand));
        shadowOf(brand).clickMenuItem(R.id.menu_collect);
        // The server-side collected check and the icon swap are awaited separately.
        waitFor(() -> collected(server, "brand", "2"));
        waitFor(() -> collectIcon(brand) == R.drawable.flag_details_service_collected);
        // is_coll carries the state before each tap: 0 on the first request, which collects, and 1
        // on the second, which uncollects.
        assertEquals("0", server.requests("Goods/doCollect").get(0).param("is_coll"));
        waitFor(() -> server.requests("Goods/doCollect").size() == 1);
        pass(100);
        shadowOf(brand).clickMenuItem(R.id.menu_collect);
        waitFor(() -> !collected(server, "brand", "2"));
        assertEquals("1", server.requests("Goods/doCollect").get(1).param("is_coll"));
        waitFor(() -> collectIcon(brand) == R.drawable.flag_details_service_collect);
    }

    @Test
    public void aGuestIsSentToLogInAndThenCollects() {
        CuriousAty brand = openBrand("2");
        // A guest's brand request sends an empty m_id.
        assertEquals("", server.requests("Goods/brandDetail").get(0).param("m_id"));
        shadowOf(brand).clickMenuItem(R.id.menu_collect);
        // The tap only shows a toast and, after the pause, opens the login screen; no collect
        // request is sent.
        assertEquals("请登陆账号", ShadowToast.getTextOfLatestToast());
        pass(500);
        assertEquals(LoginAty.class.getName(), shadowOf(brand).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests("Goods/doCollect").isEmpty());

        // Logged in on the login screen, back on the same page: the tap collects.
        loginAs("1", "13800000001");
        // The page is never reopened, yet the same menu tap now sends the collect with is_coll 0.
        shadowOf(brand).clickMenuItem(R.id.menu_collect);
        waitFor(() -> collected(server, "brand", "2"));
        assertEquals("0", server.requests("Goods/doCollect").get(0).param("is_coll"));
    }

    @Test
    public void specialShowsItsTitleAndGoods() {
        // Special 1 holds four goods and is opened through its spe_id extra.
        RandomGoAty special = launch(RandomGoAty.class, new Intent().putExtra("spe_id", "1"));
        View page = special.getWindow().getDecorView();
        waitFor(() -> texts(page, R.id.list_random_name).size() == 4);
        assertEquals("夏日穿搭专场", special.getTitle().toString());
        assertEquals(Arrays.asList(DRESS, TSHIRT, SKIRT, "牛津纺修身长袖衬衫男"), texts(page, R.id.list_random_name));
        // Prices keep two decimals; the first row's integral, 12.90, is a tenth of its 129.00
        // price.
        assertEquals(Arrays.asList("129.00", "49.00", "79.00", "99.00"), texts(page, R.id.list_random_price));
        assertEquals("12.90", texts(page, R.id.list_random_integral).get(0));
        // Pictures alternate sides.
        assertEquals(2, views(page, R.id.list_random_img1).size());
        assertEquals(2, views(page, R.id.list_random_img2).size());

        SwipeToLoadRecyclerView list = (SwipeToLoadRecyclerView) special.findViewById(R.id.swipe_list);
        // Unlike on the brand page, the loadMore request's page is checked here: p is 2.
        list.loadMore();
        waitFor(() -> server.requests("Goods/specialGoodsList").size() == 2);
        assertEquals("2", server.requests("Goods/specialGoodsList").get(1).param("p"));
        // Refresh asks for page 1 again, and the list settles back at four rows.
        list.refresh();
        waitFor(() -> server.requests("Goods/specialGoodsList").size() == 3);
        assertEquals("1", server.requests("Goods/specialGoodsList").get(2).param("p"));
        waitFor(() -> texts(page, R.id.list_random_name).size() == 4);

        click(views(page, R.id.list_random_content).get(1));
        Intent detail = shadowOf(special).getNextStartedActivity();
        assertEquals(GoodsDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("goods_id"));
    }

    @Test
    public void addCartSheetAddsTheChosenSpecAndCloses() {
        // Adding from the sheet needs a member; goods 1 shows stock 25 before any spec is chosen.
        loginAs("1", "13800000001");
        AddCartAty sheet = launch(AddCartAty.class, new Intent().putExtra("goods_id", "1"));
        waitFor(() -> "25".equals(text(sheet, R.id.add_goods_has_count)));
        assertEquals(DRESS, text(sheet, R.id.add_goods_name));
        assertEquals("129.00", text(sheet, R.id.add_goods_price));
        // The SKU request carries no m_id at all, even for a member.
        assertNull(server.requests("Goods/getSku").get(0).param("m_id"));
        assertEquals(Arrays.asList("颜色", "尺码"), texts(sheet.getWindow().getDecorView(), R.id.list_goods_detail_spec_name));
        // Only blue is tapped, yet the request below pairs it with size S: ids 102|103 and
        // description 颜色:蓝,尺码:S.
        tapTag(sheet.findViewById(R.id.add_goods_spec_list), "蓝");
        waitFor(() -> "40".equals(text(sheet, R.id.add_goods_has_count)));
        // One tap on plus makes the quantity 2, which is sent as quantity.
        click(sheet, R.id.list_cart_plus);
        click(sheet, R.id.add_goods_to_cart);
        waitForToast("加入购物车成功");
        Request sent = server.requests("cart/addToCart").get(0);
        assertEquals("102|103", sent.param("goods_attr_ids"));
        assertEquals("颜色:蓝,尺码:S", sent.param("goods_attr_desc"));
        assertEquals("2", sent.param("quantity"));
        // The sheet finishes on its own some time after the success toast.
        pass(1000);
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void addCartSheetForGoodsWithoutSpecs() {
        loginAs("1", "13800000001");
        // Goods 7 has no specs, so adding works without choosing one.
        AddCartAty sheet = launch(AddCartAty.class, new Intent().putExtra("goods_id", "7"));
        waitFor(() -> "40".equals(text(sheet, R.id.add_goods_has_count)));
        // The cover is the goods' picture from the server.
        waitFor(() -> !server.requests("System/loadImg/id/618").isEmpty());
        // The cover is the goods' picture from the server.
        waitFor(() -> !server.requests("System/loadImg/id/618").isEmpty());
        click(sheet, R.id.list_cart_plus);
        // The quantity starts at 1, so one plus shows 2.
        assertEquals("2", text(sheet, R.id.list_cart_edit_num));
        click(sheet, R.id.add_goods_to_cart);
        waitForToast("加入购物车成功");
        assertEquals("2", server.requests("cart/addToCart").get(0).param("quantity"));
        // This close view finishes the sheet, as add_goods_close does in the guest test.
        click(sheet, R.id.add_goods_close_view);
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void aGuestAddingFromTheSheetSendsNothing() {
        // No login here, so the add tap must neither send a request nor close the sheet.
        AddCartAty sheet = launch(AddCartAty.class, new Intent().putExtra("goods_id", "1"));
        waitFor(() -> "25".equals(text(sheet, R.id.add_goods_has_count)));
        click(sheet, R.id.add_goods_to_cart);
        pass(200);
        assertTrue(server.requests("cart/addToCart").isEmpty());
        assertFalse(sheet.isFinishing());
        click(sheet, R.id.add_goods_close);
        assertTrue(sheet.isFinishing());
    }
}
