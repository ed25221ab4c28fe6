/*
 * Exercises the settings screen and each screen it opens as seed member 1. Robolectric shadows
 * catch dialogs, started intents and activity results, and the local test server supplies
 * verification codes and keeps changes. Most tests start from openSettings, which logs in,
 * launches the screen and waits for the bound phone line, so later reads see loaded account data.
 * Flows that end with a success toast call pass(1500) before checking that the screen finished.
 */
package com.milatec.baihuisc.ui.mine.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.mine.setting.other.FeedbackAty;
import com.milatec.baihuisc.ui.mine.setting.other.ModifyInformationAty;
import com.milatec.baihuisc.ui.mine.setting.other.ModifyPasswordAty;
import com.milatec.baihuisc.ui.mine.setting.other.ModityPhoneAty1;
import com.milatec.baihuisc.ui.mine.setting.other.ModityPhoneAty2;
import com.milatec.baihuisc.ui.mine.setting.other.SettingPayPasswordAty;
import com.milatec.baihuisc.ui.mine.setting.other.SettingPayPasswordAty2;
import com.milatec.frame.config.LoginStatus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings page and the screens it opens, for the seed member 1 (13800000001).
 */
public class SettingTest extends ShopTestCase {

    /**
     * Waiting on the bound-phone prefix ensures the server's account data is on screen before any
     * test reads it.
     */
    private SettingAty openSettings() {
        loginAs("1", "13800000001");
        SettingAty setting = launch(SettingAty.class, null);
        waitFor(() -> text(setting, R.id.phone_tv).startsWith("已绑定"));
        return setting;
    }

