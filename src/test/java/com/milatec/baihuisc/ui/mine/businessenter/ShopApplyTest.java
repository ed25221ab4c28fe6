/*
 * Drives the shop application form from start to finish against the test server. A member without
 * a shop fills every row; each row opens its own screen, which is filled, submitted and answered
 * back so the form's label can be checked. The form refuses to submit until the licence and ID
 * photos are in. The second test reopens an existing owner's application, checks its loaded
 * values, and sends the ID photo ids out to the ID screen and back.
 */
package com.milatec.baihuisc.ui.mine.businessenter;

import android.graphics.Color;
import android.view.View;

import com.milatec.baihuisc.MerchantTestCase;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.mine.businessenter.businessimg.BusinessImgAty;
import com.milatec.baihuisc.ui.mine.businessenter.businessname.BusinessNameAty;
import com.milatec.baihuisc.ui.mine.businessenter.contects.PhoneAty;
import com.milatec.baihuisc.ui.mine.businessenter.id.IdAty;
import com.milatec.baihuisc.ui.mine.businessenter.majorbusiness.MajorBusinessAty;
import com.milatec.baihuisc.ui.mine.businessmanager.BusinessManagerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.localnavi.LocationAddressAty;
import com.milatec.baihuisc.ui.mine.businessmanager.setting.BusinessSettingAty;
import com.milatec.baihuisc.ui.mine.myaddress.selectaddress.SelectAddressAty;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying for a shop from the mine tab, and the licence and ID photos of an application.
 */
public class ShopApplyTest extends MerchantTestCase {

