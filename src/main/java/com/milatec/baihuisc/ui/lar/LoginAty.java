/*
 * Signs a user in, either with an 11-character account and a password or with a QQ or WeChat
 * identity; both ways post to the server through login. A user in the answer with an empty m_id
 * opens BindAccountAty1; any other user is stored, marked as logged in and the screen closes. The
 * third-party way needs an order: onSuccess stores the identity in unboundExtras before it calls
 * login, because the answer handler reads that field later. Taps on register and forgot-password
 * only open those screens.
 */
package com.milatec.baihuisc.ui.lar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.zero.android.common.util.StringUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.User;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.milatec.share.listener.OnAuthListener;
import com.milatec.share.login.OneKeyLogin;
import com.milatec.share.login.PlatformUser;
import com.milatec.share.platform.MilaTecShareApi;
import com.milatec.share.platform.ShareMedia;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description：登录。账号密码登录，或QQ、微信登录；未绑定的第三方账号先绑定本站账号。
 */
public class LoginAty extends BaseAty {
    /**
     * Package-visible so that LoginAty_ViewBinding can assign it, and null again after unbind.
     */
    @BindView(R.id.login_account_edt)
    EditText accountEdt;
    @BindView(R.id.login_password_edt)
    EditText passwordEdt;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("登录");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_login;
    }

    @Override
    protected void initialized() {

    }

    /**
     * No presenter: both login requests go straight through ApiTool in login.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    /**
     * One handler for all five taps, told apart by the tapped view's id.
     */
    @OnClick({R.id.login_fbtn, R.id.login_register_tv, R.id.login_forget_tv, R.id.login_qq_tv, R.id.login_wechat_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_fbtn:
                String account = Commonly.getViewText(accountEdt);
                String password = Commonly.getViewText(passwordEdt);
                // Checks run in order and stop at the first failure, each with its own toast. For
                // example, a 10-character account passes the empty check, fails the length check,
                // and nothing is sent. The length must be exactly 11 as StringUtils.length counts
                // it.
                if (StringUtils.isEmpty(account)) {
                    showToast("请输入手机号");
                } else if (StringUtils.length(account) != 11) {
                    showToast("请输入11位正确手机号");
                } else if (StringUtils.isEmpty(password)) {
                    showToast("请输入密码");
                } else {
                    // The password endpoint gets the two inputs under the keys account and
                    // password.
                    HttpParams params = new HttpParams();
                    params.put("account", account);
                    params.put("password", password);
                    login("Passport/login", params);
                }
                break;
            case R.id.login_register_tv:
                startActivity(Register1Aty.class, null);
                break;
            case R.id.login_forget_tv:
                startActivity(ForgetPasswordAty.class, null);
                break;
            case R.id.login_qq_tv:
                onShareLogin(ShareMedia.QQ);
                break;
            case R.id.login_wechat_tv:
                onShareLogin(ShareMedia.Wechat);
                break;
        }
    }

    //QQ、微信登录
    private void onShareLogin(ShareMedia media) {
        // Only onSuccess acts; onStart, onError and onCancel leave the screen as it is and show no
        // toast.
        new OneKeyLogin(this).showUser(true, media, new OnAuthListener() {
            @Override
            public void onStart(String platform) {

            }

            @Override
            public void onSuccess(String platform, int action, PlatformUser user) {
                HttpParams params = new HttpParams();
                params.put("openid", user.getOpenId());
                // As when binding: "QQ" is platform "1", any other is "4". BindAccountAty1 reads
                // the identity under "openId" and the platform name under "type".
                params.put("platform", StringUtils.equals(platform, "QQ") ? "1" : "4");
                Bundle bundle = new Bundle();
                bundle.putString("openId", user.getOpenId());
                bundle.putString("type", platform);
                // Stored before login is called, so that the answer handler, which runs later, can
                // hand this identity on to BindAccountAty1.
                unboundExtras = bundle;
                login("Passport/thirdLogin", params);
            }

            @Override
            public void onError(String platform, int action, Throwable error) {

            }

            @Override
            public void onCancel(String platform, int action) {

            }
        });
    }

    /**
     * The third-party identity of the last QQ/WeChat login, for BindAccountAty1 when it is bound
     * to no account yet.
     */
    private Bundle unboundExtras;

    /**
     * Shared by both login ways. It shows progress and posts params to url, and the answer handler
     * then picks the next step by the user's m_id.
     */
    private void login(String url, HttpParams params) {
        showProgress();
        new ApiTool<MilaTecResponse<User>>().postApi(url, params, new ApiListener<MilaTecResponse<User>>() {
            @Override
            public void onComplete(MilaTecResponse<User> result, Call call, Response response) {
                User user = result.getData();
                // An empty m_id means the identity belongs to no account yet. Nothing is stored,
                // and this screen stays open under the bind screen.
                if (StringUtils.isEmpty(user.getM_id())) {
                    startActivity(BindAccountAty1.class, unboundExtras);
                    return;
                }
                // As after registering: the user is stored and login is set, the push alias is the
                // member id, and the screen that asked for a login is shown again.
                application.setUserInfo(user);
                LoginStatus.setLogin(true);
                // JPush tags the device with the member id, so pushes can be sent per member. The
                // 0 is the sequence number JPush's setAlias takes to tag the request.
                JPushInterface.setAlias(getApplication(), 0, user.getM_id());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first. Then every result, whatever its request code, is
        // also handed to the share library's handler.
        super.onActivityResult(requestCode, resultCode, data);
        MilaTecShareApi.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