    /**
     * Returns the latest AlertDialog Robolectric has recorded, or null if none has appeared, which
     * is why callers poll it.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void settingsShowTheAccountAndAskGuestsToLogIn() {
        SettingAty setting = openSettings();
        // The phone number is shown masked, with its middle four digits hidden.
        assertEquals("已绑定138****0001", text(setting, R.id.phone_tv));
        assertEquals("未设置", text(setting, R.id.pay_password_tv));
        assertEquals("未绑定", text(setting, R.id.bind_qq_tv));
        assertTrue(text(setting, R.id.version_tv).startsWith("当前版本"));

        // Logging out and launching a fresh screen shows the guest state: fbtn is disabled and the
        // first row leads to login.
        LoginStatus.setLogin(false);
        SettingAty guest = launch(SettingAty.class, null);
        assertFalse(guest.findViewById(R.id.fbtn).isEnabled());
        click(guest, R.id.ll1);
        next(guest, LoginAty.class);
    }

    @Test
    public void editPersonalInformationWithANewAvatar() throws Exception {
        SettingAty setting = openSettings();
        click(setting, R.id.ll1);
        ModifyInformationAty info = next(setting, ModifyInformationAty.class);
        // The nickname arrives from the server after launch, so it is waited for.
        waitFor(() -> "小明".equals(text(info, R.id.info_nickname_edt)));
        assertEquals("13800000001", text(info, R.id.info_account_tv));

        click(info, R.id.info_head_ll);
        // The avatar row starts an activity for result; its intent is captured so that same
        // request can be answered below.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // A real 8×8 PNG is written to the app's files dir, so the screen receives an actual image
        // behind the returned Uri.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file Uri back with RESULT_OK, as a picker would.
        shadowOf(info).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        type(info, R.id.info_nickname_edt, "大明");
        click(info, R.id.info_fbtn);
        waitForToast("修改成功");
        pass(1500);
        assertTrue(info.isFinishing());

        // A fresh launch must load the new nickname from the server, proving the change was saved.
        ModifyInformationAty again = launch(ModifyInformationAty.class, null);
        waitFor(() -> "大明".equals(text(again, R.id.info_nickname_edt)));
    }

    @Test
    public void changeThePassword() {
        SettingAty setting = openSettings();
        click(setting, R.id.ll2);
        ModifyPasswordAty modify = next(setting, ModifyPasswordAty.class);
        // The first try uses a wrong old password and must fail; only the old field is then
        // retyped, and the new fields keep their text.
        type(modify, R.id.old_psd_tv, "111111");
        type(modify, R.id.new_psd_tv, "abcdef");
        type(modify, R.id.make_sure_pwd, "abcdef");
        click(modify, R.id.fbtn);
        waitForToast("原密码错误");
        type(modify, R.id.old_psd_tv, "123456");
        click(modify, R.id.fbtn);
        waitForToast("修改成功");
        pass(1500);
        assertTrue(modify.isFinishing());
    }

    @Test
    public void changeThePhoneNumberAndKeepTheNewOne() {
        SettingAty setting = openSettings();
        click(setting, R.id.ll3);
        ModityPhoneAty1 step1 = next(setting, ModityPhoneAty1.class);
        click(step1, R.id.get_code_tv);
        waitForToast("验证码已发送");
        // Codes are read from the test server by phone and purpose: modify_account for the old
        // number, register for the new one.
        type(step1, R.id.user_code_edt, server.verifyCode("13800000001", "modify_account"));
        click(step1, R.id.sure_fbtn);
        waitForToast("验证成功");
        pass(1500);
        ModityPhoneAty2 step2 = next(step1, ModityPhoneAty2.class);

        // A seven-digit number is refused before any code is sent.
        type(step2, R.id.user_phone_edt, "1390000");
        click(step2, R.id.get_code_tv);
        waitForToast("手机号格式不正确");
        type(step2, R.id.user_phone_edt, "13900000006");
        click(step2, R.id.get_code_tv);
        waitForToast("验证码已发送");
        type(step2, R.id.user_code_edt, server.verifyCode("13900000006", "register"));
        click(step2, R.id.sure_fbtn);
        waitForToast("修改成功");
        // Success closes step one at once and updates the cached user's account, while step two
        // closes only after the delay.
        assertTrue(step1.isFinishing());
        assertEquals("13900000006", DataSet.getInstance().getUser().getAccount());
        pass(1500);
        assertTrue(step2.isFinishing());
    }

    @Test
    public void setThePayPassword() {
        SettingAty setting = openSettings();
        click(setting, R.id.ll4);
        SettingPayPasswordAty step1 = next(setting, SettingPayPasswordAty.class);
        click(step1, R.id.get_code_tv);
        waitForToast("验证码已发送");
        type(step1, R.id.user_code_edt, server.verifyCode("13800000001", "pay_pass"));
        click(step1, R.id.sure_fbtn);
        waitForToast("验证成功");
        pass(1500);
        SettingPayPasswordAty2 step2 = next(step1, SettingPayPasswordAty2.class);
        // Five digits are refused with the six-digit rule before the correct six-digit pair is
        // typed.
        type(step2, R.id.old_psd_tv, "12345");
        type(step2, R.id.new_psd_tv, "12345");
        click(step2, R.id.fbtn);
        waitForToast("支付密码为6位数字");
        type(step2, R.id.old_psd_tv, "123456");
        type(step2, R.id.new_psd_tv, "123456");
        click(step2, R.id.fbtn);
        waitForToast("设置成功");

        // A new settings screen reads the set state back from the server.
        SettingAty back = launch(SettingAty.class, null);
        waitFor(() -> "已设置".equals(text(back, R.id.pay_password_tv)));
    }

    @Test
    public void bindQqToTheAccount() {
        SettingAty setting = openSettings();
        click(setting, R.id.ll5);
        waitForToast("绑定成功");
        // The QQ label changes on the same screen, without reopening it.
        waitFor(() -> "已绑定".equals(text(setting, R.id.bind_qq_tv)));
    }

    @Test
    public void sendFeedback() {
        SettingAty setting = openSettings();
        click(setting, R.id.ll8);
        FeedbackAty feedback = next(setting, FeedbackAty.class);
        click(feedback, R.id.feedback_fbtn);
        waitForToast("请输入反馈内容");
        type(feedback, R.id.feedback_content_edt, "希望增加夜间模式");
        click(feedback, R.id.feedback_fbtn);
        waitForToast("提交成功");
    }

    @Test
    public void clearTheCache() throws Exception {
        // A file is planted in the cache dir before settings opens; its removal proves the
        // clearing, beyond the toast.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        SettingAty setting = openSettings();
        click(setting, R.id.ll7);
        assertEquals("确定要清除缓存么？", shadowOf(dialog()).getMessage().toString());
        // Clearing runs only after the positive button of the confirm dialog is pressed.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(600);
        waitForToast("清除完毕！！！");
        waitFor(() -> !cached.exists());
    }

    @Test
    public void contactCustomerServiceByQq() {
        SettingAty setting = openSettings();
        click(setting, R.id.ll15);
        // The dialog gets its items after the click, so the test waits until they exist; three
        // service entries are offered.
        waitFor(() -> dialog() != null && shadowOf(dialog()).getItems() != null);
        assertEquals(3, shadowOf(dialog()).getItems().length);
        assertEquals("淘惠街客服", shadowOf(dialog()).getItems()[0].toString());
        shadowOf(dialog()).clickOnItem(0);
        // The first entry opens a VIEW intent whose data carries the service's uin.
        Intent chat = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().contains("uin=800001001"));
    }

    @Test
    public void aboutUsShowsTheArticle() {
        SettingAty setting = openSettings();
        click(setting, R.id.ll10);
        AboutAty about = next(setting, AboutAty.class);
        WebView web = (WebView) about.findViewById(R.id.about_web);
        // The article is loaded with loadDataWithBaseURL once it is fetched, so the test waits for
        // that call and then checks only that the data is not empty.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.length() > 0);
    }

    @Test
    public void versionCheckOffersTheNewerVersion() {
        SettingAty setting = openSettings();
        click(setting, R.id.ll11);
        // The check reports version 1.1.0 from the server, and the test looks only at the dialog's
        // title.
        waitFor(() -> dialog() != null && "发现新版本 1.1.0".equals(String.valueOf(shadowOf(dialog()).getTitle())));
    }
}
