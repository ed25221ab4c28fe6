/*
 * Opens the points mall's list screens directly with extras and checks their rows, sorting,
 * filters, quick add to cart, brand collecting and themes. open builds the intent from key and
 * value pairs. names reads a list's goods names in screen order, so waits can compare against a
 * whole expected list. cartOf and collected read the server's carts and collections arrays to
 * confirm writes. maskShown finds the view laid just under the add-to-cart panel.
 */
package com.milatec.baihuisc.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.integral.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.integral.curious.CuriousAty;
import com.milatec.baihuisc.ui.integral.discount.DiscountAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.integral.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.lar.LoginAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points mall's goods lists: a category, brand or shop category with the quick add to
 * cart of a row, the discount list, a brand's page and a theme.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class IntegralListsTest extends IntegralTestCase {

    private static final String POWER_BANK = "20000毫安快充充电宝";
    private static final String EARPHONES = "蓝牙主动降噪耳机";
    private static final String CABLE = "快充数据线2条装";
    private static final String FAN = "静音落地电风扇";
    private static final String KETTLE = "304不锈钢电水壶";

    private static List<String> names(Activity screen) {
        // list_s_r_name is the name id of a list row, searched over the whole screen.
        return texts(root(screen), R.id.list_s_r_name);
    }

    private static <A extends Activity> A open(Class<A> screen, String... extras) {
        Intent intent = new Intent();
        // Extras come as key, value, key, value. The count must be even, or extras[i + 1] throws
        // ArrayIndexOutOfBoundsException. An empty value is still put, as the whole-shop case
        // below relies on.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(screen, intent);
    }

    /** The member's cart rows of a goods, as "goods_attr_ids x quantity". */
    private List<String> cartOf(String mId, String goodsId) {
        List<String> rows = new ArrayList<>();
        for (JsonElement e : server.data().array("carts")) {
            JsonObject r = e.getAsJsonObject();
            if (mId.equals(r.get("m_id").getAsString()) && goodsId.equals(r.get("goods_id").getAsString())) {
                rows.add(r.get("goods_attr_ids").getAsString() + " x" + r.get("quantity").getAsString());
            }
        }
        return rows;
    }

    private boolean collected(String mId, String type, String id) {
        for (JsonElement e : server.data().array("collections")) {
            // Member, type and target id must all match. The brand test passes type "brand".
            JsonObject c = e.getAsJsonObject();
            if (mId.equals(c.get("m_id").getAsString()) && type.equals(c.get("type").getAsString())
                    && id.equals(c.get("target_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the mask laid over the screen under the add-to-cart panel is shown. */
    private static boolean maskShown(Activity screen) {
        android.view.ViewGroup decor = (android.view.ViewGroup) root(screen);
        View panel = screen.findViewById(R.id.add_cart_content);
        // Climbs from the panel until its ancestor sits directly under the decor. The panel must
        // be inside that decor for the loop to stop there.
        while (panel.getParent() != decor) {
            panel = (View) panel.getParent();
        }
        // The child just before that ancestor in the decor's child order is taken as the mask. If
        // the ancestor is the first child, getChildAt(-1) returns null and isShown throws.
        return decor.getChildAt(decor.indexOfChild(panel) - 1).isShown();
    }

    @Test
    public void categoryGoodsSortSwitchCategoryAndFilter() {
        ClassifyNextAty list = open(ClassifyNextAty.class, "cart_id", "41");
        waitFor(() -> names(list).equals(Arrays.asList(POWER_BANK, EARPHONES, CABLE)));
        assertFalse(list.findViewById(R.id.empty).isShown());
        assertEquals("手机配件", text(list, R.id.classify_next_title));
        // Only the power bank shows an old points price among the three rows.
        assertEquals(Arrays.asList("99.00积分"), texts(root(list), R.id.list_s_r_integral));
        assertEquals(Arrays.asList("79.20", "299.00", "29.90"), texts(root(list), R.id.list_s_r_price));
        click(list, R.id.bh_goods_price_click);
        // The price tab sorts by ascending price: 29.90, 79.20, 299.00 gives cable, power bank,
        // earphones.
        waitFor(() -> names(list).equals(Arrays.asList(CABLE, POWER_BANK, EARPHONES)));

        click(list, R.id.classify_next_title);
        View strip = list.findViewById(R.id.bh_classify_next_tag_list);
        // Tapping the title opens a strip of two categories, and the wait covers its load.
        waitFor(() -> texts(strip, R.id.list_bh_classify_next_content).equals(Arrays.asList("手机配件", "生活电器")));
        tapText(strip, "生活电器");
        // Both the goods and the title must switch to the chosen category before the test goes on.
        waitFor(() -> names(list).equals(Arrays.asList(KETTLE, FAN)) && text(list, R.id.classify_next_title).equals("生活电器"));

        click(list, R.id.search_result_screen);
        // The drawer is slid open and the integral_search_mail option is toggled before sure
        // applies the filter, which leaves only the fan.
        slide(list.findViewById(R.id.search_result_drawer));
        list.findViewById(R.id.integral_search_mail).performClick();
        click(list, R.id.search_result_sure);
        waitFor(() -> names(list).equals(Arrays.asList(FAN)));
        tapText(root(list), FAN);
        assertOpened(list, GoodsDetailAty.class, "goods_id", "23");
    }

    @Test
    public void goodsOfABrandAndOfAShopCategory() {
        ClassifyNextAty brand = open(ClassifyNextAty.class, "brand_id", "6");
        waitFor(() -> names(brand).equals(Arrays.asList("玻尿酸补水保湿面膜", "玻尿酸保湿面霜50克")));
        // A shop with a shop category lists only that category's goods, two of them here.
        ClassifyNextAty shopCategory = open(ClassifyNextAty.class, "shop_id", "1", "shop_goods_cate_id", "1");
        waitFor(() -> names(shopCategory).equals(Arrays.asList(POWER_BANK, CABLE)));
        // An empty shop_goods_cate_id lists the whole shop, three goods.
        ClassifyNextAty wholeShop = open(ClassifyNextAty.class, "shop_id", "3", "shop_goods_cate_id", "");
        waitFor(() -> names(wholeShop).equals(Arrays.asList("轻便透气跑步鞋", "速干运动短袖T恤", "双人户外露营帐篷")));
    }

    @Test
    public void quickAddToCartFromARowWithTheChosenSpec() {
        loginAs("1", "13800000001");
        ClassifyNextAty list = open(ClassifyNextAty.class, "cart_id", "61");
        waitFor(() -> names(list).equals(Arrays.asList("轻便透气跑步鞋", "速干运动短袖T恤")));
        // Index 1 is the T-shirt row. Its cart button opens the add panel on top of this list
        // screen, not on a new screen.
        click(views(root(list), R.id.list_s_r_add_cart).get(1));
        View panel = root(list);
        // The first spec in stock is chosen: 蓝 L, 40 left.
        waitFor(() -> "40".equals(text(list, R.id.add_goods_has_count)));
        assertTrue(maskShown(list));
        assertEquals("速干运动短袖T恤", text(list, R.id.add_goods_name));
        assertEquals("69.00", text(list, R.id.add_goods_price));
        assertEquals("12.00积分", text(list, R.id.in_goods_detail_shipping));
        assertEquals(Arrays.asList("颜色", "尺码"), texts(panel, R.id.list_goods_detail_spec_name));

        tapText(panel, "M");
        // With M the stock is 0, so the count drops to 0 with it and the add button is disabled.
        waitFor(() -> "0".equals(text(list, R.id.add_goods_has_count)));
        assertEquals("0", text(list, R.id.list_cart_edit_num));
        assertFalse(list.findViewById(R.id.add_goods_to_cart).isEnabled());
        tapText(panel, "XL");
        waitFor(() -> "8".equals(text(list, R.id.add_goods_has_count)));
        assertTrue(list.findViewById(R.id.add_goods_to_cart).isEnabled());
        // Moving to a spec that is in stock resets the count to 1, not the 0 it held.
        assertEquals("1", text(list, R.id.list_cart_edit_num));
        click(list, R.id.list_cart_plus);
        assertEquals("2", text(list, R.id.list_cart_edit_num));
        click(list, R.id.add_goods_to_cart);
        waitForToast("加入购物车成功");
        // 2101|2105 are the row's spec ids for blue XL, and the quantity is the 2 from plus.
        assertEquals(Arrays.asList("2101|2105 x2"), cartOf("1", "21"));
        // After a successful add the panel closes, and the mask under it is hidden too.
        assertFalse(maskShown(list));
    }

    @Test
    public void discountGoodsShowTheirPointsAndCashPrices() {
        DiscountAty discount = open(DiscountAty.class);
        waitFor(() -> names(discount).equals(Arrays.asList(POWER_BANK, "玻尿酸补水保湿面膜", "轻便透气跑步鞋")));
        // getTitle returns a CharSequence, hence contentEquals rather than equals.
        assertTrue("天天折扣".contentEquals(discount.getTitle()));
        assertEquals(Arrays.asList("79.20", "41.65", "194.25"), texts(root(discount), R.id.list_s_r_price));
        // Each row shows its points price in list_s_r_price and its cash price in list_s_price:
        // 79.20 and 87.20 for the power bank.
        assertEquals(Arrays.asList("87.20", "50.15", "224.25"), texts(root(discount), R.id.list_s_price));
        assertEquals("￥109.00", texts(root(discount), R.id.list_s_old_price).get(0));
        tapText(root(discount), "轻便透气跑步鞋");
        assertOpened(discount, GoodsDetailAty.class, "goods_id", "20");
    }

    @Test
    public void brandPageShowsItsGoodsAndCollectsTheBrand() {
        CuriousAty guest = open(CuriousAty.class, "brand_id", "6");
        waitFor(() -> "水润肌".contentEquals(guest.getTitle()) && names(guest).size() == 2);
        assertEquals("水润肌，温和补水的日常护肤。", text(guest, R.id.curious_content));
        assertEquals(Arrays.asList("玻尿酸补水保湿面膜", "玻尿酸保湿面霜50克"), names(guest));
        shadowOf(guest).clickMenuItem(R.id.menu_collect);
        waitForToast("请登陆账号");
        pass(500);
        opened(guest, LoginAty.class);

        loginAs("1", "13800000001");
        // Back on the page the guest tapped, the next tap collects.
        shadowOf(guest).clickMenuItem(R.id.menu_collect);
        // collected must find member 1's brand collection for brand 6.
        waitFor(() -> collected("1", "brand", "6"));
        tapText(root(guest), "玻尿酸保湿面霜50克");
        assertOpened(guest, GoodsDetailAty.class, "goods_id", "17");
    }

    @Test
    public void themeShowsItsNameAndGoods() {
        RandomGoAty theme = open(RandomGoAty.class, "spe_id", "3");
        View page = root(theme);
        // Four names mean the theme's goods are bound, so the title is read only after that.
        waitFor(() -> texts(page, R.id.list_random_name).size() == 4);
        assertTrue("数码焕新季".contentEquals(theme.getTitle()));
        assertEquals(Arrays.asList(POWER_BANK, EARPHONES, CABLE, FAN), texts(page, R.id.list_random_name));
        // Here list_s_price holds the cash prices, such as 87.20 for the power bank, the same
        // figure its detail screen shows.
        assertEquals(Arrays.asList("87.20", "329.00", "35.00", "199.00"), texts(page, R.id.list_s_price));
        tapText(page, FAN);
        assertOpened(theme, GoodsDetailAty.class, "goods_id", "23");
    }
}
