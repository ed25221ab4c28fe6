/*
 * Drives the cash mall's home inside MainAty and checks what it renders and where each tap leads.
 * Every test starts with openHome, which stores the launched screen in main. The helpers then look
 * up views in main's window and tap them. After each tap, opened pulls the next started intent
 * from Robolectric's shadow and compares its target class and one string extra, so taps and checks
 * must alternate in order. Views are matched by id across the whole decor view, against the
 * answers of the shop server.
 */
package com.milatec.baihuisc.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.baihui.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.baihui.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.baihui.search.SearchAty;
import com.milatec.baihuisc.ui.baihui.searchResult.SearchResultAty;
import com.milatec.frame.config.Settings;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cash mall's home page and the jump rules of its adverts, icons, sections and specials, against the seed home of the local shop server.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class BaihuiHomeTest extends ShopTestCase {

    /**
     * Set only by openHome, and every helper reads it, so calling any helper before openHome
     * throws NullPointerException.
     */
    private MainAty main;

    /**
     * Looked up again on each call, so it follows whatever screen main currently holds.
     */
    private View decor() {
        return main.getWindow().getDecorView();
    }

    private void openHome() {
        main = launch(MainAty.class, null);
        // Ten goods names is the count the home yields across both specials, so reaching it means
        // the goods rows are bound, not merely the banner.
        waitFor(() -> texts(decor(), R.id.list_bh_index_list_name).size() == 10);
    }

    /** The screen the last tap started, with the one extra it must carry. */
    private void opened(Class<? extends Activity> screen, String key, String value) {
        // getNextStartedActivity removes the intent it returns, so each call checks the oldest
        // start not yet consumed. When nothing was started it returns null, and the next line
        // throws NullPointerException rather than failing an assertion.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    /** Taps the navigation icon with that caption. */
    private void tapNav(String caption) {
        // find returns the first shown TextView whose text equals the caption, searching depth
        // first under the icon grid. The click goes to that TextView's parent, the cell. If no
        // caption matches, cell is null and the parent lookup throws.
        View cell = find(main.findViewById(R.id.bh_index_header_nav), caption);
        click((View) cell.getParent());
    }

    private static View find(View root, String text) {
        // Hidden TextViews are passed over, so a caption inside a gone or invisible view never
        // matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in index order and the first hit returns at once, so an
            // earlier duplicate wins over a later one.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with that id (each section row holds every layout's views). */
    private void tap(int id) {
        // views returns every view with the id under the decor, and get(0) takes the first. It
        // throws IndexOutOfBoundsException when none exists.
        click(views(decor(), id).get(0));
    }

    /** Taps the banner page of that advert. */
    private void tapAdvert(int position) {
        ConvenientBanner banner = (ConvenientBanner) main.findViewById(R.id.bh_index_banner);
        // instantiateItem asks the banner's pager adapter for the page at that position, and the
        // result is cast to a View and clicked. The pager's current page is left unchanged.
        // Positions 0 to 2 cover the three adverts counted in the first test.
        click((View) banner.getViewPager().getAdapter().instantiateItem(banner.getViewPager(), position));
    }

    @Test
    public void homeShowsBannerIconsSectionsAndSpecials() {
        openHome();
        ConvenientBanner banner = (ConvenientBanner) main.findViewById(R.id.bh_index_banner);
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        assertEquals(Arrays.asList("女装", "男装", "厨房", "家纺", "零食", "茶饮", "花语", "坚果铺子", "连衣裙", "敬请期待"),
                visibleTexts(main.findViewById(R.id.bh_index_header_nav)));
        // One section of each layout: one picture, one big and three, two by two.
        assertEquals(1, views(decor(), R.id.list_bh_one).size());
        assertEquals(1, views(decor(), R.id.list_bh_one_three).size());
        assertEquals(1, views(decor(), R.id.list_bh_two_two).size());
        // Two specials; the off-sale trousers are left out, and a special shows six goods at most.
        assertEquals(2, views(decor(), R.id.list_bh_index_theme_cover).size());
        assertEquals(Arrays.asList("法式复古碎花连衣裙", "纯棉圆领短袖T恤女", "高腰A字百褶半身裙", "牛津纺修身长袖衬衫男",
                "麦饭石不粘炒锅", "青花陶瓷餐具16件套", "纯棉磨毛四件套", "纯棉加厚毛巾3条装", "每日坚果混合装30包", "丹麦风味黄油曲奇"),
                texts(decor(), R.id.list_bh_index_list_name));
        assertEquals("129.00", texts(decor(), R.id.list_bh_index_list_price).get(0));
        assertEquals("12.90", texts(decor(), R.id.list_bh_index_list_integral).get(0));
        // "More" closes each special's row.
        assertEquals(2, views(decor(), R.id.list_bh_index_list_more).size());

        // Pulling down reloads the page.
        ((SwipeToLoadRecyclerView) main.findViewById(R.id.bh_index_list)).refresh();
        // Two requests are the first load plus the one the refresh sent.
        waitFor(() -> server.requests("Index/index").size() == 2);
        // get(1) is the refresh's request, which must still ask for the cash mall with mall_type
        // 1.
        assertEquals("1", server.requests("Index/index").get(1).param("mall_type"));
        // After the reload the same ten names must be bound again.
        waitFor(() -> texts(decor(), R.id.list_bh_index_list_name).size() == 10);
    }

    @Test
    public void eachTargetRuleOpensItsScreen() {
        openHome();
        // Adverts 0, 1 and 2 each use a different target rule: a special, a goods, and a web page
        // built from Settings.apiUrl.
        tapAdvert(0);
        opened(RandomGoAty.class, "spe_id", "1");
        tapAdvert(1);
        opened(GoodsDetailAty.class, "goods_id", "1");
        tapAdvert(2);
        opened(MyWebAty.class, "url", Settings.apiUrl + "Page/show/id/1");
        tapNav("女装");
        opened(ClassifyNextAty.class, "cart_id", "11");
        tapNav("连衣裙");
        opened(SearchResultAty.class, "keywords", "连衣裙");
        tapNav("花语");
        opened(ClassifyNextAty.class, "brand_id", "1");
        tapNav("敬请期待");
        // This caption starts no screen, so the shadow's queue of started intents stays empty and
        // a toast appears instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("该功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sectionsSpecialsAndSearchOpenTheirScreens() {
        openHome();
        tap(R.id.list_bh_one);
        opened(RandomGoAty.class, "spe_id", "2");
        tap(R.id.list_bh_one_three1);
        opened(GoodsDetailAty.class, "goods_id", "6");
        tap(R.id.list_bh_one_three2);
        opened(ClassifyNextAty.class, "brand_id", "3");
        tap(R.id.list_bh_one_three3);
        opened(SearchResultAty.class, "keywords", "T恤");
        tap(R.id.list_bh_one_three4);
        opened(ClassifyNextAty.class, "cart_id", "311");
        tap(R.id.list_bh_two_two3);
        opened(MyWebAty.class, "url", Settings.apiUrl + "Page/show/id/2");
        tap(R.id.list_bh_two_two4);
        // The fourth cell of the two-by-two section starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Index 1 is the second special's cover, so it opens special 2. The "more" at index 0
        // belongs to the first special.
        click(views(decor(), R.id.list_bh_index_theme_cover).get(1));
        opened(RandomGoAty.class, "spe_id", "2");
        click(views(decor(), R.id.list_bh_index_list_more).get(0));
        opened(RandomGoAty.class, "spe_id", "1");
        // Index 4 is the fifth goods row found under the decor, counted across both specials.
        click(views(decor(), R.id.list_bh_index_hor_content).get(4));
        opened(GoodsDetailAty.class, "goods_id", "6");

        click(main, R.id.bh_index_search);
        next(main, SearchAty.class);
    }
}
