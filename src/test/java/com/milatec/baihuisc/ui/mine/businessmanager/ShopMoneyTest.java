/*
 * Tests the shop's money screens: balance and commission, both shown by MyBalanceInBusinessAty and
 * chosen by which dashboard entry open() taps. Each step moves money through a screen and then
 * checks both the screen and the server through ok() calls such as memberMoney, so the figures
 * follow from one another: the balance of 520 is 90 + 430, and after 20 goes to the member account
 * and 50 is withdrawn it shows 450. The commission test runs on a very tall screen and pages
 * through its records.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milatec.baihuisc.MerchantTestCase;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.businessmanager.mybalance.MyBalanceInBusinessAty;
import com.milatec.baihuisc.ui.mine.businessmanager.withdraw.WithDrawAty;
import com.milatec.baihuisc.ui.mine.innormalaccount.InNormalAccountAty;
import com.milatec.baihuisc.ui.mine.mybalance.add.AddCashAty;
import com.milatec.baihuisc.ui.mine.mybalance.cash.CashAty;
import com.milatec.baihuisc.ui.mine.mybalance.select.SelectPayAccountAty;
import com.milatec.baihuisc.ui.mine.mycashaccount.MyCashAccountAty;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's balance (records, to the member account, withdrawing, accounts, withdrawals)
 * and its commission (to the member account, exchanging into balance).
 */
public class ShopMoneyTest extends MerchantTestCase {

    /**
     * The same screen class shows the balance for entry tv3 and the commission for entry tv4.
     */
    private MyBalanceInBusinessAty open(int entry) {
        loginShopOwner();
        BusinessManagerAty manager = launch(BusinessManagerAty.class, null);
        waitFor(() -> "数码优选店".equals(text(manager, R.id.business_name_tv)));
        click(manager, entry);
        return next(manager, MyBalanceInBusinessAty.class);
    }

    private static List<String> rows(Activity screen, int id) {
        return texts(screen.getWindow().getDecorView(), id);
    }

    private String memberMoney(String field) throws Exception {
        // Reads member 2's account from the server, the account the transfers below are expected
        // to land in.
        return ok("Center/getInfo", "m_id", "2", "fields_identify", "10,11,12").getAsJsonObject("data").get(field).getAsString();
    }

    @Test
    public void shopBalanceToTheMemberAccountAndWithdrawn() throws Exception {
        MyBalanceInBusinessAty balance = open(R.id.tv3);
        // The balance of 520.00 is the sum of the two records below, 90 + 430.
        waitFor(() -> "￥520.00".equals(text(balance, R.id.balance_tv)));
        waitFor(() -> rows(balance, R.id.balance_detail_name_tv).equals(Arrays.asList("佣金兑换", "店铺入驻奖励")));
        assertEquals(Arrays.asList("+￥90.00", "+￥430.00"), rows(balance, R.id.business_tv));

        // To the owner's member account: more than the shop has is refused.
        click(balance, R.id.sure_fbtn);
        InNormalAccountAty transfer = next(balance, InNormalAccountAty.class);
        assertEquals("转入普通账户", transfer.getTitle().toString());
        // 600 is more than the 520 the shop holds, so it is refused.
        type(transfer, R.id.input_cash_count_edt, "600");
        click(transfer, R.id.fbtn);
        waitForToast("店铺余额不足");
        type(transfer, R.id.input_cash_count_edt, "20");
        click(transfer, R.id.fbtn);
        waitForToast("转入成功");
        // The transfer screen finishes after a delay, so 1.5 seconds pass before the check.
        pass(1500);
        assertTrue(transfer.isFinishing());
        // The member account shows exactly the 20 just moved.
        assertEquals("20.00", memberMoney("balance"));

        // Withdraw 50 to the shop's Alipay account.
        shadowOf(balance).clickMenuItem(R.id.menu_tx);
        CashAty cash = next(balance, CashAty.class);
        ViewPager pager = (ViewPager) cash.findViewById(R.id.viewpageer);
        // The form lives in the pager's current fragment, so its views are reached through that
        // fragment rather than the activity.
        View form = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // This row opens the shop's account picker.
        click(form.findViewById(R.id.wechat_item_ll));
        Asked<SelectPayAccountAty> pick = asked(cash, SelectPayAccountAty.class);
        ListView accounts = (ListView) pick.screen.findViewById(R.id.smlv);
        waitFor(() -> texts(accounts, R.id.list_account_number).equals(Arrays.asList("shop1@alipay.example")));
        accounts.performItemClick(accounts.getChildAt(0), 0, 0);
        // Row 0 is chosen and answer hands that account back to the form.
        answer(cash, pick);
        ((TextView) form.findViewById(R.id.input_cash_count_edt)).setText("50");
        click(form.findViewById(R.id.fbtn));
        waitForToast("提现申请已提交");
        pass(1500);
        assertTrue(cash.isFinishing());
        comeBack(balance);
        // 520 − 20 transferred − 50 withdrawn = 450.
        waitFor(() -> "￥450.00".equals(text(balance, R.id.balance_tv)));
        // Two records are added, the transfer and the withdrawal, newest first, as the −50 at row
        // 0 shows.
        waitFor(() -> rows(balance, R.id.balance_detail_name_tv).size() == 4);
        assertEquals("-￥50.00", rows(balance, R.id.business_tv).get(0));

        click(balance.findViewById(R.id.business_tv2));
        WithDrawAty withdrawals = next(balance, WithDrawAty.class);
        // The withdrawal list holds just the new one, still under review.
        waitFor(() -> rows(withdrawals, R.id.list_withdraw_amount).equals(Arrays.asList("-￥50.00")));
        assertEquals(Arrays.asList("审核中"), rows(withdrawals, R.id.list_withdraw_status));

        // The shop's accounts: bind a WeChat one.
        click(balance.findViewById(R.id.business_tv1));
        MyCashAccountAty mine = next(balance, MyCashAccountAty.class);
        click(mine, R.id.wechat_ll);
        // The empty-text view shows that no account of this type is bound yet.
        waitFor(() -> mine.findViewById(R.id.null_tv).isShown());
        shadowOf(mine).clickMenuItem(R.id.menu_add);
        AddCashAty add = next(mine, AddCashAty.class);
        type(add, R.id.account_edt, "");
        // Saving with an empty account is refused.
        click(add, R.id.fbtn);
        waitForToast("请输入微信账号");
        type(add, R.id.account_edt, "shop1_wx");
        click(add, R.id.fbtn);
        waitForToast("绑定成功");
        comeBack(mine);
        ListView list = (ListView) mine.findViewById(R.id.smlv);
        // The new binding is the only account of this type.
        waitFor(() -> texts(list, R.id.list_account_number).equals(Arrays.asList("shop1_wx")));
    }

