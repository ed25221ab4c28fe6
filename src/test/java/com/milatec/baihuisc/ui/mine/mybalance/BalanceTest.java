/*
 * Runs the balance screen of the personal centre against the fake server, where each test starts
 * at ￥100.00 with five records. One test withdraws to a picked account and then checks the
 * withdraw records and the lower balance, one binds and deletes withdraw accounts, and one starts
 * a recharge that is left unpaid. openBalance sets the shared balance field and must come first in
 * each test; screens started for a result are launched by hand and their result is fed back
 * through receiveResult.
 */
package com.milatec.baihuisc.ui.mine.mybalance;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.CentreTestCase;
import com.milatec.baihuisc.ui.mine.businessmanager.mybalance.MyBalanceInBusinessAty;
import com.milatec.baihuisc.ui.mine.businessmanager.mybalance.chongzhi.GoChongZhiAty;
import com.milatec.baihuisc.ui.mine.businessmanager.mybalance.chongzhi.PaymentAty2;
import com.milatec.baihuisc.ui.mine.businessmanager.withdraw.WithDrawAty;
import com.milatec.baihuisc.ui.mine.mybalance.add.AddCashAty;
import com.milatec.baihuisc.ui.mine.mybalance.cash.CashAty;
import com.milatec.baihuisc.ui.mine.mybalance.select.SelectPayAccountAty;
import com.milatec.baihuisc.ui.mine.mycashaccount.MyCashAccountAty;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My balance: its records, withdrawing to a chosen account, the withdraw accounts, the withdraw
 * records and recharging.
 */
public class BalanceTest extends CentreTestCase {

    private MyBalanceInBusinessAty balance;

    private void openBalance() {
        balance = open(R.id.mine_balance_ll, MyBalanceInBusinessAty.class);
        waitFor(() -> "￥100.00".equals(text(balance, R.id.balance_tv)));
    }

    @Test
    public void balanceAndItsRecords() {
        openBalance();
        assertEquals("我的余额", balance.getTitle().toString());
        waitFor(() -> texts(root(balance), R.id.balance_detail_name_tv).size() == 5);
        // Records are newest first, and each amount's sign follows the direction of the movement.
        assertEquals(Arrays.asList("提现", "订单退款", "佣金兑换", "订单支付", "余额充值"),
                texts(root(balance), R.id.balance_detail_name_tv));
        assertEquals(Arrays.asList("-￥10.00", "+￥12.00", "+￥18.00", "-￥120.00", "+￥200.00"),
                texts(root(balance), R.id.business_tv));
    }

