/*
 * Covers the shop's marketing hub: full-reduction rules and their goods, free shipping and the
 * discount activity. Each screen is reached from the hub or a list, and its effect is checked
 * after comeBack. marketing logs the owner in and opens the hub from the shop manager. Results are
 * read as the texts of list rows, so positions in rows are row positions.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import android.app.Activity;

import com.milatec.baihuisc.MerchantTestCase;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity.EdtFullSubstractRulerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity.Zhekou2Aty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist.AddGoodsItemListAty;
import com.milatec.baihuisc.ui.mine.businessmanager.marketing.FullSubstractRulerAty2;
import com.milatec.baihuisc.ui.mine.businessmanager.marketing.MarketingAty;
import com.milatec.baihuisc.ui.mine.businessmanager.marketing.ZhekouAty;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The marketing hub with the full-reduction rules and the discount activity.
 */
public class MarketingTest extends MerchantTestCase {

    private MarketingAty marketing() {
        loginShopOwner();
        BusinessManagerAty manager = launch(BusinessManagerAty.class, null);
        waitFor(() -> "数码优选店".equals(text(manager, R.id.business_name_tv)));
        click(manager, R.id.tv6);
        MarketingAty hub = next(manager, MarketingAty.class);
        // The rule list and the special list load separately, so the wait needs one rule row and
        // two special rows together.
        waitFor(() -> rows(hub, R.id.rule_name_tv).size() == 1 && rows(hub, R.id.special_name_tv).size() == 2);
        return hub;
    }

