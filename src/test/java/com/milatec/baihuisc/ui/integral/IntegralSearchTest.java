/*
 * Drives the points-mall search flow under Robolectric: the search screen opened from the main
 * screen's mall tab, the goods results screen and the shop results screen. Each test launches a
 * screen, then polls with waitFor until the server's answers reach the views, and reads row texts
 * by view id through the shared helpers. The search test keeps its ActivityController so it can
 * take the same search screen through a restart and see the history reload. The tall screen
 * qualifier on the class lets the lists lay out more rows at once, so the texts read from the
 * window cover them.
 */
package com.milatec.baihuisc.ui.integral;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.searchStyle.SearchStyleAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.integral.search.SearchAty;
import com.milatec.baihuisc.ui.integral.searchBusinessResult.SearchBusiResultAty;
import com.milatec.baihuisc.ui.integral.searchResult.SearchResultAty;
import com.milatec.baihuisc.ui.screenClassify.ScreenClassifyAty;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching the points mall, its goods results with sort, filters and paging and its
 * shop results.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class IntegralSearchTest extends IntegralTestCase {

    /**
     * Goods names the tests expect in the server's results, shared by several assertions.
     */
    private static final String POWER_BANK = "20000毫安快充充电宝";
    private static final String EARPHONES = "蓝牙主动降噪耳机";
    private static final String SHOES = "轻便透气跑步鞋";
    private static final String KETTLE = "304不锈钢电水壶";

    /**
     * Reads the name view of each result row found anywhere in the window, in layout order, so a
     * size check counts the rows laid out.
     */
    private static List<String> names(android.app.Activity screen) {
        return texts(root(screen), R.id.list_s_r_name);
    }

    /**
     * Types the words and fires the keyboard's search action on the box, so the screen's
     * editor-action listener runs as it would from the keyboard.
     */
    private static void search(SearchAty search, String words) {
        EditText edit = (EditText) search.findViewById(R.id.search_etxt);
        edit.setText(words);
        // Focus is given to the box, and the shadow's current focus set to it, before the action,
        // matching a person typing there.
        edit.requestFocus();
        shadowOf(search).setCurrentFocus(edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchOffersHotWordsKeepsHistoryAndSearchesGoodsOrShops() {
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_mall_integral);
        waitForText(main, "居家电器馆");
        click(main, R.id.integral_index_search);
        Intent start = opened(main, SearchAty.class);
        // The screen is built through a kept controller rather than launch, so that the same
        // instance can be paused and restarted further down.
        ActivityController<SearchAty> controller = Robolectric.buildActivity(SearchAty.class, start).setup();
        SearchAty search = controller.get();
        View tags = search.findViewById(R.id.search_tagflowlayout);
        // The six hot-word tags come from the server, so the check polls until they arrive in this
        // order.
        waitFor(() -> texts(tags, R.id.list_tagflow).equals(Arrays.asList("充电宝", "耳机", "面膜", "跑步鞋", "帐篷", "电风扇")));
        // With no history yet, the clear entry carries the empty-history label instead of the
        // clear text.
        assertEquals("搜索历史为空", text(search, R.id.search_record_clear));

        // A hot word is searched as goods, which is the mode the screen starts in.
        tapText(tags, "耳机");
        assertOpened(search, SearchResultAty.class, "keywords", "耳机");
        search(search, "玻尿酸");
        SearchResultAty goods = next(search, SearchResultAty.class);
        waitFor(() -> names(goods).equals(Arrays.asList("玻尿酸补水保湿面膜", "玻尿酸保湿面霜50克")));

        // The title opens a mode dialog; item 1 switches the screen to shop search, which also
        // changes the title and the box hint.
        click(search, R.id.integral_search_title);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("店铺", text(search, R.id.integral_search_title));
        assertEquals("搜索店铺", ((TextView) search.findViewById(R.id.search_etxt)).getHint().toString());
        search(search, "数码");
        SearchBusiResultAty shops = next(search, SearchBusiResultAty.class);
        waitFor(() -> texts(root(shops), R.id.list_in_search_name).equals(Arrays.asList("数码优选店")));

        // Taking the screen through stop and restart makes it read its history again: the three
        // searches come back newest first, and the tapped hot word counts as one.
        controller.pause().stop().restart().start().resume();
        View history = search.findViewById(R.id.search_record_list);
        waitFor(() -> texts(history, R.id.list_search_record).equals(Arrays.asList("数码", "玻尿酸", "耳机")));
        assertEquals("清空搜索历史", text(search, R.id.search_record_clear));
        tapText(history, "耳机");
        // The history entry is searched in the shop mode chosen earlier, because the restart kept
        // the mode.
        assertOpened(search, SearchBusiResultAty.class, "keywords", "耳机");
        // Clearing empties the list and brings the empty label back.
        click(search, R.id.search_record_clear);
        waitFor(() -> texts(history, R.id.list_search_record).isEmpty());
        assertEquals("搜索历史为空", text(search, R.id.search_record_clear));
    }

    @Test
    public void goodsResultsPageSortFromTheFirstPageAndOpenTheGoods() {
        // An empty keyword searches all goods; the first page holds ten rows.
        SearchResultAty result = launch(SearchResultAty.class, new Intent().putExtra("keywords", ""));
        waitFor(() -> names(result).size() == 10);
        assertFalse(result.findViewById(R.id.empty).isShown());
        assertEquals(POWER_BANK, names(result).get(0));
        // A discounted row: points price paid, old points price, cash price and its old price.
        View rows = root(result);
        // Index 3 is the discounted row: its paid points price differs from its cash price on the
        // same row.
        assertEquals("41.65", texts(rows, R.id.list_s_r_price).get(3));
        assertEquals(Arrays.asList("99.00佣金", "49.00佣金", "259.00佣金"), texts(rows, R.id.list_s_r_integral));
        assertEquals("50.15", texts(rows, R.id.list_s_price).get(3));
        assertEquals("￥59.00", texts(rows, R.id.list_s_old_price).get(1));

        SwipeToLoadRecyclerView list = (SwipeToLoadRecyclerView) result.findViewById(R.id.search_result_list);
        // Loading more appends the next page, which holds one more goods, giving eleven rows.
        list.loadMore();
        waitFor(() -> names(result).size() == 11);
        // Sorting by price reloads from the first page, so the list drops back to ten rows; the
        // first tap puts one goods first, the second tap reverses the order and another goods
        // leads.
        click(result, R.id.in_search_price_click);
        waitFor(() -> names(result).size() == 10 && names(result).get(0).equals("快充数据线2条装"));
        click(result, R.id.in_search_price_click);
        waitFor(() -> names(result).size() == 10 && names(result).get(0).equals("双人户外露营帐篷"));
        // Sales sort puts the best seller first.
        click(result, R.id.in_search_sales_click);
        waitFor(() -> names(result).get(0).equals("玻尿酸补水保湿面膜"));

        // The cover/name part and the row itself both open that goods.
        tapText(list, EARPHONES);
        assertOpened(result, GoodsDetailAty.class, "goods_id", "14");
        // A tap on the second row's own view opens goods 15.
        click(list.getRecyclerView().getChildAt(1));
        assertOpened(result, GoodsDetailAty.class, "goods_id", "15");
    }

    @Test
    public void goodsResultsFilterByStylePriceActivityAndCategory() {
        SearchResultAty result = launch(SearchResultAty.class, new Intent().putExtra("keywords", ""));
        // The drawer's scroll view holds the style menu rows and their chosen values.
        View drawer = result.findViewById(R.id.search_result_scroll);
        waitFor(() -> names(result).size() == 10);
        click(result, R.id.search_result_screen);
        // The drawer's slide is run frame by frame so its content is shown before the menu rows
        // are read.
        slide(result.findViewById(R.id.search_result_drawer));
        // Only one style attribute is offered, so the menu shows a single row.
        waitFor(() -> texts(drawer, R.id.list_s_menu).equals(Arrays.asList("颜色")));

        tapText(drawer, "颜色");
        // The style entry starts its picker for a result; the picker is launched with that intent
        // and its answer is delivered back through answer.
        ShadowActivity.IntentForResult style = shadowOf(result).getNextStartedActivityForResult();
        SearchStyleAty colours = launch(SearchStyleAty.class, style.intent);
        tapText(root(colours), "黑");
        // Confirming through the menu item makes the picker finish with the chosen value, which
        // answer requires.
        shadowOf(colours).clickMenuItem(R.id.menu_sure);
        answer(result, style, colours);
        // The chosen value is shown in the first menu row's content view.
        assertEquals("黑", texts(drawer, R.id.list_s_menu_content).get(0));
        result.findViewById(R.id.integral_search_mail).performClick();
        // With the integral_search_mail option on and a minimum price of 100, confirming narrows
        // the list to two goods.
        type(result, R.id.integral_search_min_price, "100");
        click(result, R.id.search_result_sure);
        waitFor(() -> names(result).equals(Arrays.asList(EARPHONES, SHOES)));

        // Clearing asks for confirmation; only after the positive button do all filters drop and
        // the full first page return.
        click(result, R.id.search_result_clear);
        AlertDialog clear = ShadowAlertDialog.getLatestAlertDialog();
        clear.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> names(result).size() == 10);

        // The category chosen in the drawer is searched in.
        click(result, R.id.integral_search_record_type_click);
        ShadowActivity.IntentForResult pick = shadowOf(result).getNextStartedActivityForResult();
        assertEquals("2", pick.intent.getStringExtra("mall_type"));
        ScreenClassifyAty classify = launch(ScreenClassifyAty.class, pick.intent);
        // The category tree is walked three levels deep, each level waiting for its items from the
        // server before the tap.
        waitForText(classify, "数码家电");
        tapText(root(classify), "数码家电");
        waitForText(classify, "生活电器");
        tapText(root(classify), "生活电器");
        waitForText(classify, "电水壶");
        tapText(root(classify), "电水壶");
        answer(result, pick, classify);
        // The picked leaf category is shown in the drawer and searched in, leaving the kettle
        // alone.
        assertEquals("电水壶", text(result, R.id.integral_goods_type));
        click(result, R.id.search_result_sure);
        waitFor(() -> names(result).equals(Arrays.asList(KETTLE)));
    }

    @Test
    public void shopResultsSortAndOpenTheShop() {
        // An empty keyword lists all four shops in the default order.
        SearchBusiResultAty shops = launch(SearchBusiResultAty.class, new Intent().putExtra("keywords", ""));
        View list = root(shops);
        waitFor(() -> texts(list, R.id.list_in_search_name).equals(Arrays.asList("数码优选店", "美丽小铺", "动力运动旗舰店", "居家电器馆")));
        assertFalse(shops.findViewById(R.id.empty).isShown());
        // A shop row shows its main goods joined by an enumeration comma, its goods count and its
        // sales.
        assertEquals("充电宝、耳机、数据线", texts(list, R.id.list_in_search_main_name).get(0));
        assertEquals(Arrays.asList("3", "3", "3", "2"), texts(list, R.id.list_in_search_num));
        assertEquals("2735", texts(list, R.id.list_in_search_sales).get(0));
        // Sales sort reorders the shops by sales, highest first, as the read sales values show.
        click(shops, R.id.in_search_sales_click);
        waitFor(() -> texts(list, R.id.list_in_search_name).get(0).equals("美丽小铺"));
        assertEquals(Arrays.asList("3328", "2735", "1235", "658"), texts(list, R.id.list_in_search_sales));
        tapText(list, "动力运动旗舰店");
        // Tapping a shop's name opens its detail screen with that shop's id, 3 here.
        assertOpened(shops, BusinessDetailAty.class, "shop_id", "3");
    }
}
