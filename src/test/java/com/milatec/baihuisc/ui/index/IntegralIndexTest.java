/*
 * Switches MainAty to the points mall and checks the points home. It covers what the banner, icon
 * grid, discount strip, shop list and hot categories show, and where taps on them lead. It also
 * checks that a pull-down refresh reads the server again. Every test enters through openHome,
 * which taps the mall switch and then waits for a shop name, so later lookups run against a loaded
 * home. Each tap is followed by one check of the screen it started, in the same order.
 */
package com.milatec.baihuisc.ui.index;

import android.view.View;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.integral.IntegralTestCase;
import com.milatec.baihuisc.ui.integral.addCart.AddCartAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.integral.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.integral.discount.DiscountAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.integral.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.integral.search.SearchAty;
import com.milatec.baihuisc.ui.integral.searchResult.SearchResultAty;
import com.milatec.frame.config.Settings;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import static org.junit.Assert.assertEquals;

/**
 * The points mall's home page, chosen with the main screen's mall switch.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class IntegralIndexTest extends IntegralTestCase {

    /**
     * The goods named first both in the discount strip and among the shops' goods rows.
     */
    private static final String POWER_BANK = "20000毫安快充充电宝";

    private MainAty openHome() {
        MainAty main = launch(MainAty.class, null);
        // MainAty opens on the cash mall, as the cash home tests show, and this tap selects the
        // points mall.
        click(main, R.id.main_mall_integral);
        // The awaited text is the last name in the shop list, so the home is loaded down to its
        // footer.
        waitForText(main, "居家电器馆");
        return main;
    }

    private static View page(ConvenientBanner banner, int position) {
        // Setting the current item without smooth scrolling first makes the tapped page the one
        // the pager shows. Positions 0 to 3 exist.
        banner.getViewPager().setCurrentItem(position, false);
        return (View) banner.getViewPager().getAdapter().instantiateItem(banner.getViewPager(), position);
    }

    @Test
    public void homeShowsNavigationDiscountsShopsAndHotCategories() {
        MainAty main = openHome();
        assertEquals(4, ((ConvenientBanner) main.findViewById(R.id.integral_index_banner)).getViewPager().getAdapter().getCount());
        assertEquals(Arrays.asList("手机配件", "生活电器", "护肤", "洗护", "运动服饰", "户外装备", "声动", "水润肌", "面膜", "数码优选"),
                visibleTexts(main.findViewById(R.id.in_index_nav_list)));
        // The discount strip: the points price paid now, the cash price, both old prices struck.
        View strip = main.findViewById(R.id.integral_index_header_list);
        assertEquals(Arrays.asList(POWER_BANK, "玻尿酸补水保湿面膜", "轻便透气跑步鞋"), texts(strip, R.id.list_in_list_name));
        // For the power bank the strip shows 79.20 points now against 99.00 before, and 87.20 cash
        // against ￥109.00 before.
        assertEquals(Arrays.asList("79.20", "41.65", "194.25"), texts(strip, R.id.list_in_list_integral));
        assertEquals("99.00佣金", texts(strip, R.id.list_in_list_old_integral).get(0));
        assertEquals("87.20", texts(strip, R.id.list_in_list_price).get(0));
        assertEquals("￥109.00", texts(strip, R.id.list_in_list_old_price).get(0));
        // The shops with their goods: a discounted one shows its old points price, others none.
        View shops = main.findViewById(R.id.footer_integral_index_business);
        assertEquals(Arrays.asList("数码优选店", "美丽小铺", "动力运动旗舰店", "居家电器馆"), texts(shops, R.id.list_in_busi_name));
        assertEquals(Arrays.asList(POWER_BANK, "蓝牙主动降噪耳机", "快充数据线2条装"),
                texts(shops, R.id.list_in_list_goods_name).subList(0, 3));
        assertEquals(Arrays.asList("79.20", "299.00", "29.90"), texts(shops, R.id.list_in_list_goods_integral).subList(0, 3));
        assertEquals(Arrays.asList("99.00积分", "49.00积分", "259.00积分"), texts(shops, R.id.list_in_list_goods_old_integral));
        assertEquals("87.20", texts(shops, R.id.list_in_list_goods_price).get(0));
        View hot = main.findViewById(R.id.footer_integral_index_recommend);
        assertEquals(Arrays.asList("手机配件", "美妆个护", "运动服饰"), texts(hot, R.id.list_bh_hot_name));
        assertEquals("充电宝、耳机、数据线，出门必备", texts(hot, R.id.list_bh_hot_content).get(0));
    }

    @Test
    public void bannerNavigationSectionsAndRowsFollowTheirJumpRules() {
        MainAty main = openHome();
        View home = root(main);
        ConvenientBanner banner = (ConvenientBanner) main.findViewById(R.id.integral_index_banner);
        click(page(banner, 0));
        assertOpened(main, RandomGoAty.class, "spe_id", "3");
        click(page(banner, 2));
        assertOpened(main, MyWebAty.class, "url", Settings.apiUrl + "Page/show/id/1");

        // Captions pick different rules: a category by cart_id, a brand by brand_id, a search by
        // keywords, and a shop by shop_id.
        tapText(home, "手机配件");
        assertOpened(main, ClassifyNextAty.class, "cart_id", "41");
        tapText(home, "声动");
        assertOpened(main, ClassifyNextAty.class, "brand_id", "5");
        tapText(home, "面膜");
        assertOpened(main, SearchResultAty.class, "keywords", "面膜");
        tapText(home, "数码优选");
        assertOpened(main, BusinessDetailAty.class, "shop_id", "1");

        click(views(home, R.id.in_index_one).get(0));
        assertOpened(main, RandomGoAty.class, "spe_id", "4");
        click(views(home, R.id.in_index_one_three1).get(0));
        assertOpened(main, GoodsDetailAty.class, "goods_id", "14");
        click(views(home, R.id.in_index_two_two1).get(0));
        assertOpened(main, SearchResultAty.class, "keywords", "充电宝");

        // The search is confined to the strip view, so a row elsewhere with the same name is not
        // tapped.
        tapText(main.findViewById(R.id.integral_index_header_list), "轻便透气跑步鞋");
        assertOpened(main, GoodsDetailAty.class, "goods_id", "20");
        click(views(home, R.id.in_index_list_busi_cover).get(1));
        assertOpened(main, BusinessDetailAty.class, "shop_id", "2");
        click(views(home, R.id.list_in_list_goods_content).get(1));
        assertOpened(main, GoodsDetailAty.class, "goods_id", "14");
        // The cart button of the first shop goods row opens AddCartAty for goods 13.
        click(views(home, R.id.list_in_list_to_cart).get(0));
        assertOpened(main, AddCartAty.class, "goods_id", "13");
        // Index 2 is the third hot category, whose more link names category 61.
        click(views(home, R.id.list_bh_hot_more).get(2));
        assertOpened(main, ClassifyNextAty.class, "cart_id", "61");
        click(views(main.findViewById(R.id.footer_integral_index_recommend), R.id.list_in_list_hot_cover).get(0));
        assertOpened(main, GoodsDetailAty.class, "goods_id", "13");

        // These two taps check only the target screen, without an extra.
        click(main, R.id.integral_index_discount_more);
        opened(main, DiscountAty.class);
        click(main, R.id.integral_index_search);
        opened(main, SearchAty.class);
    }

    @Test
    public void pullingDownShowsWhatTheServerHasNow() {
        MainAty main = openHome();
        // The server's data is edited after the first load and then the list is refreshed. The new
        // name can only appear if the refresh builds the page from a fresh response.
        server.data().byId("shops", "4").addProperty("name", "居家电器城");
        ((SwipeToLoadRecyclerView) main.findViewById(R.id.integral_index_list)).refresh();
        waitForText(main, "居家电器城");
    }
}
