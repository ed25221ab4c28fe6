/*
 * Takes a shop owner through the business manager's settings screen in one test. It opens two
 * sub-screens in turn, freight with banner and then customer service, and hands their edits back
 * to the settings screen, which saves everything with its own button. The first save is refused
 * because the free-shipping threshold is not a number, and the screen stays open with the edits
 * kept, so the second round only corrects that field. The final checks read the stored config and
 * the shop's home page back from the server, after the save has gone through.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import android.graphics.Color;
import android.view.View;

import com.google.gson.JsonObject;
import com.milatec.baihuisc.MerchantTestCase;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.businessmanager.setting.BusinessSettingAty;
import com.milatec.baihuisc.ui.mine.businessmanager.setting.ServiceSettingAty;
import com.milatec.baihuisc.ui.mine.businessmanager.setting.ShopInformationSettingAty;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop settings: freight, the banner and customer service, saved together.
 */
public class ShopSettingTest extends MerchantTestCase {

    @Test
    public void freightBannerAndCustomerService() throws Exception {
        loginShopOwner();
        BusinessManagerAty manager = launch(BusinessManagerAty.class, null);
        waitFor(() -> "数码优选店".equals(text(manager, R.id.business_name_tv)));
        shadowOf(manager).clickMenuItem(R.id.menu_set_img);
        BusinessSettingAty setting = next(manager, BusinessSettingAty.class);
        // The screen holds the settings once they have come (it shows none of them itself).
        waitFor(() -> "10.00".equals(field(setting, "freight_fee")));

        click(setting, R.id.tv2);
        Asked<ShopInformationSettingAty> info = asked(setting, ShopInformationSettingAty.class);
        assertEquals("10.00", text(info.screen, R.id.yf_edt));
        assertEquals("99.00", text(info.screen, R.id.editText));
        assertEquals(View.VISIBLE, info.screen.findViewById(R.id.img1).getVisibility());
        ShopInformationSettingAty first = info.screen;
        assertEquals("461", field(first, "banner"));
        click(first, R.id.img1);
        pickPicture(first, Color.YELLOW);
        // Waiting until the banner field no longer holds 461 shows the picked picture has replaced
        // the old banner before the form is sent.
        waitFor(() -> !"461".equals(field(first, "banner")));
        type(info.screen, R.id.yf_edt, "8");
        // The info screen accepts "满88" as typed text; the settings screen's save refuses it, as
        // the next block shows.
        type(info.screen, R.id.editText, "满88");
        click(info.screen, R.id.fbtn);
        answer(setting, info);

        click(setting, R.id.tv3);
        Asked<ServiceSettingAty> service = asked(setting, ServiceSettingAty.class);
        assertEquals("800002001", text(service.screen, R.id.qq_edt));
        type(service.screen, R.id.url_edt, "kefu_shop1");
        click(service.screen, R.id.fbtn);
        answer(setting, service);

        // A threshold that is no amount is refused, and the screen stays with the edits.
        click(setting, R.id.fbtn);
        waitForToast("请输入正确的包邮金额");
        // The two seconds give the screen time in which it could close; the isFinishing check
        // after them shows it stayed.
        pass(2000);
        assertFalse(setting.isFinishing());

        click(setting, R.id.tv2);
        info = asked(setting, ShopInformationSettingAty.class);
        // The reopened info screen starts from the edited 8, not the stored 10.00, so the settings
        // screen passes its held values back into the sub-screen.
        assertEquals("8", text(info.screen, R.id.yf_edt));
        type(info.screen, R.id.editText, "88");
        click(info.screen, R.id.fbtn);
        answer(setting, info);
        click(setting, R.id.fbtn);
        waitForToast("保存成功");
        pass(1500);
        assertTrue(setting.isFinishing());

        JsonObject saved = ok("Shop/getConfigInfo", "shop_id", "1").getAsJsonObject("data");
        assertEquals("8.00", saved.get("freight_fee").getAsString());
        assertEquals("88.00", saved.get("freight2free_fee").getAsString());
        assertEquals("kefu_shop1", saved.get("easemob_kefu").getAsString());
        // The new banner id is checked by range, not by value; the old id 461 would fail it.
        assertTrue(Integer.parseInt(saved.get("banner").getAsString()) >= 1000);
        // Buyers see the new freight on the shop's page.
        JsonObject shop = ok("Shop/homePage", "shop_id", "1").getAsJsonObject("data").getAsJsonObject("shop_info");
        assertEquals("8.00", shop.get("freight_fee").getAsString());
    }
}
