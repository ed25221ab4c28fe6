/*
 * Checks the commission screen opened from the centre tab: its balance, its three records with
 * their names, and its link to the exchange rules article. The exchange test types amounts on the
 * exchange screen, which shows the net amount and a 10% fee as the amount is typed and refuses
 * anything under 10. A successful exchange of 20 then shows on the mine tab as commission falling
 * from 50.00 to 30.00 and a balance of 118.00.
 */
package com.milatec.baihuisc.ui.mine.innormalaccount;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.mine.CentreTestCase;
import com.milatec.baihuisc.ui.mine.artical.ArticalAty;
import com.milatec.baihuisc.ui.mine.businessmanager.mybalance.MyBalanceInBusinessAty;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My commission: its records and rules, and exchanging it into balance.
 */
public class CommissionTest extends CentreTestCase {

    private MyBalanceInBusinessAty openCommission() {
        MyBalanceInBusinessAty commission = open(R.id.mine_integral_ll, MyBalanceInBusinessAty.class);
        // The balance is waited for because it is filled in after the screen opens.
        waitFor(() -> "50.00佣金".equals(text(commission, R.id.balance_tv)));
        return commission;
    }

    @Test
    public void commissionRecordsAndRules() {
        MyBalanceInBusinessAty commission = openCommission();
        assertEquals("我的佣金", commission.getTitle().toString());
        // Records come in this order: one exchange out (-20.00), then two commission gains.
        waitFor(() -> texts(root(commission), R.id.business_tv).equals(Arrays.asList("-20.00佣金", "+40.00佣金", "+30.00佣金")));
        assertEquals(Arrays.asList("兑换余额", "分销佣金", "分销佣金"), texts(root(commission), R.id.balance_detail_name_tv));

        click(commission.findViewById(R.id.my_cash_id_tv));
        ArticalAty rules = next(commission, ArticalAty.class);
        waitFor(() -> "兑换规则".equals(text(rules, R.id.title_tv)));
    }

    @Test
    public void exchangeCommissionIntoBalance() {
        MyBalanceInBusinessAty commission = openCommission();
        click(commission, R.id.sure_fbtn);
        InNormalAccountAty exchange = next(commission, InNormalAccountAty.class);
        assertEquals("兑换余额", exchange.getTitle().toString());
        assertEquals("50.00佣金", text(exchange, R.id.can_cash_tv));
        waitFor(() -> "佣金兑换余额收取10%手续费，兑换后的余额可直接用于购物".equals(text(exchange, R.id.new_tv)));

        type(exchange, R.id.input_cash_count_edt, "5");
        // 5 less the 10% fee is 4.50, with a fee of 0.50; both must show before the too-small
        // amount is tried.
        waitFor(() -> "￥4.50".equals(text(exchange, R.id.new_input)) && "￥0.50".equals(text(exchange, R.id.fwf_tv)));
        click(exchange, R.id.fbtn);
        waitForToast("每次兑换不少于10佣金");
        assertFalse(exchange.isFinishing());

        type(exchange, R.id.input_cash_count_edt, "20");
        // 20 less the 10% fee of 2.00 is 18.00.
        waitFor(() -> "￥18.00".equals(text(exchange, R.id.new_input)));
        click(exchange, R.id.fbtn);
        waitForToast("兑换成功");
        // The pause lets the screen close after its success toast.
        pass(1500);
        assertTrue(exchange.isFinishing());

        MainAty main = openMine();
        // Commission falls by the 20 exchanged, from 50.00 to 30.00, and the balance shown
        // includes the 18.00 net.
        waitFor(() -> "30.00".equals(text(main, R.id.mine_integral_tv)) && "￥118.00".equals(text(main, R.id.mine_balance_tv)));
    }
}
