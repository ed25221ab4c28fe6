/*
 * Runs the shop's order flows end to end: a buyer order is created through server calls, then the
 * owner's screens ship, adjust or refund it, and the buyer's screens confirm receipt. buyerOrder
 * and status talk to the test server directly through ok(), so each step is checked both on screen
 * and in server state. Tests that change who is acting call loginAs or loginShopOwner before
 * launching the next screen. Shipping is allowed only for an order awaiting it, as the second test
 * shows, so each flow first puts the order in the state its step needs.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milatec.baihuisc.MerchantTestCase;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.mine.businessmanager.disbursements.DisbursementsAty;
import com.milatec.baihuisc.ui.mine.businessmanager.disbursements.GetGoodsAddr;
import com.milatec.baihuisc.ui.mine.businessmanager.disbursements.GoodsAttrAty;
import com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.OrderManagerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.other.SearchOrderAty;
import com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.other.SettingLogicticsAty;
import com.milatec.baihuisc.ui.mine.integralshop.IntegralshopAty;
import com.milatec.baihuisc.ui.mine.managerorder.ManagerOrderAty;
import com.milatec.baihuisc.ui.mine.myaddress.selectaddress.SelectAddressAty;
import com.milatec.baihuisc.ui.mine.showhou.ShouhouAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's orders: a paid order is shipped and received, an unpaid one is adjusted,
 * and a refund is agreed in the after-sales list.
 */
public class ShopOrdersTest extends MerchantTestCase {

    /** Member 1 (the buyer) orders one piece in the points mall from their phone; paid with balance when asked. */
    private String buyerOrder(String goodsId, String attrIds, boolean pay) throws Exception {
        // The lock is the data object itself, so this edit can't interleave with other code
        // synchronized on it.
        synchronized (server.data()) {
            for (com.google.gson.JsonElement u : server.data().array("users")) {
                if ("1".equals(u.getAsJsonObject().get("m_id").getAsString())) {
                    // Sets on member 1 the pay password that doPay sends below; other users are
                    // left as they are.
                    u.getAsJsonObject().addProperty("pay_pass", "123456");
                }
            }
        }
        // Only goodsId and attrIds vary; every other field is fixed, so each order is one piece
        // for member 1.
        JsonObject order = ok("Flow/fastSubmitOrder", "m_id", "1", "goods_id", goodsId, "quantity", "1",
                "goods_attr_ids", attrIds, "goods_attr_desc", "", "mall_type", "2", "adr_id", "1", "remark", "")
                .getAsJsonObject("data");
        String id = order.get("order_id").getAsString();
        // An unpaid order stays waiting for payment, which adjustAnUnpaidOrder needs.
        if (pay) {
            ok("Flow/doPay", "m_id", "1", "order_id", id, "order_master_id", order.get("order_master_id").getAsString(),
                    "mall_type", "2", "payment", "3", "pay_pass", "123456");
        }
        // Only the order id is returned; the master id is used just for paying.
        return id;
    }

    private String status(String orderId) throws Exception {
        // Reads the order as shop 1 sees it, so a change made from either side shows up here.
        return ok("OrderInfo/orderDetail", "shop_id", "1", "order_id", orderId).getAsJsonObject("data").get("status").getAsString();
    }

    private BusinessManagerAty dashboard() {
        loginShopOwner();
        BusinessManagerAty manager = launch(BusinessManagerAty.class, null);
        waitFor(() -> "数码优选店".equals(text(manager, R.id.business_name_tv)));
        return manager;
    }