    private static List<String> rows(Activity screen, int id) {
        return texts(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void fullReductionRulesAndTheirGoods() throws Exception {
        MarketingAty hub = marketing();
        assertEquals("满100.00减10.00", rows(hub, R.id.rule_name_tv).get(0));
        assertEquals("1件商品", rows(hub, R.id.rule_count_tv).get(0));
        assertEquals(Arrays.asList("3件本店商品", "0件本店商品"), rows(hub, R.id.special_count_tv));

        click(hub, R.id.add_rule_tv);
        FullSubstractRulerAty2 add = next(hub, FullSubstractRulerAty2.class);
        assertEquals("添加满减规则", add.getTitle().toString());
        // A reduction of 300 on a threshold of 200 is refused, because the reduction must be below
        // the threshold. With 30 it is added and listed second, as 满200.00减30.00.
        type(add, R.id.edt_full, "200");
        type(add, R.id.edt_substract, "300");
        click(add, R.id.sure_fbtn);
        waitForToast("减免金额须小于满足金额");
        type(add, R.id.edt_substract, "30");
        click(add, R.id.sure_fbtn);
        waitForToast("添加成功");
        pass(1500);
        assertTrue(add.isFinishing());
        comeBack(hub);
        waitFor(() -> rows(hub, R.id.rule_name_tv).equals(Arrays.asList("满100.00减10.00", "满200.00减30.00")));

        // The new rule's goods: add the earphones.
        click(row(hub, R.id.rule_goods_tv, 1));
        AddGoodsItemListAty goods = next(hub, AddGoodsItemListAty.class);
        // The new rule starts with no goods. The picker opened from the menu offers three goods,
        // and index 1, the earphones, is chosen.
        waitFor(() -> rows(goods, R.id.name_tv).isEmpty());
        shadowOf(goods).clickMenuItem(R.id.menu_add);
        EdtFullSubstractRulerAty pick = next(goods, EdtFullSubstractRulerAty.class);
        waitFor(() -> rows(pick, R.id.name_tv).size() == 3);
        click(itemOf(row(pick, R.id.name_tv, 1)));
        click(pick, R.id.sure_fbtn);
        // After its confirm the picker finishes by itself. The rule's list and then the hub's
        // count both show the one goods.
        waitFor(pick::isFinishing);
        comeBack(goods);
        waitFor(() -> rows(goods, R.id.name_tv).equals(Arrays.asList("蓝牙主动降噪耳机")));
        comeBack(hub);
        waitFor(() -> "1件商品".equals(rows(hub, R.id.rule_count_tv).get(1)));

        // Changing the first rule changes what its goods get off.
        click(row(hub, R.id.rule_edit_tv, 0));
        FullSubstractRulerAty2 edit = next(hub, FullSubstractRulerAty2.class);
        // The edit screen shows the stored threshold as 100.00. After saving 120 and 15 the rule
        // still counts its one goods.
        assertEquals("100.00", text(edit, R.id.edt_full));
        type(edit, R.id.edt_full, "120");
        type(edit, R.id.edt_substract, "15");
        click(edit, R.id.sure_fbtn);
        waitForToast("保存成功");
        comeBack(hub);
        waitFor(() -> "满120.00减15.00".equals(rows(hub, R.id.rule_name_tv).get(0)));
        assertEquals("1件商品", rows(hub, R.id.rule_count_tv).get(0));

        // Deleting the second rule goes through a confirm dialog and leaves one rule row.
        click(row(hub, R.id.rule_del_tv, 1));
        confirmDialog();
        waitForToast("删除成功");
        waitFor(() -> rows(hub, R.id.rule_name_tv).size() == 1);

        // Free shipping: the two goods that ship free.
        click(hub, R.id.baoyou_tv);
        AddGoodsItemListAty free = next(hub, AddGoodsItemListAty.class);
        assertEquals("包邮活动", free.getTitle().toString());
        waitFor(() -> rows(free, R.id.name_tv).equals(Arrays.asList("20000毫安快充充电宝", "蓝牙主动降噪耳机")));
    }

    @Test
    public void discountActivity() throws Exception {
        MarketingAty hub = marketing();
        click(hub, R.id.zhekou_tv);
        ZhekouAty discounts = next(hub, ZhekouAty.class);
        // The power bank is the only discounted goods. Its edit screen shows 8, and 99.00 × 0.8
        // gives the 79.20 shown.
        waitFor(() -> rows(discounts, R.id.name_tv).equals(Arrays.asList("20000毫安快充充电宝")));
        assertEquals("￥79.20", rows(discounts, R.id.jifen_tv).get(0));
        assertEquals("￥99.00", rows(discounts, R.id.old_jifen_tv).get(0));

        // Change the discount: 12折 is refused, 7.5折 with a limit of 2 is kept.
        click(row(discounts, R.id.edt_btn, 0));
        Zhekou2Aty change = next(discounts, Zhekou2Aty.class);
        assertEquals("8", text(change, R.id.account_edt2));
        // 12 lies outside 0–10 and is refused. 7.5 with a limit of 2 is saved, and the list shows
        // 99.00 × 0.75 = 74.25.
        type(change, R.id.account_edt2, "12");
        click(change, R.id.sure_fbtn);
        waitForToast("请输入正确的折扣（0-10之间）");
        pass(1500);
        type(change, R.id.account_edt2, "7.5");
        type(change, R.id.account_edt1, "2");
        click(change, R.id.sure_fbtn);
        waitForToast("折扣已设置");
        pass(1500);
        comeBack(discounts);
        waitFor(() -> "￥74.25".equals(rows(discounts, R.id.jifen_tv).get(0)));

        // Put the cable on discount too.
        shadowOf(discounts).clickMenuItem(R.id.menu_add);
        EdtFullSubstractRulerAty pick = next(discounts, EdtFullSubstractRulerAty.class);
        // The picker lists the earphones and the cable, not the discounted power bank. After the
        // cable is picked the join screen lists only it, and saving at 9 finishes both the join
        // screen and the picker.
        waitFor(() -> rows(pick, R.id.name_tv).equals(Arrays.asList("蓝牙主动降噪耳机", "快充数据线2条装")));
        click(itemOf(row(pick, R.id.name_tv, 1)));
        click(pick, R.id.sure_fbtn);
        Zhekou2Aty join = next(pick, Zhekou2Aty.class);
        waitFor(() -> rows(join, R.id.name_tv).equals(Arrays.asList("快充数据线2条装")));
        type(join, R.id.account_edt2, "9");
        click(join, R.id.sure_fbtn);
        waitFor(() -> join.isFinishing());
        assertTrue(pick.isFinishing());
        comeBack(discounts);
        waitFor(() -> rows(discounts, R.id.name_tv).size() == 2);

        // Deleting row 0, the power bank, leaves the cable as the only discounted goods.
        click(row(discounts, R.id.del_btn, 0));
        confirmDialog();
        waitFor(() -> rows(discounts, R.id.name_tv).equals(Arrays.asList("快充数据线2条装")));
    }
}
