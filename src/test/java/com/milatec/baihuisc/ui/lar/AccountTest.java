/*
 * Drives the account screens under Robolectric: logging in with a phone and password, logging in
 * or binding through a QQ identity, registering in two steps, resetting a forgotten password and
 * logging out. Most tests start on the login screen reached from the mine tab through openLogin,
 * type into fields by id and wait for the screen's toast or for it to finish. Results are read
 * from LoginStatus, the user held by DataSet and the push alias. Verification codes are read from
 * the test server by phone and purpose, so each code step sends a code first.
 */
package com.milatec.baihuisc.ui.lar;

import android.Manifest;
import android.content.Intent;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.mine.setting.SettingAty;
import com.milatec.frame.config.LoginStatus;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in, registering, binding a QQ identity, recovering the password and logging out.
 */
public class AccountTest extends ShopTestCase {

    /** The mine tab's login prompt opens the login screen. */
    private LoginAty openLogin() {
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_mine);
        // The mine tab's views appear only after the tab is shown, so the test waits for the name
        // view before reading it.
        waitFor(() -> main.findViewById(R.id.mine_name_tv) != null);
        assertEquals("登录/注册", text(main, R.id.mine_name_tv));
        click(main, R.id.mine_name_tv);
        return next(main, LoginAty.class);
    }

    @Test
    public void loginWithAccountAndPassword() {
        LoginAty login = openLogin();
        // Ten digits fail the phone format check before any request, and a wrong password is
        // refused, leaving the user logged out.
        type(login, R.id.login_account_edt, "1380000000");
        click(login, R.id.login_fbtn);
        waitForToast("请输入11位正确手机号");
        type(login, R.id.login_account_edt, "13800000001");
        type(login, R.id.login_password_edt, "654321");
        click(login, R.id.login_fbtn);
        waitForToast("密码错误");
        assertFalse(LoginStatus.isLogin());

        type(login, R.id.login_password_edt, "123456");
        click(login, R.id.login_fbtn);
        waitFor(login::isFinishing);
        assertTrue(LoginStatus.isLogin());
        // A successful login stores member 1 and sets the push alias to the member id.
        assertEquals("1", DataSet.getInstance().getUser().getM_id());
        assertEquals("1", JPushInterface.getAlias());
    }

    @Test
    public void boundQqIdentityLogsIn() {
        // The system property share.openid.QQ is set for this test and cleared in finally, so it
        // does not reach other tests in the same JVM; this identity is bound to member 2.
        System.setProperty("share.openid.QQ", "qq-openid-2");
        try {
            LoginAty login = openLogin();
            click(login, R.id.login_qq_tv);
            waitFor(login::isFinishing);
            assertEquals("2", DataSet.getInstance().getUser().getM_id());
        } finally {
            System.clearProperty("share.openid.QQ");
        }
    }

    @Test
    public void unboundQqIdentityIsBoundToANewAccount() {
        // Without that property the QQ identity has no account, so the login screen moves to
        // binding and passes type QQ.
        LoginAty login = openLogin();
        click(login, R.id.login_qq_tv);
        BindAccountAty1 bind1 = waitForNext(login, BindAccountAty1.class);
        assertEquals("QQ", bind1.getIntent().getStringExtra("type"));
        type(bind1, R.id.user_phone_edt, "13900000007");
        click(bind1, R.id.get_code_tv);
        waitForToast("验证码已发送");
        // The code sent for registration is typed into the field with id user_password_edt.
        type(bind1, R.id.user_password_edt, server.verifyCode("13900000007", "register"));
        click(bind1, R.id.fbtn);
        BindAccountAty2 bind2 = waitForNext(bind1, BindAccountAty2.class);

        // The invite code comes from scanning a member's QR code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("zxing.scan.result", "M0001");
        try {
            click(bind2, R.id.code_img);
            Intent scan = shadowOf(bind2).getNextStartedActivityForResult().intent;
            assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
            CaptureActivity capture = launch(CaptureActivity.class, scan);
            // The scanner's result is handed back to the second bind step, which fills the invite
            // code.
            shadowOf(bind2).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        } finally {
            System.clearProperty("zxing.scan.result");
        }
        assertEquals("M0001", text(bind2, R.id.invite_code_edt));
        type(bind2, R.id.user_password1_edt, "abcdef");
        type(bind2, R.id.user_password2_edt, "abcdef");
        click(bind2, R.id.fbtn);
        waitFor(bind2::isFinishing);
        // Finishing binding closes both bind steps and the login screen, leaving the new member 3
        // logged in.
        assertTrue(bind1.isFinishing() && login.isFinishing());
        assertEquals("3", DataSet.getInstance().getUser().getM_id());

        // The QQ identity now logs in to that account.
        LoginStatus.setLogin(false);
        LoginAty again = launch(LoginAty.class, null);
        click(again, R.id.login_qq_tv);
        waitFor(again::isFinishing);
        assertEquals("3", DataSet.getInstance().getUser().getM_id());
    }

    @Test
    public void registerANewAccount() {
        LoginAty login = openLogin();
        click(login, R.id.login_register_tv);
        Register1Aty step1 = next(login, Register1Aty.class);
        // The register flow checks the phone format, then refuses a wrong code before the right
        // one moves on to step two.
        type(step1, R.id.user_phone_edt, "1390000000");
        click(step1, R.id.get_code_tv);
        waitForToast("请输入11位正确手机号");
        type(step1, R.id.user_phone_edt, "13900000008");
        click(step1, R.id.get_code_tv);
        waitForToast("验证码已发送");
        type(step1, R.id.user_password_edt, "000000");
        click(step1, R.id.fbtn);
        waitForToast("验证码错误");
        type(step1, R.id.user_password_edt, server.verifyCode("13900000008", "register"));
        click(step1, R.id.fbtn);
        Register2Aty step2 = waitForNext(step1, Register2Aty.class);
        type(step2, R.id.user_password1_edt, "abcdef");
        // Mismatched passwords are refused; matching ones finish both steps and the login screen,
        // with the new phone as the account.
        type(step2, R.id.user_password2_edt, "abcdeg");
        click(step2, R.id.fbtn);
        waitForToast("两次密码不一致");
        type(step2, R.id.user_password2_edt, "abcdef");
        click(step2, R.id.fbtn);
        waitFor(step2::isFinishing);
        assertTrue(step1.isFinishing() && login.isFinishing());
        assertTrue(LoginStatus.isLogin());
        assertEquals("13900000008", DataSet.getInstance().getUser().getAccount());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        LoginAty login = openLogin();
        click(login, R.id.login_forget_tv);
        ForgetPasswordAty forget = next(login, ForgetPasswordAty.class);
        type(forget, R.id.user_phone_edt, "13800000001");
        click(forget, R.id.get_code_tv);
        waitForToast("验证码已发送");
        // The reset code is issued for the retrieve purpose, not the register one.
        type(forget, R.id.user_code_edt, server.verifyCode("13800000001", "retrieve"));
        click(forget, R.id.fbtn);
        SetNewPasswordAty set = waitForNext(forget, SetNewPasswordAty.class);
        type(set, R.id.new_psd_tv, "newpass1");
        type(set, R.id.make_sure_pwd, "newpass1");
        click(set, R.id.fbtn);
        waitFor(set::isFinishing);
        assertTrue(forget.isFinishing());

        // The login screen is still open underneath, and the new password now logs in.
        type(login, R.id.login_account_edt, "13800000001");
        type(login, R.id.login_password_edt, "newpass1");
        click(login, R.id.login_fbtn);
        waitFor(login::isFinishing);
    }

    @Test
    public void logOutFromTheSettings() {
        loginAs("1", "13800000001");
        SettingAty setting = launch(SettingAty.class, null);
        // Logging out shows its toast at once and clears the login; the screen finishes only after
        // another second.
        click(setting, R.id.fbtn);
        waitForToast("退出成功！！！");
        assertFalse(LoginStatus.isLogin());
        pass(1000);
        assertTrue(setting.isFinishing());
    }
}
