/*
 * Drives the main screen against the local shop server. The home and category tabs are checked in
 * both malls by switching the mall buttons, and the cart tab is checked for a guest and then for a
 * member. Each check waits until a given text is on screen instead of asserting at once.
 */
package com.milatec.baihuisc.ui;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.mine.setting.SettingAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;

/**
 * Each tab of the main screen shows its page from the local shop server, in both malls.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class MainTabsTest extends ShopTestCase {

    /**
     * True once the text is among the texts that visibleTexts collects from the whole window,
     * wherever on the page it sits.
     */
    private static boolean shows(MainAty main, String text) {
        return visibleTexts(main.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void homeTabShowsEachMallsGoods() {
        MainAty main = launch(MainAty.class, null);
        waitFor(() -> shows(main, "法式复古碎花连衣裙"));
        click(main, R.id.main_mall_integral);
        waitFor(() -> shows(main, "20000毫安快充充电宝"));
        click(main, R.id.main_mall_baihui);
        waitFor(() -> shows(main, "法式复古碎花连衣裙"));
    }

    @Test
    public void categoryTabShowsEachMallsTree() {
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_classify);
        waitFor(() -> shows(main, "服饰鞋包") && shows(main, "女装"));
        click(main, R.id.main_mall_integral);
        waitFor(() -> shows(main, "数码家电"));
    }

    @Test
    public void cartTabShowsTheMembersCartAndAsksGuestsToLogIn() {
        MainAty guest = launch(MainAty.class, null);
        click(guest, R.id.main_tab_cart);
        next(guest, LoginAty.class);

        loginAs("1", "13800000001");
        // Built through a controller instead of launch so that this same screen can be paused and
        // resumed after the logout.
        ActivityController<MainAty> screen = Robolectric.buildActivity(MainAty.class).setup();
        MainAty main = screen.get();
        // Member 1's badge must read 12 before the cart tab is opened.
        waitFor(() -> "12".equals(text(main, R.id.main_cart_num)));
        click(main, R.id.main_tab_cart);
        waitFor(() -> shows(main, "法式复古碎花连衣裙"));

        // Logging out in the settings and coming back hides the count.
        click(launch(SettingAty.class, null), R.id.fbtn);
        // Pausing and resuming act as leaving the screen and coming back, after which the badge
        // must be hidden.
        screen.pause().resume();
        assertFalse(main.findViewById(R.id.main_cart_num).isShown());
    }
}
