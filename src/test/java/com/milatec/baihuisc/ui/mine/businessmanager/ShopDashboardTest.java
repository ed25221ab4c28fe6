/*
 * Drives the shop owner's dashboard through Robolectric and checks its figures against the test
 * server's data. openDashboard is the shared entry: it logs in, goes through the main screen's
 * mine tab and returns the dashboard only once the shop name has loaded. The statistics tests
 * switch each screen between month and day views and call pickDay right after the click that opens
 * a date picker, because pickDay takes whichever dialog appeared last. Expected counts are the
 * shop's starting data plus only what each test adds itself.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.milatec.baihuisc.MerchantTestCase;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.liuliangtongji.LiuliangTongjiAty;
import com.milatec.baihuisc.ui.mine.businessmanager.myjifen.MyJifenAty;
import com.milatec.baihuisc.ui.mine.setting.other.HelpDocumentAty;
import com.milatec.baihuisc.ui.mine.showhou.ShouhouAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shop dashboard, the flow and money/order statistics, and the help.
 */
public class ShopDashboardTest extends MerchantTestCase {

    private BusinessManagerAty openDashboard() {
        loginShopOwner();
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_mine);
        // The mine tab fills in after the click; waiting for the view to exist and carry this
        // label keeps the next click from hitting a null view or a different entry.
        waitFor(() -> main.findViewById(R.id.mine_shop_tv) != null && "店铺管理".equals(text(main, R.id.mine_shop_tv)));
        click(main, R.id.mine_shop_tv);
        BusinessManagerAty manager = next(main, BusinessManagerAty.class);
        // Returning only after the shop name is shown means callers read badges and labels from
        // the loaded shop, not empty placeholders.
        waitFor(() -> "数码优选店".equals(text(manager, R.id.business_name_tv)));
        return manager;
    }

    /** Picks a day in the date picker the screen has just opened. */
    private static void pickDay(int year, int month, int day) {
        // Precondition: the caller has just opened a date picker; otherwise this cast takes an
        // older dialog or fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero while callers pass calendar months, so month 5
        // is set as 4.
        picker.updateDate(year, month - 1, day);
        // The chosen date reaches the screen's listener only through the positive button;
        // updateDate alone just moves the picker.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void dashboardShowsTheShopAndItsOrderCounts() {
        BusinessManagerAty manager = openDashboard();
        assertEquals("326人收藏", text(manager, R.id.collect_tv));
        // Shop 1 has one unpaid order and one shipped order.
        assertEquals("1", text(manager, R.id.top0_red_tv));
        // Statuses with no orders hide their badge instead of showing 0, so badges 1, 3 and 4 are
        // checked for GONE.
        assertEquals(View.GONE, manager.findViewById(R.id.top1_red_tv).getVisibility());
        assertEquals("1", text(manager, R.id.top2_red_tv));
        assertEquals(View.GONE, manager.findViewById(R.id.top3_red_tv).getVisibility());
        assertEquals(View.GONE, manager.findViewById(R.id.top4_red_tv).getVisibility());

        // No refund is asked for: the after-sales list is empty.
        click(manager, R.id.top4_tv);
        ShouhouAty after = next(manager, ShouhouAty.class);
        // The empty text is looked for among all visible texts, since an empty list has no rows
        // whose id could be read.
        waitFor(() -> visibleTexts(after.getWindow().getDecorView()).contains("暂无订单"));
    }

    @Test
    public void flowStatisticsByMonthAndByDay() throws Exception {
        // A buyer opens the page of one of the shop's goods this month.
        ok("Goods/goodsDetail", "goods_id", "13");
        BusinessManagerAty manager = openDashboard();
        click(manager, R.id.lltj_tv);
        LiuliangTongjiAty flow = next(manager, LiuliangTongjiAty.class);
        waitFor(() -> "本月商品被访问次数".equals(text(flow, R.id.big_tv1)));
        // The test expects the single goodsDetail request made above to be the month's only visit.
        assertEquals("1", text(flow, R.id.num_tv1));

        click(flow, R.id.complete_tv);
        // The toggle's label names the view it switches back to, so reading 按月统计 means the screen
        // is now in day mode, as the day title below confirms.
        assertEquals("按月统计", text(flow, R.id.complete_tv));
        click(flow, R.id.date_img);
        pickDay(2024, 5, 20);
        // The figure is awaited rather than asserted because it arrives from a new request once
        // the date is set.
        waitFor(() -> "47".equals(text(flow, R.id.num_tv1)));
        assertEquals("本日商品被访问次数", text(flow, R.id.big_tv1));
        // The flow screen pads the month to two digits, unlike the points screen in the next test.
        assertEquals("2024.05.20", text(flow, R.id.date_tv));

        // Collections of the shop's goods that day: none; on the 22nd member 1 collected one.
        click(flow, R.id.tv2);
        // Switching tabs keeps day mode, so this tab's day title and the picked day's 0 show
        // together.
        waitFor(() -> "本日店铺商品被收藏次数".equals(text(flow, R.id.big_tv1)) && "0".equals(text(flow, R.id.num_tv1)));
        click(flow, R.id.date_img);
        pickDay(2024, 5, 22);
        waitFor(() -> "1".equals(text(flow, R.id.num_tv1)));
        // Back to months: the month's collections are asked for again.
        click(flow, R.id.complete_tv);
        // Leaving day mode keeps the collections tab, so its month title is what appears.
        waitFor(() -> "本月商品被收藏次数".equals(text(flow, R.id.big_tv1)));
    }

    @Test
    public void orderPointsAndBalanceStatistics() {
        BusinessManagerAty manager = openDashboard();
        click(manager, R.id.tv5);
        MyJifenAty stats = next(manager, MyJifenAty.class);
        // The points screen opens on the month's completed orders, counted in 单, and shop 1 has
        // none.
        waitFor(() -> "当月已完成订单".equals(text(stats, R.id.big_tv1)));
        assertEquals("0", text(stats, R.id.num_tv1));
        assertEquals("单", text(stats, R.id.dw_tv1));

        // Commission (积分) of one day: 100 exchanged into balance on 2024-05-20.
        click(stats, R.id.news_tv);
        waitFor(() -> "本月共收益".equals(text(stats, R.id.big_tv1)));
        click(stats, R.id.complete_tv);
        // On this screen, day mode is recognised by the rl block turning visible rather than by a
        // label.
        assertEquals(View.VISIBLE, stats.findViewById(R.id.rl).getVisibility());
        click(stats, R.id.date_img);
        pickDay(2024, 5, 20);
        // The day's outgoing figure is awaited because it comes with the picked day's data; income
        // that day stays 0.00.
        waitFor(() -> "100.00".equals(text(stats, R.id.num_tv2)));
        assertEquals("本日共支出", text(stats, R.id.big_tv2));
        assertEquals("0.00", text(stats, R.id.num_tv1));
        // No zero padding here: month 5 prints as 5.
        assertEquals("2024.5.20", text(stats, R.id.date_tv));

        // The balance of the same day: 90 came in from that exchange.
        click(stats, R.id.middle_tv);
        // Changing tabs brings back the month title, so a day is picked again for this tab.
        waitFor(() -> "本月共收益".equals(text(stats, R.id.big_tv1)));
        click(stats, R.id.date_img);
        pickDay(2024, 5, 20);
        // This tab prefixes amounts with ￥, unlike the points tab's plain figures.
        waitFor(() -> "￥90.00".equals(text(stats, R.id.num_tv1)));

        click(stats, R.id.goback_img);
        // goback_img finishes the screen rather than leaving it open.
        assertTrue(stats.isFinishing());
    }

    @Test
    public void helpDocumentsOpenTheirAnswers() {
        BusinessManagerAty manager = openDashboard();
        click(manager, R.id.tv8);
        HelpDocumentAty help = next(manager, HelpDocumentAty.class);
        // Waiting for all four titles makes sure the list has loaded before item 1 is tapped.
        waitFor(() -> texts(help.getWindow().getDecorView(), R.id.help_title_tv).size() == 4);
        assertEquals("如何发布商品？", texts(help.getWindow().getDecorView(), R.id.help_title_tv).get(0));
        // Answers start hidden: no content view exists until a title is opened.
        assertTrue(texts(help.getWindow().getDecorView(), R.id.help_content_tv).isEmpty());
        android.widget.ListView list = (android.widget.ListView) help.findViewById(R.id.help_lv);
        // Position 1 opens the second title, so its answer, not the first one's, must become the
        // only content shown.
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitFor(() -> texts(help.getWindow().getDecorView(), R.id.help_content_tv).size() == 1);
        assertTrue(texts(help.getWindow().getDecorView(), R.id.help_content_tv).get(0).contains("确认发货"));
        // Opening an answer expands it in place; the screen stays open.
        assertFalse(help.isFinishing());
    }
}
