/*
 * Verifies a phone number before a third-party login is bound to an account on this site. Tapping
 * the code label checks that the phone entry has 11 characters, posts a code request tagged
 * "register" and starts a countdown on the label. Tapping the button posts the phone and the typed
 * code to the check endpoint with the same tag. In that call's callback, BindAccountAty2 is opened
 * with the phone, openid and type. The countdown is made in onCreate, started on each code tap and
 * stopped in onDestroy.
 */
package com.milatec.baihuisc.ui.lar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.AppCountdown;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description：直接绑定本站账号
 */
public class BindAccountAty1 extends BaseAty {
    @BindView(R.id.user_phone_edt)
    EditText userPhoneEdt;
    @BindView(R.id.user_password_edt)
    EditText userCodeEdt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.fbtn)
    FButton fbtn;

    /**
     * Created in onCreate and given the bound getCodeTv through play, so getCodeTv must already be
     * bound when super.onCreate returns; start runs on each code tap and stop in onDestroy.
     */
    private AppCountdown mAppCountdown;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定本站账号");
        mAppCountdown = new AppCountdown();
        mAppCountdown.play(getCodeTv);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_register1;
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

    @OnClick({R.id.fbtn, R.id.get_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.fbtn:
                showProgress();
                // Both verify calls on this screen send the same "register" tag. The next screen
                // is opened only inside the completion callback, so the phone it gets is read when
                // the response arrives, not when the button was tapped.
                mInterface.checkVerify(userPhoneEdt.getText().toString(), userCodeEdt.getText().toString(), "register", new VerifyInterface.onRequestFinishedLisenter() {
                    @Override
                    public void onGetVerifyFinished(String message) {
                        Bundle bundle = new Bundle();
                        bundle.putString("account", userPhoneEdt.getText().toString());
                        // The incoming extra is read under "openId" but stored as "openid", the
                        // key BindAccountAty2 reads; "type" keeps its name and picks the platform
                        // code there.
                        bundle.putString("openid", getIntent().getStringExtra("openId"));
                        bundle.putString("type", getIntent().getStringExtra("type"));
                        startActivity(BindAccountAty2.class, bundle);
                    }
                });
                break;
            case R.id.get_code_tv:
                // Only an entry of exactly 11 characters gets past here; 10 digits, for example,
                // shows the toast and leaves the case before any request or countdown.
                if (userPhoneEdt.length() != 11) {
                    showToast("请输入11位正确手机号");
                    break;
                }
                // The label is disabled at the end of this case, so a tap before it is enabled
                // again sends no new code request.
                if (getCodeTv.isEnabled()) {
                    showProgress();
                    mInterface.getVerify(userPhoneEdt.getText().toString(), "register", new VerifyInterface.onRequestFinishedLisenter() {
                        @Override
                        public void onGetVerifyFinished(String message) {
                            showToast(message);
                        }
                    });
                }
                // Marks the label as used and starts the countdown that play tied to it in
                // onCreate.
                getCodeTv.setEnabled(false);
                getCodeTv.setTextColor(Color.parseColor("#323232"));
                mAppCountdown.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown together with the activity.
        mAppCountdown.stop();
    }

    /**
     * Each method builds its form fields, makes a new ApiTool and posts to a Verify endpoint. It
     * passes only the response message to the caller's listener, which decides whether to toast it
     * or move on.
     */
    private VerifyInterface mInterface = new VerifyInterface() {
        @Override
        public void getVerify(String account, String unique_code, VerifyInterface.onRequestFinishedLisenter mLisenter) {
            HttpParams params = new HttpParams();
            params.put("account", account);
            params.put("unique_code", unique_code);
            ApiTool<MilaTecResponse<String>> api = new ApiTool<>();
            api.postApi("Verify/getVerify", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> result, Call call, Response response) {
                    mLisenter.onGetVerifyFinished(result.getMessage());
                }
            });
        }

        @Override
        public void checkVerify(String account, String verify, String unique_code, VerifyInterface.onRequestFinishedLisenter mLisenter) {
            HttpParams params = new HttpParams();
            params.put("account", account);
            params.put("verify", verify);
            params.put("unique_code", unique_code);
            ApiTool<MilaTecResponse<String>> api = new ApiTool<>();
            api.postApi("Verify/checkVerify", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> result, Call call, Response response) {
                    mLisenter.onGetVerifyFinished(result.getMessage());
                }
            });
        }
    };

    /**
     * Contract for the two verification calls; one listener type serves both and carries only the
     * response message.
     */
    interface VerifyInterface {
        void getVerify(String account, String unique_code, onRequestFinishedLisenter mLisenter);

        void checkVerify(String account, String verify, String unique_code, onRequestFinishedLisenter mLisenter);

        interface onRequestFinishedLisenter {
            void onGetVerifyFinished(String message);
        }
    }
}