    /**
     * Each call launches a fresh main screen. The mine tab's shop label may not exist right after
     * the tab is clicked, so the wait keeps callers from reading a null view.
     */
    private MainAty mineTab() {
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_mine);
        waitFor(() -> main.findViewById(R.id.mine_shop_tv) != null);
        return main;
    }

    /** Fills a text screen (shop name, contact) opened from the form's row. */
    private void typeValue(BusinessEnterAty enter, int rowId, String value, int labelId) {
        // The shop name and contact rows both open BusinessNameAty, so one helper serves both. The
        // label is compared only after the result is answered back to the form.
        click(enter, rowId);
        Asked<BusinessNameAty> name = asked(enter, BusinessNameAty.class);
        type(name.screen, R.id.name_tv, value);
        click(name.screen, R.id.fbtn);
        answer(enter, name);
        assertEquals(value, text(enter, labelId));
    }

    /**
     * Submitting the licence screen with no picture must be refused first. The second submit waits
     * until the screen's licenseStr field is non-empty after the pick.
     */
    private void uploadLicence(BusinessEnterAty enter) throws Exception {
        click(enter, R.id.business_img_ll);
        Asked<BusinessImgAty> licence = asked(enter, BusinessImgAty.class);
        click(licence.screen, R.id.fbtn);
        waitForToast("请上传营业执照照片");
        click(licence.screen, R.id.r1_img);
        pickPicture(licence.screen, Color.GREEN);
        waitFor(() -> !"".equals(field(licence.screen, "licenseStr")));
        click(licence.screen, R.id.fbtn);
        answer(enter, licence);
    }

    /**
     * The three slots get pictures of different colours, rgb(0,20,30), rgb(10,20,30) and
     * rgb(20,20,30), so no two uploads are alike. A submit with only slot 0 filled is refused, so
     * all three are needed. The returned array is the picArr extra of the ID screen's result.
     */
    private String[] uploadIds(BusinessEnterAty enter) throws Exception {
        click(enter, R.id.id_ll);
        Asked<IdAty> id = asked(enter, IdAty.class);
        int[] slots = {R.id.r1_img, R.id.r2_img, R.id.r3_img};
        for (int i = 0; i < slots.length; i++) {
            click(id.screen, slots[i]);
            pickPicture(id.screen, Color.rgb(10 * i, 20, 30));
            // slot is an effectively final copy of i, so the lambda can capture it. The wait ends
            // when that index of the screen's picArr is no longer null.
            int slot = i;
            waitFor(() -> ((String[]) field(id.screen, "picArr"))[slot] != null);
            if (i == 0) {
                click(id.screen, R.id.fbtn);
                waitForToast("请上传相关证件照");
            }
        }
        click(id.screen, R.id.fbtn);
        answer(enter, id);
        return shadowOf(id.screen).getResultIntent().getStringArrayExtra("picArr");
    }

    @Test
    public void applyForAShopFromTheMineTab() throws Exception {
        loginAs("1", "13800000001");
        MainAty main = mineTab();
        // A member without a shop sees 商家入驻 here. The same label reads 店铺管理 once the application
        // succeeds, which the end of the test checks.
        waitFor(() -> "商家入驻".equals(text(main, R.id.mine_shop_tv)));
        click(main, R.id.mine_shop_tv);
        BusinessEnterAty enter = next(main, BusinessEnterAty.class);
        // The ID row becomes visible only once the form has loaded, so filling starts after that.
        waitFor(() -> enter.findViewById(R.id.id_ll).getVisibility() == View.VISIBLE);

        click(enter, R.id.header_cimg);
        pickPicture(enter, Color.BLUE);
        // The header pick completes later, and a non-null cover on the presenter is what marks it
        // done.
        waitFor(() -> ((BusinessEnterAtyPresenterImpI) field(enter, "presenter")).getCover() != null);

        typeValue(enter, R.id.business_name_ll, "小明杂货铺", R.id.business_name_tv);
        typeValue(enter, R.id.contects_ll, "小明", R.id.contects_tv);

        click(enter, R.id.major_business_ll);
        Asked<MajorBusinessAty> major = asked(enter, MajorBusinessAty.class);
        waitFor(() -> texts(major.screen.getWindow().getDecorView(), R.id.case_tv).contains("家居日用"));
        List<View> types = views(major.screen.getWindow().getDecorView(), R.id.case_tv);
        // The views list and the texts list come from the same decor view and id, so the index of
        // a name in the texts picks its view. With two types chosen, the label shows the first one
        // followed by 、...
        click(types.get(texts(major.screen.getWindow().getDecorView(), R.id.case_tv).indexOf("家居日用")));
        click(types.get(texts(major.screen.getWindow().getDecorView(), R.id.case_tv).indexOf("食品生鲜")));
        click(major.screen, R.id.fbtn);
        answer(enter, major);
        assertEquals("家居日用、...", text(enter, R.id.major_business_tv));

        // The contact phone is verified by SMS; a short number is caught before any code is sent.
        click(enter, R.id.phone_ll);
        Asked<PhoneAty> phone = asked(enter, PhoneAty.class);
        // 1390000888 has only ten digits and gets the wrong-number toast before any code is sent.
        // The eleven-digit 13900008888 is accepted and later shown as 139****8888, keeping the
        // first three and last four digits.
        type(phone.screen, R.id.user_phone_edt, "1390000888");
        click(phone.screen, R.id.get_code_tv);
        waitForToast("请输入正确的手机号");
        type(phone.screen, R.id.user_phone_edt, "13900008888");
        click(phone.screen, R.id.get_code_tv);
        waitForToast("验证码已发送");
        // The code typed is the one the test server holds for this phone under the shop_register
        // purpose.
        type(phone.screen, R.id.user_code_edt, server.verifyCode("13900008888", "shop_register"));
        click(phone.screen, R.id.fbtn);
        waitForToast("验证成功");
        pass(1500);
        answer(enter, phone);
        assertEquals("139****8888", text(enter, R.id.phone_tv));

        click(enter, R.id.address_ll);
        Asked<LocationAddressAty> location = asked(enter, LocationAddressAty.class);
        // Submitting before a region is chosen is refused. The region comes from a nested
        // SelectAddressAty whose result goes back to the location screen, not to the form.
        click(location.screen, R.id.fbtn);
        waitForToast("请选择所在地区");
        click(location.screen, R.id.location_region_ll);
        Asked<SelectAddressAty> region = asked(location.screen, SelectAddressAty.class);
        pickRegion(region.screen, "浙江省", "杭州市", "滨江区");
        answer(location.screen, region);
        type(location.screen, R.id.location_street_edt, "江南大道");
        click(location.screen, R.id.fbtn);
        answer(enter, location);
        // The address row shows the three region names run together with ... after them. The
        // street typed on the location screen is not part of that label.
        assertEquals("浙江省杭州市滨江区...", text(enter, R.id.address_tv));
        type(enter, R.id.detail_address_tv, "江南大道88号");

        // Sent without the licence and ID photos, the application is refused.
        click(enter, R.id.sure_fbtn);
        // The first missing piece reported is the licence, and both photo rows must read 已上传
        // before the second submit.
        waitForToast("请上传营业执照");
        uploadLicence(enter);
        uploadIds(enter);
        assertEquals("已上传", text(enter, R.id.business_img_tv));
        assertEquals("已上传", text(enter, R.id.id_tv));

        click(enter, R.id.sure_fbtn);
        waitForToast("入驻成功，店铺已开通");
        pass(1500);
        assertTrue(enter.isFinishing());
        // After success the user record held by DataSet carries shop id 5.
        assertEquals("5", DataSet.getInstance().getUser().getShop_id());

        // No new login here: the session from loginAs carries over to the second main screen. Its
        // shop label now opens shop management for the new shop, which has no favourites.
        MainAty again = mineTab();
        waitFor(() -> "店铺管理".equals(text(again, R.id.mine_shop_tv)));
        click(again, R.id.mine_shop_tv);
        BusinessManagerAty manager = next(again, BusinessManagerAty.class);
        waitFor(() -> "小明杂货铺".equals(text(manager, R.id.business_name_tv)));
        assertEquals("0人收藏", text(manager, R.id.collect_tv));
    }

    @Test
    public void completeTheApplicationWithLicenceAndIdPhotos() throws Exception {
        loginShopOwner();
        BusinessSettingAty setting = launch(BusinessSettingAty.class, null);
        // The owner's existing application opens from the settings screen already filled in. A
        // remark asks for the photos, both photo rows read 未上传, and the phone number appears in
        // full.
        click(setting, R.id.tv1);
        BusinessEnterAty enter = next(setting, BusinessEnterAty.class);
        waitFor(() -> "数码优选店".equals(text(enter, R.id.business_name_tv)));
        assertEquals("请补充营业执照和身份证照片", text(enter, R.id.case_tv));
        assertEquals("13900000002", text(enter, R.id.phone_tv));
        assertEquals("未上传", text(enter, R.id.business_img_tv));
        assertEquals("未上传", text(enter, R.id.id_tv));

        // Coming back from another row keeps the photo rows as loaded ("0": none).
        typeValue(enter, R.id.business_name_ll, "数码优选旗舰店", R.id.business_name_tv);
        assertEquals("未上传", text(enter, R.id.business_img_tv));
        assertEquals("未上传", text(enter, R.id.id_tv));
        // Submitting still stops at the licence, because returning from the name screen left the
        // photo rows as loaded.
        click(enter, R.id.sure_fbtn);
        waitForToast("请上传营业执照");

        uploadLicence(enter);
        String[] ids = uploadIds(enter);
        assertEquals("已上传", text(enter, R.id.business_img_tv));
        assertEquals("已上传", text(enter, R.id.id_tv));
        click(enter, R.id.sure_fbtn);
        // For an existing application the success toast is 修改成功, not the new-shop one.
        waitForToast("修改成功");
        pass(1500);
        assertTrue(enter.isFinishing());

        // Opened again, the ID screen gets each photo in its own slot and returns them unchanged.
        BusinessEnterAty again = launch(BusinessEnterAty.class, null);
        waitFor(() -> "数码优选旗舰店".equals(text(again, R.id.business_name_tv)));
        assertEquals("已上传", text(again, R.id.id_tv));
        click(again, R.id.id_ll);
        Asked<IdAty> id = asked(again, IdAty.class);
        // The second ID arrives as str2, and its picture URL as url2, ending in
        // /System/loadImg/id/ plus that id. The screen's result array must equal the uploaded ids
        // in slot order, and the form then saves again.
        assertEquals(ids[1], id.screen.getIntent().getStringExtra("str2"));
        assertTrue(id.screen.getIntent().getStringExtra("url2").endsWith("/System/loadImg/id/" + ids[1]));
        click(id.screen, R.id.fbtn);
        assertArrayEquals(ids, shadowOf(id.screen).getResultIntent().getStringArrayExtra("picArr"));
        answer(again, id);
        click(again, R.id.sure_fbtn);
        waitForToast("修改成功");
    }
}
