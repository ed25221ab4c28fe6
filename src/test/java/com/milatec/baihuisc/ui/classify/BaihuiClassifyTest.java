/*
 * Checks the cash mall's category tab of MainAty, reading the left menu, second-level rows and
 * third-level tiles by view id from the window's decor view. openTab launches MainAty and waits
 * until the five tiles of the first top category are drawn. tapMenu clicks a left entry by its
 * text and lets 300 ms pass so the right side can refill. Clicks on adverts, rows and tiles are
 * checked through the intents they start.
 */
package com.milatec.baihuisc.ui.classify;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.baihui.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.baihui.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.baihui.search.SearchAty;
import com.milatec.frame.config.Settings;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cash mall's category tab: the left menu of top categories, each one's advert, its
 * second-level rows and third-level tiles, and the goods list a tile opens.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class BaihuiClassifyTest extends ShopTestCase {

    /**
     * Set by openTab and read by every helper.
     */
    private MainAty main;

    private View decor() {
        // Searching from the decor view reaches every view in the window, not only the activity's
        // content.
        return main.getWindow().getDecorView();
    }

    private void openTab() {
        main = launch(MainAty.class, null);
        click(main, R.id.main_tab_classify);
        // The first top category, 服饰鞋包, has five tiles, so this waits until its children are
        // loaded.
        waitFor(() -> texts(decor(), R.id.list_bh_classify_right_item_menu).size() == 5);
    }

    private void tapMenu(String name) {
        // Clicks each entry whose text matches; if none matches, nothing is clicked and the
        // previous rows stay.
        for (View v : views(decor(), R.id.list_bh_classify_left_menu)) {
            if (name.equals(((TextView) v).getText().toString())) {
                click(v);
            }
        }
        pass(300);
    }

    private List<String> rows() {
        return texts(decor(), R.id.list_bh_classify_right_menu);
    }

    private List<String> tiles() {
        return texts(decor(), R.id.list_bh_classify_right_item_menu);
    }

    @Test
    public void menuSwitchesTheRowsAndTilesOfEachTopCategory() {
        openTab();
        assertEquals(Arrays.asList("服饰鞋包", "家居生活", "食品饮料"), texts(decor(), R.id.list_bh_classify_left_menu));
        assertEquals(Arrays.asList("女装", "男装"), rows());
        assertEquals(Arrays.asList("连衣裙", "T恤", "半身裙", "衬衫", "休闲裤"), tiles());
        assertTrue(main.findViewById(R.id.header_img).isShown());

        tapMenu("家居生活");
        assertEquals(Arrays.asList("厨房用品", "家纺"), rows());
        assertEquals(Arrays.asList("锅具", "餐具", "床品", "毛巾", "抱枕"), tiles());
        tapMenu("食品饮料");
        assertEquals(Arrays.asList("休闲零食", "茶饮"), rows());
        // This category has no advert.
        assertFalse(main.findViewById(R.id.header_img).isShown());

        // Back on the tab after another one, the menu is the same (not doubled).
        click(main, R.id.main_tab_index);
        click(main, R.id.main_tab_classify);
        waitFor(() -> !texts(decor(), R.id.list_bh_classify_left_menu).isEmpty());
        // Three entries again after the tab is reopened, not six.
        assertEquals(3, texts(decor(), R.id.list_bh_classify_left_menu).size());

        click(main, R.id.index_search);
        next(main, SearchAty.class);
    }

    @Test
    public void advertsFollowTheirRules() {
        openTab();
        click(main, R.id.header_img);
        Intent special = shadowOf(main).getNextStartedActivity();
        assertEquals(RandomGoAty.class.getName(), special.getComponent().getClassName());
        assertEquals("1", special.getStringExtra("spe_id"));
        tapMenu("家居生活");
        click(main, R.id.header_img);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWebAty.class.getName(), web.getComponent().getClassName());
        // The web advert's URL is built on Settings.apiUrl.
        assertEquals(Settings.apiUrl + "Page/show/id/1", web.getStringExtra("url"));
    }

    @Test
    public void aRowOrATileOpensItsGoods() {
        openTab();
        // The second row, 男装, passes its id 12 as cart_id and its name as title.
        click(views(decor(), R.id.list_bh_classify_right_menu).get(1));
        Intent men = shadowOf(main).getNextStartedActivity();
        assertEquals("12", men.getStringExtra("cart_id"));
        assertEquals("男装", men.getStringExtra("title"));

        tapMenu("食品饮料");
        // The first tile under 食品饮料 is 坚果; its list opens under that title and loads its goods.
        click(views(decor(), R.id.list_bh_classify_right_lay).get(0));
        ClassifyNextAty nuts = next(main, ClassifyNextAty.class);
        waitFor(() -> texts(nuts.getWindow().getDecorView(), R.id.list_s_r_name).contains("每日坚果混合装30包"));
        assertEquals("坚果", text(nuts, R.id.classify_next_title));
    }
}
