/*
 * Second step of binding a third-party login. It collects two passwords and an invite code, then
 * registers the phone and openid passed on by BindAccountAty1. The invite code can be typed or
 * scanned. Tapping the image asks for the camera permission under code 304; the success hook then
 * opens the scanner with request 1, and onActivityResult copies the scanned text into the invite
 * field. A register callback stores the returned user, marks the app as logged in, closes the
 * login and registration screens, sets the push alias and finishes.
 */
package com.milatec.baihuisc.ui.lar;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.zero.android.common.permission.PermissionSuccess;
import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.User;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description：填写注册信息
 */
public class BindAccountAty2 extends BaseAty {
    @BindView(R.id.user_password1_edt)
    EditText userPassword1Edt;
    @BindView(R.id.user_password2_edt)
    EditText userPassword2Edt;
    @BindView(R.id.invite_code_edt)
    EditText inviteCodeEdt;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.fbtn)
    FButton fbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定本站账号");

        // Sets up the scanning library before CaptureActivity can be opened from the image tap.
        ZXingLibrary.initDisplayOpinion(this);
        // Reuses the aty_register2 layout and only changes the button label; fbtn must already be
        // bound when super.onCreate returns.
        fbtn.setText("确认绑定");

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_register2;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @OnClick({R.id.fbtn, R.id.code_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.fbtn:
                showProgress();
                // account and openid come from this activity's intent as put by BindAccountAty1;
                // the two passwords and the invite code are sent as typed. The platform is "1"
                // when the type extra equals "QQ", and any other type gives "4".
                mInterface.register(getIntent().getStringExtra("account"), userPassword1Edt.getText().toString(), userPassword2Edt.getText().toString(), inviteCodeEdt.getText().toString()
                        , getIntent().getStringExtra("openid"), StringUtils.equals(getIntent().getStringExtra("type"), "QQ") ? "1" : "4", new RegisterInterface.onRequestFinishedLisenter() {
                            @Override
                            public void onRegisterFinished(User model) {
                                // Stores the returned user and the login flag first. The
                                // AppManager calls below then close the activities of both the
                                // registration path and the third-party binding path.
                                application.setUserInfo(model);
                                LoginStatus.setLogin(true);
                                AppManager.getInstance().killActivity(Register1Aty.class);
                                AppManager.getInstance().killActivity(BindAccountAty2.class);
                                //如果是第三方登录，则需关闭验证页面
                                AppManager.getInstance().killActivity(BindAccountAty1.class);
                                AppManager.getInstance().killActivity(Register2Aty.class);
                                AppManager.getInstance().killActivity(LoginAty.class);
                                // Sets the push alias to the member id, with sequence 0, so pushes
                                // can be aimed at this user.
                                JPushInterface.setAlias(getApplication(), 0, model.getM_id());
                                finish();
                            }
                        });

                break;
            case R.id.code_img:
                // 304 must match the requestCode on @PermissionSuccess; requestSuccess runs only
                // after the camera permission is granted.
                requestPermissions(304, Manifest.permission.CAMERA);
                break;
        }
    }

    @PermissionSuccess(requestCode = 304)
    public void requestSuccess() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 1 is the value onActivityResult checks before it reads the scan.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1 that carries data is read; a null extras bundle
        // ends here without any message.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // 扫码结果类型：1 成功，2 取消
            if (bundle.getInt("result_type") == 1) {
                // result_type 1 is a successful scan; its text replaces whatever was typed in the
                // invite field.
                String result = bundle.getString("result_string");
                inviteCodeEdt.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                // result_type 2 is a cancelled scan; any other value is ignored.
                showToast("扫码取消！");
            }
        }
    }

    /**
     * Posts the six form fields to Passport/register and passes result.getData() to the listener,
     * so the callback gets the User from the response.
     */
    private RegisterInterface mInterface = new RegisterInterface() {
        @Override
        public void register(String account, String password, String re_password, String code, String openid, String platform, onRequestFinishedLisenter mLisenter) {
            HttpParams params = new HttpParams();
            params.put("account", account);
            params.put("password", password);
            params.put("re_password", re_password);
            params.put("code", code);
            params.put("openid", openid);
            params.put("platform", platform);
            ApiTool<MilaTecResponse<User>> api = new ApiTool<>();
            api.postApi("Passport/register", params, new ApiListener<MilaTecResponse<User>>() {
                @Override
                public void onComplete(MilaTecResponse<User> result, Call call, Response response) {
                    mLisenter.onRegisterFinished(result.getData());
                }
            });
        }
    };

    /**
     * Contract for the register call; its listener carries the returned User.
     */
    interface RegisterInterface {

        void register(String account, String password, String re_password, String code, String openid, String platform, onRequestFinishedLisenter mLisenter);

        interface onRequestFinishedLisenter {
            void onRegisterFinished(User model);
        }
    }
}
