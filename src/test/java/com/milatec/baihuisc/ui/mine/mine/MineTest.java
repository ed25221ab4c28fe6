/*
 * Logs in as a fixed user, opens the mine tab of the main screen and checks the balance, points,
 * trial amount and sign-in label, then signs in through the sign-in screen and checks its record
 * list and the changed mine tab. openMineTab must run first in each test: it fixes the fake
 * server's clock, logs in, launches the main screen and waits for the profile name.
 */
package com.milatec.baihuisc.ui.mine.mine;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.qiandao.QiandaoAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import static org.junit.Assert.assertEquals;

/**
 * The mine tab's profile and sign-in state, and signing in.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class MineTest extends ShopTestCase {

    private MainAty openMineTab() {
        // A fixed clock keeps the server's idea of today the same on every run, so the signed-in
        // state does not depend on when the test runs.
        server.setClock(Clock.fixed(LocalDateTime.of(2024, 6, 1, 9, 0).atZone(ZoneId.systemDefault()).toInstant(),
                ZoneId.systemDefault()));
        loginAs("1", "13800000001");
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_mine);
        // The null check matters because the tab's views exist only after the tab is shown.
        waitFor(() -> main.findViewById(R.id.mine_name_tv) != null && "小明".equals(text(main, R.id.mine_name_tv)));
        return main;
    }

    @Test
    public void mineTabShowsTheProfileAndSignState() {
        MainAty main = openMineTab();
        assertEquals("￥100.00", text(main, R.id.mine_balance_tv));
        assertEquals("50.00", text(main, R.id.mine_integral_tv));
        assertEquals("￥20.00", text(main, R.id.mine_trial_tv));
        waitFor(() -> "签到".equals(text(main, R.id.mine_sign_tv)));
    }

    @Test
    public void signInShowsTheStreakAddsARecordAndKeepsOnePage() {
        MainAty main = openMineTab();
        click(main, R.id.mine_sign_tv);
        QiandaoAty sign = next(main, QiandaoAty.class);
        SwipeToLoadRecyclerView records = (SwipeToLoadRecyclerView) sign.findViewById(R.id.swipe);
        // The first page holds 10 records; loadMore adds a second page of 2, giving 12.
        waitFor(() -> texts(records, R.id.name_tv).size() == 10);
        assertEquals("+6", text(sign, R.id.tvtv6));
        records.loadMore();
        waitFor(() -> texts(records, R.id.name_tv).size() == 12);

        click(sign, R.id.fbtn);
        waitFor(() -> "已签到".equals(text(sign, R.id.fbtn)));
        // After the sign-in the records start again from the first page, the new one on top.
        waitFor(() -> texts(records, R.id.name_tv).size() == 10);
        assertEquals("+6.00", texts(records, R.id.grade_tv).get(0));

        MainAty back = launch(MainAty.class, null);
        click(back, R.id.main_tab_mine);
        // The trial amount rises by the sign-in reward: ￥20.00 plus 6.00 gives ￥26.00, and a fresh
        // MainAty is launched so the tab reads the new values.
        waitFor(() -> back.findViewById(R.id.mine_trial_tv) != null && "￥26.00".equals(text(back, R.id.mine_trial_tv)));
        waitFor(() -> "已签到".equals(text(back, R.id.mine_sign_tv)));
    }
}
