/*
 * Robolectric tests that drive the goods list screen (ClassifyNextAty) against a local server
 * whose seeded data they can extend and whose received requests they read back. Each test calls
 * open with a category or brand extra, then polls until the shown row names settle, because loads
 * finish asynchronously. Pickers the screen starts for a result are launched by hand. picker
 * consumes the pending request and keeps its intent in lastAsked, and answer hands the finished
 * picker's result back on that same intent, so the two always run in pairs, picker first.
 * Assertions read the parameters of the server's latest request through last, and the stored cart
 * through inCart.
 */
package com.milatec.baihuisc.ui.baihui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.baihui.brand.BrandAty;
import com.milatec.baihuisc.ui.baihui.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.baihui.searchStyle.SearchStyleAty;
import com.milatec.baihuisc.ui.screenClassify.ScreenClassifyAty;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import localshop.Request;

import static com.milatec.baihuisc.ui.baihui.MallScreens.inCart;
import static com.milatec.baihuisc.ui.baihui.MallScreens.last;
import static com.milatec.baihuisc.ui.baihui.MallScreens.openDrawer;
import static com.milatec.baihuisc.ui.baihui.MallScreens.tapTag;
import static com.milatec.baihuisc.ui.baihui.MallScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods of a category or brand, its filter drawer with the brand, category and
 * attribute pickers and the price range, and the quick add-to-cart panel of a row.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class BaihuiGoodsListTest extends ShopTestCase {

    /**
     * Names of the seed goods as the rows show them; row lists are compared against these exactly
     * and in display order.
     */
    private static final String DRESS = "法式复古碎花连衣裙";
    private static final String TSHIRT = "纯棉圆领短袖T恤女";
    private static final String SKIRT = "高腰A字百褶半身裙";
    private static final String SHIRT = "牛津纺修身长袖衬衫男";

    /**
     * Set by open; names, picker and answer all read it, so open must run first in every test.
     */
    private ClassifyNextAty list;

    /**
     * The tests pass "cart_id" with a category id or "brand_id" with a brand id as the single
     * extra.
     */
    private ClassifyNextAty open(String key, String value) {
        list = launch(ClassifyNextAty.class, new Intent().putExtra(key, value));
        return list;
    }

    /**
     * Reads from the whole window so every row the recycler has laid out is included, in on-screen
     * order.
     */
    private List<String> names() {
        return texts(list.getWindow().getDecorView(), R.id.list_s_r_name);
    }

    private void waitForNames(String... names) {
        // Keeps polling until the list is exactly these names in this order; extra, missing or
        // reordered rows keep it waiting.
        waitFor(() -> names().equals(Arrays.asList(names)));
    }

    /**
     * Twelve more dresses in the dress category without specs, "碎花连衣裙1号" (1 sold, 101.00) to
     * "…12号" (12 sold, 112.00): all cheaper than the seed dress (129.00) and selling less.
     */
    private void addDresses() {
        // Changes the server's data in place, so it must run before open for the first load to
        // include the copies; element 0 is the seed dress.
        JsonArray goods = server.data().array("goods");
        JsonObject dress = goods.get(0).getAsJsonObject();
        for (int i = 1; i <= 12; i++) {
            JsonObject copy = dress.deepCopy();
            copy.remove("specs");
            copy.remove("skus");
            // For i = 12 the copy gets id "112", name "碎花连衣裙12号", sales "12" and price "112.00".
            copy.addProperty("id", String.valueOf(100 + i));
            copy.addProperty("name", "碎花连衣裙" + i + "号");
            copy.addProperty("sales", String.valueOf(i));
            copy.addProperty("price", (100 + i) + ".00");
            copy.addProperty("stock", "10");
            goods.add(copy);
        }
    }

    /** The picker the screen asked for last. */
    private Intent lastAsked;

    /** Starts the picker the screen asked for, as the system would. */
    private <A extends Activity> A picker(Class<A> cls) {
        // Consumes the screen's pending request, so each tap that opens a picker is matched by
        // exactly one call here; the intent is kept so answer can return the result against it.
        lastAsked = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), lastAsked.getComponent().getClassName());
        // Launching with the screen's own intent gives the picker the extras the screen set, such
        // as "sel".
        return launch(cls, lastAsked);
    }

    /** Hands the closed picker's answer back to the screen. */
    private void answer(Activity picker) {
        // Only a picker that has finished itself has a result code and intent worth handing back.
        assertTrue(picker.isFinishing());
        shadowOf(list).receiveResult(lastAsked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private <A extends Activity> A openPicker(int button, Class<A> cls) {
        click(list, button);
        return picker(cls);
    }

    @Test
    public void categoryListPagesSortsAndSwitchesCategory() {
        addDresses();
        open("cart_id", "111");
        // Category 111 now holds the seed dress plus twelve copies, 13 goods, so the first page
        // stops at 10 rows and loading more adds the last 3.
        waitFor(() -> names().size() == 10);
        assertFalse(list.findViewById(R.id.empty).isShown());
        assertEquals("连衣裙", text(list, R.id.classify_next_title));
        assertEquals(DRESS, names().get(0));
        assertEquals("129.00", texts(list.getWindow().getDecorView(), R.id.list_s_r_price).get(0));
        // 12.90 is a tenth of 129.00 here, as 13.90 is of 139.00 in the add-to-cart panel below.
        assertEquals("12.90", texts(list.getWindow().getDecorView(), R.id.list_s_r_integral).get(0));
        assertEquals("356", texts(list.getWindow().getDecorView(), R.id.list_s_r_sales).get(0));
        assertEquals("67%", texts(list.getWindow().getDecorView(), R.id.list_s_r_rate).get(0));

        ((SwipeToLoadRecyclerView) list.findViewById(R.id.search_result_list)).loadMore();
        waitFor(() -> names().size() == 13);
        // A new sort after paging starts again from page 1.
        click(list, R.id.bh_goods_sales_click);
        // Sales descending puts DRESS (356 sold) first and the 12-sold copy second; only 10 rows
        // show because page 1 was reloaded.
        waitFor(() -> names().size() == 10 && names().get(1).equals("碎花连衣裙12号"));
        assertEquals("1", last(server, "Goods/goodsList").param("sort"));
        assertEquals("1", last(server, "Goods/goodsList").param("p"));
        TextView sales = (TextView) list.findViewById(R.id.bh_goods_sales_click);
        // The chosen sort label turns pink and goes back to grey once another sort is chosen, as
        // checked below.
        assertEquals(Color.parseColor("#fa4b9b"), sales.getCurrentTextColor());
        click(list, R.id.bh_goods_price_click);
        // The first price tap sends sort 3, cheapest first, so the 101.00 copy leads.
        waitFor(() -> "碎花连衣裙1号".equals(names().get(0)));
        assertEquals("3", last(server, "Goods/goodsList").param("sort"));
        click(list, R.id.bh_goods_price_click);
        // A second price tap sends sort 4, dearest first: the dress at 129.00, then the copy at
        // 112.00.
        waitFor(() -> DRESS.equals(names().get(0)) && "碎花连衣裙12号".equals(names().get(1)));
        assertEquals("4", last(server, "Goods/goodsList").param("sort"));
        assertEquals(Color.parseColor("#656565"), sales.getCurrentTextColor());

        // The title opens the row of sibling categories; a tag lists that category.
        click(list, R.id.classify_next_title);
        assertEquals(Arrays.asList("连衣裙", "T恤", "半身裙"), texts(list.getWindow().getDecorView(), R.id.list_bh_classify_next_content));
        // Index 1 of the sibling row is "T恤", which reloads the list with that category and
        // retitles the screen.
        click(views(list.getWindow().getDecorView(), R.id.list_bh_classify_next_content).get(1));
        waitForNames(TSHIRT);
        waitFor(() -> "T恤".equals(text(list, R.id.classify_next_title)));

        // After search_result_change the same single row is still listed, and its content1 area
        // opens goods detail.
        click(list, R.id.search_result_change);
        waitForNames(TSHIRT);
        click(views(list.getWindow().getDecorView(), R.id.list_s_r_content1).get(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailAty.class.getName(), detail.getComponent().getClassName());
        // The T恤 goods is sent to detail with id "2".
        assertEquals("2", detail.getStringExtra("goods_id"));
    }

    @Test
    public void brandListSortsWithoutACategory() {
        open("brand_id", "1");
        waitForNames(DRESS, TSHIRT, SKIRT);
        // A null parameter means the request carried no category at all, not an empty one.
        assertNull(last(server, "Goods/goodsList").param("goods_cate_id"));
        click(list, R.id.bh_goods_price_click);
        // Price ascending across brand 1 puts the dress, at 129.00, last.
        waitForNames(TSHIRT, SKIRT, DRESS);
        // The brand id is sent again with every sort.
        assertEquals("1", last(server, "Goods/goodsList").param("brand_id"));
    }

    @Test
    public void drawerFiltersByAttributePriceBrandAndCategory() {
        // Category 11 lists all three seed goods, and its filter drawer offers two attributes,
        // colour and size.
        open("cart_id", "11");
        waitForNames(DRESS, TSHIRT, SKIRT);
        View decor = list.getWindow().getDecorView();
        openDrawer(list);
        waitFor(() -> texts(decor, R.id.list_s_menu).equals(Arrays.asList("颜色", "尺码")));

        // Colour: only blue.
        click(views(decor, R.id.list_s_menu_click).get(0));
        SearchStyleAty colours = picker(SearchStyleAty.class);
        assertEquals("选择颜色", colours.getTitle().toString());
        View boxes = colours.getWindow().getDecorView();
        assertEquals(Arrays.asList("全部", "红", "蓝", "白", "黑", "卡其"), texts(boxes, R.id.list_s_style_name));
        // Index 0 is "全部", so index 2 ticks "蓝" alone.
        click(views(boxes, R.id.list_s_style_name).get(2));
        shadowOf(colours).clickMenuItem(R.id.menu_sure);
        answer(colours);
        assertEquals("蓝", texts(decor, R.id.list_s_menu_content).get(0));
        type(list, R.id.bh_goods_min_price, "50");
        type(list, R.id.bh_goods_max_price, "200");
        click(list, R.id.search_result_sure);
        waitForNames(DRESS);
        // The colour choice is sent as "1-蓝"; the size choice in the next test is sent as "2-全部".
        assertEquals("1-蓝", last(server, "Goods/goodsList").param("filter_attr"));
        // With prices 50 to 200 and blue, only the dress remains.
        assertEquals("50", last(server, "Goods/goodsList").param("price_min"));

        // Brand and category pickers.
        BrandAty brands = openPicker(R.id.search_result_brand_click, BrandAty.class);
        // Six brands are listed when the brand picker is opened from a category list.
        waitFor(() -> texts(brands.getWindow().getDecorView(), R.id.list_brand).size() == 6);
        assertEquals("选择品牌", brands.getTitle().toString());
        click(withText(brands.getWindow().getDecorView(), "型男部落"));
        answer(brands);
        assertEquals("型男部落", text(list, R.id.bh_goods_brand));
        ScreenClassifyAty types = openPicker(R.id.search_record_type_click, ScreenClassifyAty.class);
        View tree = types.getWindow().getDecorView();
        waitFor(() -> withText(tree, "服饰鞋包") != null);
        // Higher tree levels expand through the text's parent row; the leaf is picked by tapping
        // its text.
        click((View) withText(tree, "服饰鞋包").getParent());
        waitFor(() -> withText(tree, "男装") != null);
        click((View) withText(tree, "男装").getParent());
        waitFor(() -> withText(tree, "衬衫") != null);
        click(withText(tree, "衬衫"));
        answer(types);
        assertEquals("衬衫", text(list, R.id.bh_goods_type));
        click(list, R.id.search_result_sure);
        waitForNames(SHIRT);
        assertEquals("2", last(server, "Goods/goodsList").param("brand_id"));
        // The picked category 121 replaces the screen's own category 11 in the request, leaving
        // only the shirt.
        assertEquals("121", last(server, "Goods/goodsList").param("goods_cate_id"));

        // Reset clears the filters and keeps the category.
        click(list, R.id.search_result_clear);
        // Reset first asks for confirmation, and only the positive button clears the filters.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After reset the filter parameters are sent as empty strings rather than left out, as
        // brand_id below shows.
        waitFor(() -> "".equals(last(server, "Goods/goodsList").param("filter_attr")));
        assertEquals("全部", text(list, R.id.bh_goods_brand));
        assertEquals("", text(list, R.id.bh_goods_type));
        assertEquals("", text(list, R.id.bh_goods_min_price));
        assertEquals("", last(server, "Goods/goodsList").param("brand_id"));
        // The shirt is still the only row even though the category label is now empty.
        waitForNames(SHIRT);
    }

    @Test
    public void attributePickerKeepsTheChoiceAndSelectsAll() {
        open("cart_id", "11");
        waitForNames(DRESS, TSHIRT, SKIRT);
        View decor = list.getWindow().getDecorView();
        openDrawer(list);
        waitFor(() -> texts(decor, R.id.list_s_menu).size() == 2);
        click(views(decor, R.id.list_s_menu_click).get(1));
        SearchStyleAty sizes = picker(SearchStyleAty.class);
        // The medium value is ticked before the small one, yet the label below reads "S,M", so
        // values are joined in list order, not tap order.
        click(views(sizes.getWindow().getDecorView(), R.id.list_s_style_name).get(2));
        click(views(sizes.getWindow().getDecorView(), R.id.list_s_style_name).get(1));
        shadowOf(sizes).clickMenuItem(R.id.menu_sure);
        answer(sizes);
        assertEquals("S,M", texts(decor, R.id.list_s_menu_content).get(1));

        // Opened again, the picker shows the choice; ticking every value ticks "全部" too.
        click(views(decor, R.id.list_s_menu_click).get(1));
        SearchStyleAty again = picker(SearchStyleAty.class);
        // The previous choice goes to the picker in the "sel" extra, which it uses to pre-tick its
        // boxes.
        assertEquals("S,M", lastAsked.getStringExtra("sel"));
        List<View> boxes = views(again.getWindow().getDecorView(), R.id.list_s_style_name);
        assertFalse(((CheckBox) boxes.get(0)).isChecked());
        assertTrue(((CheckBox) boxes.get(1)).isChecked());
        assertTrue(((CheckBox) boxes.get(2)).isChecked());
        // Ticking the one value left makes every value ticked, and "全部" ticks itself.
        click(boxes.get(3));
        waitFor(() -> ((CheckBox) views(again.getWindow().getDecorView(), R.id.list_s_style_name).get(0)).isChecked());
        shadowOf(again).clickMenuItem(R.id.menu_sure);
        answer(again);
        assertEquals("全部", texts(decor, R.id.list_s_menu_content).get(1));
        click(list, R.id.search_result_sure);
        // "全部" is still sent as a size filter ("2-全部"), and all three goods stay listed.
        waitFor(() -> "2-全部".equals(last(server, "Goods/goodsList").param("filter_attr")));
        waitForNames(DRESS, TSHIRT, SKIRT);
    }

    @Test
    public void quickAddToCartSendsOneSpecSlotPerGroup() {
        // Adding to the cart needs a logged-in member; here member 1, whose cart inCart inspects.
        loginAs("1", "13800000001");
        open("cart_id", "111");
        waitForNames(DRESS);
        click(list.findViewById(R.id.list_s_r_add_cart));
        // The default SKU (red, S) is priced at once.
        waitFor(() -> "25".equals(text(list, R.id.add_goods_has_count)));
        assertEquals(DRESS, text(list, R.id.add_goods_name));
        assertEquals("129.00", text(list, R.id.add_goods_price));
        assertEquals("12.90", text(list, R.id.add_goods_integral));
        assertTrue(list.findViewById(R.id.add_goods_to_cart).isShown());

        // Red in L is sold out.
        tapTag(list.findViewById(R.id.add_goods_spec_list), "L");
        // With red kept, the size tag alone switches the SKU to red L, whose stock is 0; the
        // quantity drops to 0 and the add button is disabled.
        waitFor(() -> "0".equals(text(list, R.id.add_goods_has_count)));
        assertEquals("0", text(list, R.id.list_cart_edit_num));
        assertFalse(list.findViewById(R.id.add_goods_to_cart).isEnabled());
        click(list.findViewById(R.id.add_goods_to_cart));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        // Blue with L still chosen is in stock: 18 pieces at 139.00.
        tapTag(list.findViewById(R.id.add_goods_spec_list), "蓝");
        waitFor(() -> "18".equals(text(list, R.id.add_goods_has_count)));
        assertEquals("139.00", text(list, R.id.add_goods_price));
        assertEquals("13.90", text(list, R.id.add_goods_integral));
        // The quantity starts at 1, so two pluses make 3 and one minus brings it back to 2.
        click(list, R.id.list_cart_plus);
        click(list, R.id.list_cart_plus);
        assertEquals("3", text(list, R.id.list_cart_edit_num));
        click(list, R.id.list_cart_reduce);
        assertEquals("2", text(list, R.id.list_cart_edit_num));
        click(list.findViewById(R.id.add_goods_to_cart));
        waitForToast("加入购物车成功");
        Request sent = server.requests("cart/addToCart").get(0);
        // One attribute id per spec group, colour then size, joined with "|"; the description
        // pairs each group name with its value.
        assertEquals("102|105", sent.param("goods_attr_ids"));
        assertEquals("颜色:蓝,尺码:L", sent.param("goods_attr_desc"));
        assertEquals("2", sent.param("quantity"));
        // Checks that the server stored the row for member 1, goods "1", in that spec and
        // quantity.
        assertTrue(inCart(server, "1", "102|105", "2"));
        // The panel has closed: back now leaves the screen.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void guestIsAskedToLogInBeforeAdding() {
        open("cart_id", "111");
        waitForNames(DRESS);
        click(list.findViewById(R.id.list_s_r_add_cart));
        // The panel opens and prices the default SKU for a guest too; only adding is refused.
        waitFor(() -> "25".equals(text(list, R.id.add_goods_has_count)));
        click(list.findViewById(R.id.add_goods_to_cart));
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("cart/addToCart").isEmpty());
        // The first back press closes the open panel, and only the second leaves the screen.
        list.onBackPressed();
        assertFalse(list.isFinishing());
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