    private static List<String> rows(Activity screen, int id) {
        return texts(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void aPaidOrderIsShippedAndReceived() throws Exception {
        String orderId = buyerOrder("15", "", true);
        BusinessManagerAty manager = dashboard();
        // The paid order is the shop's only one awaiting shipment, so this badge, hidden in the
        // dashboard test, reads 1.
        assertEquals("1", text(manager, R.id.top1_red_tv));
        click(manager, R.id.top1_tv);
        OrderManagerAty orders = next(manager, OrderManagerAty.class);
        // Tapping this badge opens the order list on tab 2.
        assertEquals(2, ((TabLayout) orders.findViewById(R.id.tablayout)).getSelectedTabPosition());
        waitFor(() -> rows(orders, R.id.name_tv).equals(Arrays.asList("快充数据线2条装")));
        // The order number is kept to search for it and to find it again on other tabs.
        String sn = rows(orders, R.id.sn_tv).get(0);
        assertTrue(rows(orders, R.id.tip_tv).get(0).startsWith("收货人：小明"));

        // A search for another number finds nothing; searching with empty fields shows all again.
        shadowOf(orders).clickMenuItem(R.id.menu_search_img);
        Asked<SearchOrderAty> search = asked(orders, SearchOrderAty.class);
        // A number no order has leaves the list empty.
        type(search.screen, R.id.order_sn_edt, "NO-SUCH-ORDER");
        click(search.screen, R.id.fbtn);
        answer(orders, search);
        waitFor(() -> visibleTexts(orders.getWindow().getDecorView()).contains("暂无订单"));
        shadowOf(orders).clickMenuItem(R.id.menu_search_img);
        search = asked(orders, SearchOrderAty.class);
        // Only the last six characters are typed, for example 123456 for a number ending in
        // 123456, and the order is still found, so the search matches part of the number.
        type(search.screen, R.id.order_sn_edt, sn.substring(sn.length() - 6));
        click(search.screen, R.id.fbtn);
        answer(orders, search);
        waitFor(() -> rows(orders, R.id.sn_tv).equals(Arrays.asList(sn)));

        // 确认发货 asks for the waybill number, then ships with it.
        click(row(orders, R.id.pay_fbtn, 0));
        // The ship button asks for confirmation before the waybill screen opens.
        confirmDialog();
        Asked<SettingLogicticsAty> logistics = asked(orders, SettingLogicticsAty.class);
        assertEquals("确认发货", logistics.screen.getTitle().toString());
        // Submitting with no waybill number is refused.
        click(logistics.screen, R.id.fbtn);
        waitForToast("请输入物流单号");
        type(logistics.screen, R.id.logistics_edt, "SF1234567890");
        click(logistics.screen, R.id.fbtn);
        waitForToast("物流单号已保存");
        pass(1500);
        // The waybill screen closes after a delay; answer then hands the number back and the list
        // ships the order.
        answer(orders, logistics);
        waitForToast("发货成功");
        // Once shipped, the order leaves this tab.
        waitFor(() -> rows(orders, R.id.name_tv).isEmpty());
        assertEquals("3", status(orderId));

        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(3).select();
        waitFor(() -> rows(orders, R.id.sn_tv).contains(sn));
        int at = rows(orders, R.id.sn_tv).indexOf(sn);
        assertTrue(rows(orders, R.id.tip_tv).get(at).endsWith("物流单号：SF1234567890"));
        assertEquals("设置物流单号", ((TextView) row(orders, R.id.pay_fbtn, at)).getText().toString());

        // The buyer confirms receipt in their points-mall orders; the shop earns the order.
        loginAs("1", "13800000001");
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_mine);
        waitFor(() -> main.findViewById(R.id.mine_in_unreceive_tv) != null);
        click(main, R.id.mine_in_unreceive_tv);
        IntegralshopAty mine = next(main, IntegralshopAty.class);
        waitFor(() -> rows(mine, R.id.goods_name_tv).contains("快充数据线2条装"));
        // The card is found through the goods name, since the list may hold other orders.
        View card = itemOf(views(mine.getWindow().getDecorView(), R.id.goods_name_tv)
                .get(rows(mine, R.id.goods_name_tv).indexOf("快充数据线2条装")));
        TextView receive = (TextView) views(card, R.id.pay_fbtn).get(0);
        assertEquals("确认收货", receive.getText().toString());
        click(receive);
        confirmDialog();
        // status can throw, so the wait treats a failed request as not yet received.
        waitFor(() -> { try { return "4".equals(status(orderId)); } catch (Exception e) { return false; } });
        JsonObject money = ok("Finance/getFinanceInfo", "shop_id", "1").getAsJsonObject("data");
        // The shop's commission is read from the server once receipt is confirmed.
        assertEquals("339.90", money.get("integral").getAsString());
    }

    @Test
    public void shippingAnOrderShippedMeanwhileIsRefusedAndSaysSo() throws Exception {
        String orderId = buyerOrder("15", "", true);
        loginShopOwner();
        ManagerOrderAty detail = launch(ManagerOrderAty.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerOrderAty.class).putExtra("order_id", orderId));
        // The screen is loaded while the order still awaits shipment.
        waitFor(() -> "确认发货".equals(text(detail, R.id.pay_tv)));
        // The order is shipped outside the screen, so the screen's own attempt afterwards meets an
        // order no longer awaiting shipment.
        ok("OrderInfo/deliver", "shop_id", "1", "order_id", orderId, "logistics_number", "SF1234567890");
        type(detail, R.id.order_edt, "YT0000000001");
        click(detail, R.id.pay_tv);
        waitForToast("只能对待发货的订单发货");
    }

