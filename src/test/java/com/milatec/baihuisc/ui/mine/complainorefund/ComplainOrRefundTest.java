/*
 * One screen does three jobs here, each titled to match: a buyer's refund, a buyer's complaint
 * (type 2) and a shop's refusal of a refund (type 3). The first two are reached through an order's
 * detail opened from a mine-tab list. The third is built directly from an intent after the
 * logged-in user's shop id is changed. Each test picks a reason the server supplies, sends, waits
 * for the screen to finish, and checks the order or refund record the test server stored.
 */
package com.milatec.baihuisc.ui.mine.complainorefund;

import android.app.Activity;
import android.content.Intent;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.mine.OrderTestCase;
import com.milatec.baihuisc.ui.mine.integralshop.IntegralshopAty;
import com.milatec.baihuisc.ui.mine.orderdetail.MineOrderDetaiAty;
import com.milatec.baihuisc.ui.mine.rebateshop.RebateShopAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking for a refund and complaining about an order (申请退款 / 投诉), with the reasons the
 * server offers, the customer service menu, and a shop refusing a refund (拒绝投诉).
 */
@Config(qualifiers = "w400dp-h6000dp")
public class ComplainOrRefundTest extends OrderTestCase {

    /** The detail of an order from a mine-tab list, then the detail's button with that text. */
    private ComplainOrRefundAty fromDetail(int entry, Class<? extends Activity> list, String goods, int button) {
        // Opens the list, taps the goods to open its detail, and waits for the button to be shown,
        // since it may appear only after the detail loads, before clicking it.
        Activity orders = openFromMine(entry, list);
        waitForText(orders, goods);
        tapText(root(orders), goods);
        MineOrderDetaiAty detail = next(orders, MineOrderDetaiAty.class);
        waitFor(() -> detail.findViewById(button).isShown());
        click(detail, button);
        return next(detail, ComplainOrRefundAty.class);
    }

    @Test
    public void refundAPaidCashOrderWithReasonsAndText() {
        ComplainOrRefundAty refund = fromDetail(R.id.mine_bh_unship_tv, RebateShopAty.class, "纯棉圆领短袖T恤女",
                R.id.complain_btn);
        assertEquals("申请退款", String.valueOf(refund.getTitle()));
        // The notice and amounts arrive from the server, so each is waited for rather than read at
        // once.
        waitFor(() -> text(refund, R.id.tip_tv).startsWith("公告：退款申请提交后"));
        waitFor(() -> "实际退款额：￥44.00".equals(text(refund, R.id.tip_tv1)));
        assertEquals("手续费：￥0.00", text(refund, R.id.tip_tv2));
        assertEquals("红包退回：￥5.00", text(refund, R.id.tip_tv3));
        waitForText(refund, "拍错/多拍");

        // Sending with no reason and no text is refused, and the screen stays open.
        click(refund, R.id.fbtn);
        waitForToast("请填写相关信息");
        assertFalse(refund.isFinishing());

        tapText(root(refund), "不想要了");
        tapText(root(refund), "拍错/多拍");
        type(refund, R.id.complain_content, "买多了");
        click(refund, R.id.fbtn);
        waitFor(refund::isFinishing);
        assertEquals("7", order("2", "status"));
        // The tapped reasons are joined in tap order with no separator, then a space and the typed
        // text.
        assertEquals("不想要了拍错/多拍 买多了", refundField("2", "reason"));
    }

    @Test
    public void complainAboutAPointsOrderAndReachTheShopsService() {
        ComplainOrRefundAty complain = fromDetail(R.id.mine_in_unreceive_tv, IntegralshopAty.class, "20000毫安快充充电宝",
                R.id.complain_btn);
        assertEquals("投诉", String.valueOf(complain.getTitle()));
        // type 2 puts the screen in complaint mode.
        assertEquals("2", complain.getIntent().getStringExtra("type"));
        waitForText(complain, "商家服务态度差");

        shadowOf(complain).clickMenuItem(R.id.menu_help);
        // The help menu opens a list dialog; the wait covers its items being set.
        waitFor(() -> dialog() != null && shadowOf(dialog()).getItems() != null);
        assertEquals("商家客服", String.valueOf(shadowOf(dialog()).getItems()[0]));
        shadowOf(dialog()).clickOnItem(0);
        Intent chat = shadowOf(complain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The shop's service number is placed in a chat URI opened with ACTION_VIEW.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800001002&version=1", chat.getDataString());

        tapText(root(complain), "商家服务态度差");
        click(complain, R.id.fbtn);
        waitFor(complain::isFinishing);
        // The complaint sets order 10's is_complain flag to "1".
        assertEquals("1", order("10", "is_complain"));
    }

    @Test
    public void aShopRefusingARefundReportsBackToItsCaller() {
        // The shop of order 12 (美丽小铺, shop 2) refuses the buyer's refund.
        loginAs("1", "13800000001");
        // Setting shop_id to 2 makes the logged-in user the shop of order 12, whose refund is
        // being refused.
        DataSet.getInstance().getUser().setShop_id("2");
        // The screen is built directly with type 3, the refusal mode, and the order's id.
        Intent intent = new Intent().putExtra("type", "3").putExtra("order_id", "12");
        ComplainOrRefundAty refuse = Robolectric.buildActivity(ComplainOrRefundAty.class, intent).setup().get();
        assertEquals("拒绝投诉", String.valueOf(refuse.getTitle()));
        waitForText(refuse, "商品已发出");
        tapText(root(refuse), "商品已发出");
        click(refuse, R.id.fbtn);
        waitFor(refuse::isFinishing);
        // RESULT_OK tells the caller the refusal went through.
        assertEquals(Activity.RESULT_OK, shadowOf(refuse).getResultCode());
        // shop_attitude "2" records the refusal beside the chosen reason.
        assertEquals("2", refundField("12", "shop_attitude"));
        assertEquals("商品已发出", refundField("12", "refuse_reason"));
    }
}