    @Test
    @Config(qualifiers = "w400dp-h6000dp")
    public void shopCommissionToTheMemberAccountAndIntoBalance() throws Exception {
        MyBalanceInBusinessAty commission = open(R.id.tv4);
        assertEquals("我的佣金", text(commission, R.id.title_name_tv));
        waitFor(() -> "300.00佣金".equals(text(commission, R.id.balance_tv)));
        // The shipped order waits for its buyer: its amount is still to be confirmed.
        assertEquals("79.20佣金", text(commission, R.id.tv_middle2));

        shadowOf(commission).clickMenuItem(R.id.menu_tx);
        InNormalAccountAty exchange = next(commission, InNormalAccountAty.class);
        assertEquals("兑换余额", exchange.getTitle().toString());
        type(exchange, R.id.input_cash_count_edt, "5");
        click(exchange, R.id.fbtn);
        // Exchanges below 10 are refused and the screen stays open.
        waitForToast("每次兑换不少于10佣金");
        assertFalse(exchange.isFinishing());
        type(exchange, R.id.input_cash_count_edt, "100");
        click(exchange, R.id.fbtn);
        waitForToast("兑换成功");
        pass(1500);

        click(commission, R.id.sure_fbtn);
        InNormalAccountAty transfer = next(commission, InNormalAccountAty.class);
        assertEquals("转入普通账户", transfer.getTitle().toString());
        type(transfer, R.id.input_cash_count_edt, "30");
        click(transfer, R.id.fbtn);
        waitForToast("转入成功");
        pass(1500);
        // The member's integral field now shows the 30 transferred.
        assertEquals("30.00", memberMoney("integral"));

        comeBack(commission);
        // 300 − 100 exchanged − 30 transferred = 170.
        waitFor(() -> "170.00佣金".equals(text(commission, R.id.balance_tv)));
        // Two new records sit on top of the two old ones, newest first: the transfer, then the
        // exchange.
        waitFor(() -> rows(commission, R.id.balance_detail_name_tv).size() == 4);
        assertEquals(Arrays.asList("转入普通账户", "兑换余额"), rows(commission, R.id.balance_detail_name_tv).subList(0, 2));
        // The exchange put 100 less its 10% fee into the shop's balance.
        assertEquals("610.00", ok("Finance/getFinanceInfo", "shop_id", "1").getAsJsonObject("data").get("balance").getAsString());

        // Eight more records make a second page; after it is loaded, a return starts from page 1.
        for (int i = 0; i < 8; i++) {
            // Each call adds one record, so the list grows from 4 to 12.
            ok("Finance/toMember", "shop_id", "1", "type", "2", "quota", "1");
        }
        // The screen doesn't know about records added on the server, so its refresh handler is
        // called directly.
        commission.onRefresh();
        // The first page holds 10 of the 12 records.
        waitFor(() -> rows(commission, R.id.balance_detail_name_tv).size() == 10);
        commission.onLoadMore();
        // Loading more appends the remaining 2.
        waitFor(() -> rows(commission, R.id.balance_detail_name_tv).size() == 12);
        comeBack(commission);
        // Coming back reloads from page 1, so only 10 rows remain.
        waitFor(() -> rows(commission, R.id.balance_detail_name_tv).size() == 10);
    }
}
