/*
 * Switches MainAty to the points mall and its category tab. It checks the three top categories,
 * their rows and tiles, and where adverts, tiles and row titles lead. The tab's root view is kept
 * once and read again after each tap. Each click is checked with assertOpened against the expected
 * activity and extra, such as cart_id 412 for the 耳机 tile and 42 for the 生活电器 row.
 */
package com.milatec.baihuisc.ui.classify;

import android.view.View;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.integral.IntegralTestCase;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.integral.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.integral.search.SearchAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The points mall's category tree: the category tab with the mall switch on 积分.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class IntegralClassifyTest extends IntegralTestCase {

    @Test
    public void treeShowsEachTopCategoryWithItsAdvertAndOpensItsGoods() {
        MainAty main = launch(MainAty.class, null);
        // The mall switch is clicked before the category tab, so the tab loads the points tree.
        // Seeing 充电宝 means the first category's tiles are present.
        click(main, R.id.main_mall_integral);
        click(main, R.id.main_tab_classify);
        waitForText(main, "充电宝");
        View tab = root(main);
        assertEquals(Arrays.asList("数码家电", "美妆个护", "运动户外"), texts(tab, R.id.list_bh_classify_left_menu));
        assertEquals(Arrays.asList("手机配件", "生活电器"), texts(tab, R.id.list_bh_classify_right_menu));
        assertEquals(Arrays.asList("充电宝", "耳机", "数据线", "电风扇", "电水壶"), texts(tab, R.id.list_bh_classify_right_item_menu));

        // The advert of 数码家电 opens its shop; a third-level category and a second-level title open their goods.
        click(views(tab, R.id.header_img).get(0));
        assertOpened(main, BusinessDetailAty.class, "shop_id", "1");
        tapText(tab, "耳机");
        assertOpened(main, ClassifyNextAty.class, "cart_id", "412");
        tapText(tab, "生活电器");
        assertOpened(main, ClassifyNextAty.class, "cart_id", "42");

        tapText(tab, "美妆个护");
        waitForText(main, "面膜");
        assertEquals(Arrays.asList("护肤", "洗护"), texts(tab, R.id.list_bh_classify_right_menu));
        // The advert of 美妆个护 leads to a goods page, goods 16, rather than to a shop.
        click(views(tab, R.id.header_img).get(0));
        assertOpened(main, GoodsDetailAty.class, "goods_id", "16");

        // 运动户外 has no advert: no picture above its children.
        tapText(tab, "运动户外");
        waitForText(main, "帐篷");
        // A category without an advert has no header picture at all, rather than a hidden one.
        assertTrue(views(tab, R.id.header_img).isEmpty());

        // The points mall's search button has its own id and opens the points-mall SearchAty.
        click(main, R.id.integral_index_search);
        opened(main, SearchAty.class);
    }
}
