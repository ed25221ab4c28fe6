/*
 * Runs the first step of setting a payment password: the user's account is shown masked and
 * locked, a verification code is requested for it, and the typed code is checked before moving on
 * to SettingPayPasswordAty2. Both requests go through the anonymous VerifyInterface held in
 * mInterface, which posts to the server with ApiTool and hands only the response message back
 * through onRequestFinishedLisenter. The click handler drives both requests. appCountdown is bound
 * to the code button in onCreate, started when a code is requested and stopped in onDestroy.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.util.StringUtils;
import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.AppCountdown;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SettingPayPasswordAty extends BaseAty {

    @BindView(R.id.user_phone_edt)
    EditText userPhoneEdt;
    @BindView(R.id.user_code_edt)
    EditText userCodeEdt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.sure_fbtn)
    FButton sureFbtn;

    /**
     * Created in onCreate, so it is null before then; the click handler and onDestroy both call
     * into it.
     */
    private AppCountdown appCountdown;
    /**
     * Network side of this screen: each method builds form params, posts to one endpoint and
     * passes only getMessage() of the response to the listener, so callers get a plain message
     * from either request.
     */
    private VerifyInterface mInterface = new VerifyInterface() {
        @Override
        public void getVerify(String account, String unique_code, onRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("account", account);
            params.put("unique_code", unique_code);

            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("Verify/getVerify", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisenter.onGetVerifyFinished(stringMilaTecResponse.getMessage());
                }
            });
        }

        @Override
        public void checkVerify(String account, String verify, String unique_code, onRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("account", account);
            params.put("verify", verify);
            params.put("unique_code", unique_code);

            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            // Same shape as getVerify, but it also sends the typed code as verify, and it reports
            // through the same listener method onGetVerifyFinished.
            apiTool.postApi("Verify/checkVerify", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisenter.onGetVerifyFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_setting_pay_password;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置支付密码");

        // Bound to getCodeTv here, before any click can reach start().
        appCountdown = new AppCountdown();
        appCountdown.play(getCodeTv);

        // Masks the account as its first three characters, four asterisks, then characters 7 to
        // 10. For example, 13812345678 becomes 138****5678, which is 11 characters and so passes
        // the length checks in the click handler. An account shorter than 11 characters makes
        // substring throw.
        userPhoneEdt.setText(DataSet.getInstance().getUser().getAccount().substring(0, 3) + "****" + DataSet.getInstance().getUser().getAccount().substring(7, 11));
        // Disabled so the masked text cannot be edited; both requests send the full account from
        // DataSet, not this field's text.
        userPhoneEdt.setEnabled(false);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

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


    @OnClick({R.id.get_code_tv, R.id.sure_fbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // Taps are ignored while the button is disabled, which it becomes just below once
                // a request is sent.
                if (getCodeTv.isEnabled()) {
                    // These checks read the masked field, so they fail only if the displayed text
                    // is empty or shorter than 11 characters.
                    if (StringUtils.isEmpty(Commonly.getViewText(userPhoneEdt))) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (StringUtils.length(Commonly.getViewText(userPhoneEdt)) < 11) {
                        showToast("手机号格式不正确");
                        return;
                    }
                    // Disabled and recolored before the countdown starts, so a second tap during
                    // the countdown sends no new request.
                    getCodeTv.setEnabled(false);
                    getCodeTv.setTextColor(Color.parseColor("#323232"));
                    appCountdown.start();

                    showProgress();
                    // Sends the unmasked account with the fixed unique_code "pay_pass", the same
                    // value checkVerify sends later.
                    mInterface.getVerify(DataSet.getInstance().getUser().getAccount(), "pay_pass", new VerifyInterface.onRequestFinishedLisenter() {
                        @Override
                        public void onGetVerifyFinished(String message) {
                            showToast(message);
                        }
                    });

                }
                break;
            case R.id.sure_fbtn:
                if (StringUtils.isEmpty(Commonly.getViewText(userPhoneEdt))) {
                    showToast("请输入手机号");
                    return;
                }
                if (StringUtils.length(Commonly.getViewText(userPhoneEdt)) < 11) {
                    showToast("手机号格式不正确");
                    return;
                }

                showProgress();
                // The code is read from userCodeEdt as typed, with no empty check on it here.
                mInterface.checkVerify(DataSet.getInstance().getUser().getAccount(), userCodeEdt.getText().toString(), "pay_pass", new VerifyInterface.onRequestFinishedLisenter() {
                    @Override
                    public void onGetVerifyFinished(String message) {
                        showToast(message);
                        // After the message is shown, waits 1500 ms, then opens
                        // SettingPayPasswordAty2 and closes this screen; this runs for whatever
                        // message the server returns.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(SettingPayPasswordAty2.class, null);
                                finish();
                            }
                        }, 1500L);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that the code button started.
        appCountdown.stop();
    }

    /**
     * Contract for the two verification requests; both report back through the single nested
     * listener method onGetVerifyFinished.
     */
    interface VerifyInterface {
        void getVerify(String account, String unique_code, onRequestFinishedLisenter lisenter);
        void checkVerify(String account, String verify, String unique_code, onRequestFinishedLisenter lisenter);

        interface onRequestFinishedLisenter {
            void onGetVerifyFinished(String message);
        }
    }
}
