/*
 * Robolectric tests of the search page (SearchAty) and the search results screen
 * (SearchResultAty), run against the local server. The search page runs under an
 * ActivityController, so pause and resume can bring it back to the front and make it show its
 * updated history. searched checks each search by taking the next started activity and returning
 * the keywords it carried. Results tests launch the screen with openResults. As in the goods list
 * tests, picker records the intent the screen asked with in lastAsked and answer returns the
 * picker's result on it, so each answer follows its own picker.
 */
package com.milatec.baihuisc.ui.baihui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.baihui.brand.BrandAty;
import com.milatec.baihuisc.ui.baihui.search.SearchAty;
import com.milatec.baihuisc.ui.baihui.searchResult.SearchResultAty;
import com.milatec.baihuisc.ui.screenClassify.ScreenClassifyAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import localshop.Request;

import static com.milatec.baihuisc.ui.baihui.MallScreens.last;
import static com.milatec.baihuisc.ui.baihui.MallScreens.openDrawer;
import static com.milatec.baihuisc.ui.baihui.MallScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cash mall's search page with hot words and local history, and the search results with
 * sort, paging, the filter drawer and the quick add to cart.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class BaihuiSearchTest extends ShopTestCase {

    /**
     * Set by openResults; names, picker and answer read it.
     */
    private SearchResultAty result;
    private Intent lastAsked;

    /**
     * Consumes the next started activity, so each search action is checked by exactly one call; it
     * fails if anything other than the results screen was opened.
     */
    private static String searched(Activity search) {
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultAty.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("keywords");
    }

    private void openResults(String keywords) {
        result = launch(SearchResultAty.class, new Intent().putExtra("keywords", keywords));
    }

    private List<String> names() {
        return texts(result.getWindow().getDecorView(), R.id.list_s_r_name);
    }

    /**
     * Taps the button, then starts the picker the screen asked for with the screen's own intent
     * and extras.
     */
    private <A extends Activity> A picker(int button, Class<A> cls) {
        click(result, button);
        lastAsked = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), lastAsked.getComponent().getClassName());
        return launch(cls, lastAsked);
    }

    private void answer(Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(result).receiveResult(lastAsked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void hotWordsTypedWordsAndHistorySearch() {
        ActivityController<SearchAty> controller = Robolectric.buildActivity(SearchAty.class).setup();
        SearchAty search = controller.get();
        View page = search.getWindow().getDecorView();
        // The hot words come from the server; the polling waits until all seven are laid out.
        waitFor(() -> texts(page, R.id.list_tagflow).size() == 7);
        assertEquals(Arrays.asList("连衣裙", "T恤", "衬衫", "炒锅", "四件套", "坚果", "普洱"), texts(page, R.id.list_tagflow));
        // The clear label doubles as the empty-history message and reads "清空搜索历史" once history
        // exists.
        assertEquals("搜索历史为空", text(search, R.id.search_record_clear));

        click(views(page, R.id.list_tagflow).get(1));
        assertEquals("T恤", searched(search));
        EditText box = (EditText) search.findViewById(R.id.search_etxt);
        box.setText("衬衫");
        // The box is focused both on the view and in the shadow, so the activity sees it as
        // current focus before the keyboard's search action is sent.
        assertTrue(box.requestFocus());
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("衬衫", searched(search));

        // Back on the page: the history, newest first, each word once.
        controller.pause().resume();
        waitFor(() -> texts(page, R.id.list_search_record).equals(Arrays.asList("衬衫", "T恤")));
        assertEquals("清空搜索历史", text(search, R.id.search_record_clear));
        // Tapping a history word searches it again, copies it into the box and moves it to the
        // front of the history.
        click(views(page, R.id.list_search_record).get(1));
        assertEquals("T恤", searched(search));
        assertEquals("T恤", text(search, R.id.search_etxt));
        controller.pause().resume();
        waitFor(() -> texts(page, R.id.list_search_record).equals(Arrays.asList("T恤", "衬衫")));

        click(search, R.id.search_record_clear);
        waitFor(() -> texts(page, R.id.list_search_record).isEmpty());
        assertEquals("搜索历史为空", text(search, R.id.search_record_clear));
        click(search, R.id.search_cancel);
        assertTrue(search.isFinishing());
    }

    @Test
    public void resultsPageAndANewSortStartsAgainFromPageOne() {
        // Empty keywords match 11 goods, so the first page has 10 rows and loading more adds one.
        openResults("");
        waitFor(() -> names().size() == 10);
        assertFalse(result.findViewById(R.id.empty).isShown());
        assertEquals("", text(result, R.id.search_result_search));
        ((SwipeToLoadRecyclerView) result.findViewById(R.id.search_result_list)).loadMore();
        waitFor(() -> names().size() == 11);
        click(result, R.id.search_price_click);
        // Price ascending (sort 3) restarts at page 1 with the towel set cheapest; the second tap
        // reverses the order.
        waitFor(() -> names().size() == 10 && "纯棉加厚毛巾3条装".equals(names().get(0)));
        assertEquals("3", last(server, "Goods/goodsList").param("sort"));
        assertEquals("1", last(server, "Goods/goodsList").param("p"));
        click(result, R.id.search_price_click);
        waitFor(() -> "纯棉磨毛四件套".equals(names().get(0)));
        click(result, R.id.search_sales_click);
        // Sales order (sort 1) also puts the towel first; the sort value is awaited too, since the
        // first row alone is the same as after the earlier price sort.
        waitFor(() -> "纯棉加厚毛巾3条装".equals(names().get(0)) && "1".equals(last(server, "Goods/goodsList").param("sort")));
        ((SwipeToLoadRecyclerView) result.findViewById(R.id.search_result_list)).loadMore();
        waitFor(() -> names().size() == 11);
        ((SwipeToLoadRecyclerView) result.findViewById(R.id.search_result_list)).refresh();
        waitFor(() -> names().size() == 10);

        // Tapping the search field on the results screen finishes it, which returns to the search
        // page.
        click(result, R.id.search_result_search);
        assertTrue(result.isFinishing());
    }

    @Test
    public void drawerNarrowsTheResultsAndResetWidensThem() {
        openResults("连衣裙");
        waitFor(() -> names().equals(Collections.singletonList("法式复古碎花连衣裙")));
        View decor = result.getWindow().getDecorView();
        openDrawer(result);
        // The attributes are those of the first result's category.
        waitFor(() -> texts(decor, R.id.list_s_menu).equals(Arrays.asList("颜色", "尺码")));
        // The attribute list is requested with category 111, the dress's category, taken from the
        // first result.
        assertEquals("111", server.requests("Goods/filterAttrList").get(0).param("goods_cate_id"));

        // The brand picker offers the brands of the first result's top category.
        BrandAty brands = picker(R.id.search_result_brand_click, BrandAty.class);
        assertEquals("1", lastAsked.getStringExtra("type_id"));
        waitFor(() -> texts(brands.getWindow().getDecorView(), R.id.list_brand).equals(Arrays.asList("花语", "型男部落")));
        // The menu switches the brand list to a grid, which has three covers: a "全部" cell and two
        // logos.
        shadowOf(brands).clickMenuItem(R.id.menu_change);
        // The grid: a "全部" cell before the two brands' logos.
        waitFor(() -> views(brands.getWindow().getDecorView(), R.id.list_brand_cover).size() == 3);
        // Choosing "全部" sets the brand label back to "全部".
        click(views(brands.getWindow().getDecorView(), R.id.list_brand_all).get(0));
        answer(brands);
        assertEquals("全部", text(result, R.id.search_result_brand));
        BrandAty again = picker(R.id.search_result_brand_click, BrandAty.class);
        waitFor(() -> withText(again.getWindow().getDecorView(), "型男部落") != null);
        click(withText(again.getWindow().getDecorView(), "型男部落"));
        answer(again);
        assertEquals("型男部落", text(result, R.id.search_result_brand));

        ScreenClassifyAty types = picker(R.id.search_record_type_click, ScreenClassifyAty.class);
        assertEquals("1", lastAsked.getStringExtra("mall_type"));
        View tree = types.getWindow().getDecorView();
        waitFor(() -> withText(tree, "家居生活") != null);
        assertEquals("选择类别", types.getTitle().toString());
        click((View) withText(tree, "家居生活").getParent());
        waitFor(() -> withText(tree, "厨房用品") != null);
        click((View) withText(tree, "厨房用品").getParent());
        waitFor(() -> withText(tree, "锅具") != null);
        click(withText(tree, "锅具"));
        answer(types);
        assertEquals("锅具", text(result, R.id.search_record_type));
        type(result, R.id.search_record_max_price, "500");
        click(result, R.id.search_result_sure);
        // Waiting on the category id as well rules out the list being briefly empty before the
        // filtered reload; cookware (211) of brand 2 up to 500 matches nothing.
        waitFor(() -> names().isEmpty() && "211".equals(last(server, "Goods/goodsList").param("goods_cate_id")));
        assertEquals("2", last(server, "Goods/goodsList").param("brand_id"));
        assertEquals("500", last(server, "Goods/goodsList").param("price_max"));
        // No goods match, so the screen shows its empty view.
        assertTrue(result.findViewById(R.id.empty).isShown());

        click(result, R.id.search_result_clear);
        // Confirming the reset clears brand, category and price and restores the dress as the only
        // "连衣裙" result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> names().equals(Collections.singletonList("法式复古碎花连衣裙")));
        assertEquals("全部", text(result, R.id.search_result_brand));
        assertEquals("", text(result, R.id.search_record_type));
        assertEquals("", text(result, R.id.search_record_max_price));
    }

    @Test
    public void quickAddToCartOfGoodsWithoutSpecs() {
        loginAs("1", "13800000001");
        openResults("毛巾");
        waitFor(() -> names().equals(Collections.singletonList("纯棉加厚毛巾3条装")));
        click(result.findViewById(R.id.list_s_r_add_cart));
        // The towel set has no specs, so the panel shows its own stock (35) and price and lists no
        // spec rows.
        waitFor(() -> "35".equals(text(result, R.id.add_goods_has_count)));
        assertEquals("29.90", text(result, R.id.add_goods_price));
        assertTrue(texts(result.getWindow().getDecorView(), R.id.list_goods_detail_spec_name).isEmpty());
        // One plus raises the quantity from 1 to 2.
        click(result, R.id.list_cart_plus);
        click(result.findViewById(R.id.add_goods_to_cart));
        waitForToast("加入购物车成功");
        Request sent = server.requests("cart/addToCart").get(0);
        assertEquals("1", sent.param("m_id"));
        assertEquals("9", sent.param("goods_id"));
        assertEquals("2", sent.param("quantity"));
        // Goods without specs are sent with an empty attribute id string.
        assertEquals("", sent.param("goods_attr_ids"));
    }
}