    @Test
    public void withdrawToAChosenAccount() {
        openBalance();
        click(balance, R.id.sure_fbtn);
        CashAty cash = next(balance, CashAty.class);
        ViewPager pager = (ViewPager) cash.findViewById(R.id.viewpageer);
        // The pager's pages are fragments; the form is the view of the fragment at the current
        // page, read through the adapter's getItem.
        View form = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        assertEquals("支付宝", ((TextView) form.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("￥100.00", ((TextView) form.findViewById(R.id.can_cash_tv)).getText().toString());
        // contentEquals is used because getText returns a CharSequence that need not be a String.
        waitFor(() -> "单笔提现不低于10元，每月可提现3次".contentEquals(((TextView) form.findViewById(R.id.num_tv)).getText()));

        click(form.findViewById(R.id.fbtn));
        // Submitting before an account is picked is refused with a toast.
        waitForToast("您还没有选择提现账号");

        click(form.findViewById(R.id.wechat_item_ll));
        Intent pick = shadowOf(cash).getNextStartedActivityForResult().intent;
        SelectPayAccountAty picker = launch(SelectPayAccountAty.class, pick);
        assertEquals("选择支付宝账号", picker.getTitle().toString());
        ListView accounts = (ListView) picker.findViewById(R.id.smlv);
        waitFor(() -> texts(accounts, R.id.list_account_number).equals(Arrays.asList("13800000001")));
        accounts.performItemClick(accounts.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        // The picked account comes back in the picker's result intent and is shown as its number
        // with the holder's name.
        shadowOf(cash).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("13800000001（王小明）", ((TextView) form.findViewById(R.id.name_content_tv)).getText().toString());

        ((TextView) form.findViewById(R.id.input_cash_count_edt)).setText("200");
        // The typed amount is echoed with a currency sign and two decimals.
        waitFor(() -> "￥200.00".contentEquals(((TextView) form.findViewById(R.id.new_input)).getText()));
        click(form.findViewById(R.id.fbtn));
        waitForToast("余额不足");
        // 200 is more than the ￥100.00 balance, so it is refused and the button stays usable for
        // another try.
        assertTrue(form.findViewById(R.id.fbtn).isEnabled());
        ((TextView) form.findViewById(R.id.input_cash_count_edt)).setText("50");
        click(form.findViewById(R.id.fbtn));
        waitForToast("提现申请已提交");
        // 50 fits within the balance; once it is submitted the button is disabled, and the screen
        // finishes after a delay.
        assertFalse(form.findViewById(R.id.fbtn).isEnabled());
        pass(1500);
        assertTrue(cash.isFinishing());

        shadowOf(balance).clickMenuItem(R.id.menu_tx);
        WithDrawAty records = next(balance, WithDrawAty.class);
        waitFor(() -> texts(root(records), R.id.list_withdraw_amount).equals(Arrays.asList("-￥50.00", "-￥10.00")));
        assertEquals(Arrays.asList("审核中", "已到账"), texts(root(records), R.id.list_withdraw_status));
        MyBalanceInBusinessAty again = open(R.id.mine_balance_ll, MyBalanceInBusinessAty.class);
        // The balance falls to ￥50.00 (100 − 50) while the withdrawal is still under review, so
        // the amount is taken at submission.
        waitFor(() -> "￥50.00".equals(text(again, R.id.balance_tv)));
    }

    @Test
    public void bindAndDeleteWithdrawAccounts() {
        openBalance();
        click(balance.findViewById(R.id.business_tv1));
        // The accounts screen is built from the intent the balance screen started, and the
        // controller is kept so pause and resume can reload its list.
        ActivityController<MyCashAccountAty> controller = Robolectric.buildActivity(MyCashAccountAty.class,
                shadowOf(balance).getNextStartedActivity()).setup();
        MyCashAccountAty mine = controller.get();
        ListView accounts = (ListView) mine.findViewById(R.id.smlv);
        waitFor(() -> texts(accounts, R.id.list_account_number).equals(Arrays.asList("13800000001")));

        click(mine, R.id.wechat_ll);
        // The second tab has no accounts yet, so its empty text is shown instead of rows.
        waitFor(() -> "暂无微信账号".equals(text(mine, R.id.null_tv)) && mine.findViewById(R.id.null_tv).isShown());
        shadowOf(mine).clickMenuItem(R.id.menu_add);
        AddCashAty add = next(mine, AddCashAty.class);
        assertEquals("添加微信账号", add.getTitle().toString());
        type(add, R.id.account_edt, "wx_xiaoming");
        click(add, R.id.fbtn);
        waitForToast("请输入真实姓名");
        // Without a real name the form stays open.
        assertFalse(add.isFinishing());
        type(add, R.id.name_edt, "王小明");
        click(add, R.id.fbtn);
        waitForToast("绑定成功");
        pass(1500);
        assertTrue(add.isFinishing());
        // Pausing and resuming the accounts screen reloads the list with the new account.
        controller.pause().resume();
        waitFor(() -> texts(accounts, R.id.list_account_number).equals(Arrays.asList("wx_xiaoming")));

        click(mine, R.id.alpay_ll);
        waitFor(() -> texts(accounts, R.id.list_account_number).equals(Arrays.asList("13800000001")));
        // Swiping the first row left reveals its delete button, which asks for confirmation.
        swipeLeft(accounts, 0);
        click(shownText(accounts, "删除"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // With its only account deleted, the first tab shows its empty text.
        waitFor(() -> "暂无支付宝账号".equals(text(mine, R.id.null_tv)) && mine.findViewById(R.id.null_tv).isShown());
    }

    @Test
    public void rechargeIsLeftUnpaid() {
        openBalance();
        click(balance.findViewById(R.id.business_tv2));
        GoChongZhiAty recharge = next(balance, GoChongZhiAty.class);
        waitFor(() -> "当前余额：￥100.00".equals(text(recharge, R.id.tv2)));
        click(recharge, R.id.fbutton);
        waitForToast("请输入充值金额");

        GridView amounts = (GridView) recharge.findViewById(R.id.my_gridview);
        // Grid cell 1 fills in an amount of 100.
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        assertEquals("100", text(recharge, R.id.input_cash_count_edt));
        click(recharge, R.id.fbutton);
        PaymentAty2 pay = waitForNext(recharge, PaymentAty2.class);
        assertEquals("￥100.00", text(pay, R.id.pay_money));
        click(pay, R.id.pay_btn);
        waitForToast("未支付");
        pass(1500);
        assertTrue(pay.isFinishing());
        // A payment left unpaid closes only the pay screen; the recharge form stays open.
        assertFalse(recharge.isFinishing());

        MyBalanceInBusinessAty again = open(R.id.mine_balance_ll, MyBalanceInBusinessAty.class);
        // An unpaid recharge changes neither the balance nor the records: still ￥100.00 and five
        // rows with the withdrawal first.
        waitFor(() -> "￥100.00".equals(text(again, R.id.balance_tv))
                && texts(root(again), R.id.balance_detail_name_tv).size() == 5);
        assertEquals("提现", texts(root(again), R.id.balance_detail_name_tv).get(0));
    }
}