    @Test
    public void adjustAnUnpaidOrder() throws Exception {
        String orderId = buyerOrder("14", "1401", false);
        BusinessManagerAty manager = dashboard();
        // The shop's one existing unpaid order plus the one just placed gives 2.
        assertEquals("2", text(manager, R.id.top0_red_tv));
        click(manager, R.id.top0_tv);
        OrderManagerAty orders = next(manager, OrderManagerAty.class);
        waitFor(() -> rows(orders, R.id.name_tv).contains("蓝牙主动降噪耳机"));
        // The row is found by goods name, and its list_list_ll is the part that opens the detail.
        click(itemOf(views(orders.getWindow().getDecorView(), R.id.name_tv)
                .get(rows(orders, R.id.name_tv).indexOf("蓝牙主动降噪耳机"))).findViewById(R.id.list_list_ll));
        ManagerOrderAty detail = next(orders, ManagerOrderAty.class);
        // The detail was opened for the order just placed.
        assertEquals(orderId, detail.getIntent().getStringExtra("order_id"));
        waitFor(() -> "待付款".equals(text(detail, R.id.time_tv)));
        assertEquals("￥299.00", text(detail, R.id.shifukuan_tv));

        // The amount to pay.
        click(detail, R.id.shifukuan_fbtn);
        DisbursementsAty amount = next(detail, DisbursementsAty.class);
        assertEquals("299.00", text(amount, R.id.shifukuan_tv));
        type(amount, R.id.shifukuan_tv, "");
        click(amount, R.id.fbtn);
        // An empty amount is refused.
        waitForToast("请输入正确的金额");
        type(amount, R.id.shifukuan_tv, "280");
        click(amount, R.id.fbtn);
        waitForToast("实付款已修改");
        comeBack(detail);
        // The detail shows the changed amount after returning.
        waitFor(() -> "￥280.00".equals(text(detail, R.id.shifukuan_tv)));

        // The address.
        click(detail, R.id.address_fbtn);
        GetGoodsAddr address = next(detail, GetGoodsAddr.class);
        click(address, R.id.address_area);
        Asked<SelectAddressAty> region = asked(address, SelectAddressAty.class);
        // pickRegion walks province, city and district in the region picker.
        pickRegion(region.screen, "江苏省", "苏州市", "姑苏区");
        answer(address, region);
        type(address, R.id.address_detail, "观前街1号");
        click(address, R.id.address_detail_save);
        waitForToast("收货地址已修改");
        comeBack(detail);
        // The address line joins the picked region and the typed detail.
        waitFor(() -> "收货地址：江苏省苏州市姑苏区观前街1号".equals(text(detail, R.id.busi_order_onpay_address_ress)));

        // The spec: 黑 becomes 蓝.
        click(((android.view.ViewGroup) detail.findViewById(R.id.busi_order_onpay_goods_list)).getChildAt(0));
        // Tapping the first goods row opens spec editing for it.
        GoodsAttrAty spec = next(detail, GoodsAttrAty.class);
        waitFor(() -> rows(spec, R.id.list_color).equals(Arrays.asList("黑", "白", "蓝")));
        // The third color, 蓝, is chosen by tapping its view.
        tapOn(views(spec.getWindow().getDecorView(), R.id.list_color).get(2));
        click(spec, R.id.fbtn);
        waitForToast("规格已修改");
        comeBack(detail);
        waitFor(() -> "颜色:蓝".equals(rows(detail, R.id.standand_tv).get(0)));
    }

    @Test
    public void agreeToARefundInTheAfterSalesList() throws Exception {
        // The buyer asks for a refund of order 10 through the server before the owner logs in.
        ok("OrderInfo/applyRefund", "m_id", "1", "order_id", "10", "apply_refund_reason", "不想要了");
        BusinessManagerAty manager = dashboard();
        // This request is the shop's only one, so the after-sales badge, hidden in the dashboard
        // test, reads 1.
        assertEquals("1", text(manager, R.id.top4_red_tv));
        click(manager, R.id.top4_tv);
        ShouhouAty after = next(manager, ShouhouAty.class);
        waitFor(() -> rows(after, R.id.name_tv).equals(Arrays.asList("20000毫安快充充电宝")));
        assertEquals("处理退款", rows(after, R.id.pay_fbtn).get(0));
        click(row(after, R.id.pay_fbtn, 0));
        ManagerOrderAty detail = next(after, ManagerOrderAty.class);
        // The detail opens with its cs extra set to 1.
        assertEquals("1", detail.getIntent().getStringExtra("cs"));
        waitFor(() -> "退款中".equals(text(detail, R.id.time_tv)));
        assertEquals("不想要了", text(detail, R.id.tuikuanyuanyin_edt));

        // A part of it: more than was paid is refused.
        click(detail, R.id.cancel_order_tv);
        DisbursementsAty amount = next(detail, DisbursementsAty.class);
        // The amount screen shows what was paid, 79.20, which is the refund limit.
        assertEquals("￥79.20", text(amount, R.id.new_tv));
        type(amount, R.id.shifukuan_tv, "100");
        click(amount, R.id.fbtn);
        // 100 exceeds 79.20 and is refused.
        waitForToast("退款金额不能超过79.20元");
        type(amount, R.id.shifukuan_tv, "50");
        click(amount, R.id.fbtn);
        waitForToast("已同意退款");
        comeBack(detail);
        waitFor(() -> "退款成功".equals(text(detail, R.id.time_tv)));
        // With the refund done, the action buttons are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_fbtn).getVisibility());
        comeBack(after);
        // The after-sales row now shows the refund as done.
        waitFor(() -> "已退款".equals(rows(after, R.id.status_tv).get(0)));
    }
}
