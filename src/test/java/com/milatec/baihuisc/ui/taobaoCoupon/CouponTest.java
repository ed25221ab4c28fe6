/*
 * Tests the coupon tab of the main screen and the coupon screens it leads to, against the local
 * shop server's seed catalogue. It covers the banner, module and category tabs, grid sorting and
 * paging, search with history, and the in-app, whole-catalogue and special result screens. openTab
 * launches the main screen, switches to the coupon tab and waits for ten names before caching
 * grid, so later steps can use main and grid directly. The number of name views stands for the
 * number of loaded coupons, which the tall screen qualifier keeps all laid out; in these tests
 * each loadMore adds at most ten.
 */
package com.milatec.baihuisc.ui.taobaoCoupon;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.taobaoCouponSearch.CouponSearchAty;
import com.milatec.baihuisc.ui.taobaoCouponSearchResult.CouponSearchResultAty;
import com.milatec.baihuisc.ui.taobaoCouponSearchResult.tbCouponAllSearchResult.CouponAllSearchResultAty;
import com.milatec.baihuisc.ui.taobaoCouponSpecial.CouponSpecialAty;
import com.milatec.frame.config.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coupon tab and the screens it opens, against the seed data of the local shop server.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class CouponTest extends ShopTestCase {

    /**
     * The first two coupons of the seed list, used to tell the all view from a category.
     */
    private static final String DRESS = "夏季新款碎花连衣裙女中长款雪纺裙";
    private static final String TSHIRT = "男士纯棉短袖T恤圆领打底衫";

    /**
     * Both are set by openTab, and selectTab and the tests read them.
     */
    private MainAty main;
    private SwipeToLoadRecyclerView grid;

    private void openTab() {
        main = launch(MainAty.class, null);
        main.findViewById(R.id.main_tab_coupon).performClick();
        waitForNames(main, 10);
        grid = (SwipeToLoadRecyclerView) main.findViewById(R.id.tb_coupon_list);
    }

    private static List<String> names(View root) {
        return texts(root, R.id.list_tb_c_name);
    }

    /**
     * Counts names across the whole window, so it also serves screens other than the main grid.
     */
    private static void waitForNames(final android.app.Activity screen, final int count) {
        waitFor(() -> names(screen.getWindow().getDecorView()).size() == count);
    }

    /**
     * Selects every tab whose label equals name; a name that matches no tab leaves the selection
     * as it is.
     */
    private void selectTab(String name) {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tb_c_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
    }

    @Test
    public void homeShowsBannerModulesCategoriesAndTheFirstPage() {
        openTab();
        ConvenientBanner banner = (ConvenientBanner) main.findViewById(R.id.tb_c_banner);
        // The seed data gives three banner pages, one ll module block and one pic module.
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        assertEquals(1, views(main.getWindow().getDecorView(), R.id.ll).size());
        assertEquals(1, views(main.getWindow().getDecorView(), R.id.pic).size());
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tb_c_tab);
        // Six tabs, with the all tab first and the categories after it.
        assertEquals(6, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("女装", tabs.getTabAt(1).getText());
        List<String> names = names(grid);
        assertEquals(DRESS, names.get(0));
        assertEquals(TSHIRT, names.get(1));
        assertTrue(texts(grid, R.id.list_tb_c_reduce_price).contains("减20"));
    }

    @Test
    public void categoryTabAfterPagingShowsThatCategoryFromItsFirstPage() {
        openTab();
        grid.loadMore();
        // Paging first proves the category starts over from its own first page: six coupons, not a
        // continuation of the twentieth row.
        waitForNames(main, 20);
        selectTab("男装");
        waitForNames(main, 6);
        assertTrue(names(grid).contains(TSHIRT));
        assertFalse(names(grid).contains(DRESS));
    }

    @Test
    public void priceSortTogglesAndRestartsFromTheFirstPage() {
        openTab();
        grid.loadMore();
        waitForNames(main, 20);
        TextView price = (TextView) main.findViewById(R.id.search_price_click);
        // Sorting by price restarts at ten rows and colours the price label with the highlight
        // colour.
        price.performClick();
        waitFor(() -> names(grid).size() == 10 && names(grid).get(0).equals("针织吊带背心女内搭打底"));
        assertEquals(Color.parseColor("#fa4b9b"), price.getCurrentTextColor());
        // A second tap reverses the price order, and choosing sales brings the price label back to
        // the normal colour.
        price.performClick();
        waitFor(() -> names(grid).get(0).equals("纯棉四件套床上用品1.8米"));
        main.findViewById(R.id.search_sales_click).performClick();
        waitFor(() -> names(grid).get(0).equals("运动套装女夏季休闲两件套"));
        assertEquals(Color.parseColor("#323232"), price.getCurrentTextColor());
    }

    @Test
    public void refreshReloadsTheFirstPageAndLoadMoreAppendsTheNext() {
        openTab();
        grid.loadMore();
        waitForNames(main, 20);
        grid.loadMore();
        waitForNames(main, 30);
        // Refresh falls back to ten and the next loadMore gives twenty, so the page count restarts
        // too.
        grid.refresh();
        waitForNames(main, 10);
        grid.loadMore();
        waitForNames(main, 20);
    }

    @Test
    public void bannerAndModulesFollowTheirRules() {
        openTab();
        ConvenientBanner banner = (ConvenientBanner) main.findViewById(R.id.tb_c_banner);
        // The first banner page opens the special with id 1.
        banner.getViewPager().getChildAt(0).performClick();
        Intent special = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponSpecialAty.class.getName(), special.getComponent().getClassName());
        assertEquals("1", special.getStringExtra("tbk_cpn_spe_id"));

        // The first category icon opens the in-app results for category 3.
        main.findViewById(R.id.list_tb_c_one).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponSearchResultAty.class.getName(), category.getComponent().getClassName());
        assertEquals("3", category.getStringExtra("tbk_cpn_cate_id"));

        // The picture module opens a web page whose URL is built from Settings.apiUrl and page id
        // 2.
        views(main.getWindow().getDecorView(), R.id.pic).get(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWebAty.class.getName(), web.getComponent().getClassName());
        assertEquals(Settings.apiUrl + "Page/show/id/2", web.getStringExtra("url"));
    }

    @Test
    public void tappingACouponOpensItsPage() {
        openTab();
        // Tapping the first coupon opens the web screen on the go link for coupon 1.
        views(grid, R.id.list_tb_c_content).get(0).performClick();
        MyWebAty page = next(main, MyWebAty.class);
        assertEquals(Settings.apiUrl + "TbkCoupon/go/id/1",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void searchKeepsHistoryAndOpensInAppOrAllResults() {
        openTab();
        main.findViewById(R.id.integral_index_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The search screen is built from the captured intent with a controller, so its lifecycle
        // can be cycled later.
        ActivityController<CouponSearchAty> controller = Robolectric.buildActivity(CouponSearchAty.class, intent).setup();
        final CouponSearchAty search = controller.get();
        final TagFlowLayout tags = (TagFlowLayout) search.findViewById(R.id.search_tagflowlayout);
        // Six tags load while the history is empty.
        waitFor(() -> texts(tags, R.id.list_tagflow).size() == 6);
        assertEquals("搜索历史为空", ((TextView) search.findViewById(R.id.search_record_clear)).getText().toString());

        // A tag starts the in-app search with its text as keywords, and it is recorded in the
        // history.
        views(tags, R.id.list_tagflow).get(0).performClick();
        assertEquals("连衣裙", shadowOf(search).getNextStartedActivity().getStringExtra("keywords"));

        // After coupon_search_all, the search action opens the whole-catalogue results instead of
        // the in-app ones.
        search.findViewById(R.id.coupon_search_all).performClick();
        EditText edit = (EditText) search.findViewById(R.id.search_etxt);
        edit.setText("防晒");
        assertTrue(edit.requestFocus());
        // Focus is given both to the view and on the shadow before IME_ACTION_SEARCH is sent.
        shadowOf(search).setCurrentFocus(edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent all = shadowOf(search).getNextStartedActivity();
        assertEquals(CouponAllSearchResultAty.class.getName(), all.getComponent().getClassName());
        assertEquals("防晒", all.getStringExtra("keywords"));

        // Cycling the lifecycle makes the screen show the history again, the latest search first.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> texts(search.getWindow().getDecorView(), R.id.list_search_record)
                .equals(Arrays.asList("防晒", "连衣裙")));
        // Clearing empties the history and brings back the empty label.
        search.findViewById(R.id.search_record_clear).performClick();
        waitFor(() -> texts(search.getWindow().getDecorView(), R.id.list_search_record).isEmpty());
        assertEquals("搜索历史为空", ((TextView) search.findViewById(R.id.search_record_clear)).getText().toString());
    }

    @Test
    public void inAppResultsByKeywordOrCategoryWithTabsSortAndPaging() {
        Intent byKeyword = new Intent().putExtra("keywords", "连衣裙");
        CouponSearchResultAty keyword = launch(CouponSearchResultAty.class, byKeyword);
        // A keyword intent gives three matches and fills the search box with the keyword.
        waitForNames(keyword, 3);
        assertEquals("连衣裙", ((TextView) keyword.findViewById(R.id.search_etxt)).getText().toString());

        CouponSearchResultAty result = launch(CouponSearchResultAty.class, new Intent().putExtra("tbk_cpn_cate_id", "1"));
        final View root = result.getWindow().getDecorView();
        waitForNames(result, 10);
        TabLayout tabs = (TabLayout) result.findViewById(R.id.tb_c_search_result_tab);
        // Category 1 selects the tab at index 1 once loading is done, index 0 being the all tab.
        waitFor(() -> tabs.getSelectedTabPosition() == 1);
        SwipeToLoadRecyclerView list = (SwipeToLoadRecyclerView) result.findViewById(R.id.search_result_list);
        list.loadMore();
        // This category holds twelve coupons: ten on the first page, two on the next.
        waitForNames(result, 12);
        result.findViewById(R.id.search_price_click).performClick();
        waitFor(() -> names(root).size() == 10 && names(root).get(0).equals("针织吊带背心女内搭打底"));
        // The tab at index 2 switches to six coupons, with the T-shirt first.
        tabs.getTabAt(2).select();
        waitFor(() -> names(root).size() == 6 && names(root).get(0).equals("男士纯棉短袖T恤圆领打底衫"));
    }

    @Test
    public void allResultsPageThroughTheWholeCatalogue() {
        // An empty keyword lists the whole catalogue; the first row's sales read 5455.
        CouponAllSearchResultAty all = launch(CouponAllSearchResultAty.class, new Intent().putExtra("keywords", ""));
        final View root = all.getWindow().getDecorView();
        waitFor(() -> texts(root, R.id.list_tb_c_all_name).size() == 10);
        assertEquals("5455", texts(root, R.id.list_tb_c_all_sales).get(0));
        SwipeToLoadRecyclerView list = (SwipeToLoadRecyclerView) all.findViewById(R.id.search_result_list);
        list.loadMore();
        waitFor(() -> texts(root, R.id.list_tb_c_all_name).size() == 20);
        list.refresh();
        waitFor(() -> texts(root, R.id.list_tb_c_all_name).size() == 10);
    }

    @Test
    public void specialShowsItsNameCouponsSortAndSearchMenu() {
        CouponSpecialAty special = launch(CouponSpecialAty.class, new Intent().putExtra("tbk_cpn_spe_id", "1"));
        final View root = special.getWindow().getDecorView();
        waitForNames(special, 10);
        // The title is set from the special's name once it has loaded.
        waitFor(() -> "夏日清凉专场".contentEquals(special.getTitle()));
        assertEquals("69.00", texts(root, R.id.list_tb_c_price).get(0));
        SwipeToLoadRecyclerView list = (SwipeToLoadRecyclerView) special.findViewById(R.id.search_result_list);
        list.loadMore();
        waitForNames(special, 12);
        special.findViewById(R.id.search_price_click).performClick();
        waitFor(() -> names(root).size() == 10 && names(root).get(0).equals("针织吊带背心女内搭打底"));
        // The search menu item opens the search screen.
        shadowOf(special).clickMenuItem(R.id.menu_search_img);
        assertEquals(CouponSearchAty.class.getName(),
                shadowOf(special).getNextStartedActivity().getComponent().getClassName());
    }
}
