/*
 * Checks a points-mall shop's detail screen against the test server's data: its header, hot goods,
 * homepage sections, categories, the add-to-cart panel and the collect button. One test edits the
 * server data before the launch to see which goods, sections and categories the page then leaves
 * out. The collect test follows a guest through the login prompt and then reads the server's
 * collections array to see the record added and removed. openShop and shopCollected are the shared
 * steps: one waits for a loaded page, the other inspects server state.
 */
package com.milatec.baihuisc.ui.integral;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.integral.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.lar.LoginAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A points-mall shop's page: its hot goods, sections and categories, and collecting it.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class IntegralShopTest extends IntegralTestCase {

    /**
     * Launches the shop screen and waits until its hot list shows three names, so callers start on
     * a loaded page; a shop with another number of hot goods would never meet this condition.
     */
    private BusinessDetailAty openShop(String shopId) {
        BusinessDetailAty shop = launch(BusinessDetailAty.class, new Intent().putExtra("shop_id", shopId));
        waitFor(() -> texts(root(shop), R.id.list_shop_hot_name).size() == 3);
        return shop;
    }

    /**
     * Scans the server's collections for a shop record of that member and shop; ids are compared
     * as strings, so an id stored as a JSON number such as 1 still matches "1" through
     * getAsString.
     */
    private boolean shopCollected(String mId, String shopId) {
        for (JsonElement e : server.data().array("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (mId.equals(c.get("m_id").getAsString()) && "shop".equals(c.get("type").getAsString())
                    && shopId.equals(c.get("target_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void shopShowsItsHotGoodsSectionsAndCategories() {
        BusinessDetailAty shop = openShop("1");
        View page = root(shop);
        assertEquals("数码优选店", text(shop, R.id.in_business_d_name));
        // The collect count comes from the shop's data with a suffix, 326 here.
        assertEquals("326人收藏", text(shop, R.id.in_business_d_collect_times));
        // Best sellers first; a discounted one shows its old points and cash prices.
        assertEquals(Arrays.asList("快充数据线2条装", "20000毫安快充充电宝", "蓝牙主动降噪耳机"), texts(page, R.id.list_shop_hot_name));
        assertEquals(Arrays.asList("29.90佣金", "99.00佣金", "299.00佣金"), texts(page, R.id.list_shop_hot_price));
        assertEquals(Arrays.asList("99.00佣金"), texts(page, R.id.list_shop_hot_old_price));
        assertEquals(Arrays.asList("￥35.00", "￥87.20", "￥329.00"), texts(page, R.id.list_shop_price));
        // The homepage section shows a single goods.
        assertEquals(Arrays.asList("20000毫安快充充电宝"),
                texts(shop.findViewById(R.id.integral_business_list), R.id.list_in_list_goods_name));

        tapText(shop.findViewById(R.id.integral_business_hot_list), "快充数据线2条装");
        assertOpened(shop, GoodsDetailAty.class, "goods_id", "15");
        // A section goods' cart button opens the add-to-cart panel over the page.
        click(views(shop.findViewById(R.id.integral_business_list), R.id.list_in_list_to_cart).get(0));
        waitFor(() -> "20000毫安快充充电宝".equals(text(shop, R.id.add_goods_name)));
        click(shop, R.id.add_goods_close);

        // The classify entry opens a menu of the shop's categories; choosing one opens the
        // category screen with that category id and this shop's id.
        click(shop, R.id.business_detail_classify_click);
        View menu = shop.findViewById(R.id.business_detail_classify_menu);
        waitFor(() -> texts(menu, R.id.list_shop_classify).equals(Arrays.asList("充电设备", "音频设备")));
        tapText(menu, "音频设备");
        Intent category = opened(shop, ClassifyNextAty.class);
        assertEquals("2", category.getStringExtra("shop_goods_cate_id"));
        assertEquals("1", category.getStringExtra("shop_id"));
        click(shop, R.id.business_detail_classify_click);
        // The all-goods entry opens the same category screen with an empty category id, meaning
        // every category of the shop.
        click(shop, R.id.business_detail_all_goods_click);
        Intent all = opened(shop, ClassifyNextAty.class);
        assertEquals("", all.getStringExtra("shop_goods_cate_id"));
        assertEquals("1", all.getStringExtra("shop_id"));
    }

    /** What the shop's office takes off its page: a hot sale, a hidden section, a disabled category. */
    @Test
    public void theOfficeDecidesWhatThePageShows() {
        // Before launching, the test removes goods 14's shop_hot activity, hides section 1 through
        // status_by_shop and disables category 2, so each of the page's three lists should lose
        // one part.
        server.data().byId("goods", "14").getAsJsonObject("activity").remove("shop_hot");
        server.data().byId("shop_homepage_sections", "1").addProperty("status_by_shop", "0");
        server.data().byId("shop_categories", "2").addProperty("status", "0");
        BusinessDetailAty shop = launch(BusinessDetailAty.class, new Intent().putExtra("shop_id", "1"));
        // Goods 14 drops out of the hot list, leaving two names.
        waitFor(() -> texts(root(shop), R.id.list_shop_hot_name).equals(Arrays.asList("快充数据线2条装", "20000毫安快充充电宝")));
        // With its section hidden, the section list shows no goods.
        assertEquals(0, texts(shop.findViewById(R.id.integral_business_list), R.id.list_in_list_goods_name).size());
        click(shop, R.id.business_detail_classify_click);
        waitFor(() -> texts(shop.findViewById(R.id.business_detail_classify_menu), R.id.list_shop_classify).equals(Arrays.asList("充电设备")));
    }

    @Test
    public void collectingTheShopNeedsALoginAndTogglesIt() {
        // A guest tapping collect is told to log in and, after the toast's 500 ms, sent to the
        // login screen.
        BusinessDetailAty guest = openShop("1");
        click(guest, R.id.in_business_d_collect);
        waitForToast("请登录账号！！！");
        pass(500);
        opened(guest, LoginAty.class);

        // Logging in does not reopen the page, so the next tap comes from the page loaded as a
        // guest.
        loginAs("1", "13800000001");
        // Back on the page the guest tapped, the next tap collects.
        click(guest, R.id.in_business_d_collect);
        waitFor(() -> !server.requests("Goods/doCollect").isEmpty());
        // That page's first collect request carries is_coll 0.
        assertEquals("0", server.requests("Goods/doCollect").get(0).param("is_coll"));
        // A freshly loaded page knows the member's state: its first tap removes the collection and
        // the shop's count reads 325, the next tap adds the record back.
        BusinessDetailAty shop = openShop("1");
        click(shop, R.id.in_business_d_collect);
        waitFor(() -> !shopCollected("1", "1"));
        assertEquals("325", server.data().byId("shops", "1").get("collected_times").getAsString());
        click(shop, R.id.in_business_d_collect);
        waitFor(() -> shopCollected("1", "1"));
        assertTrue(shopCollected("1", "1"));
        // The record is tied to this shop only.
        assertFalse(shopCollected("1", "2"));
    }
}
