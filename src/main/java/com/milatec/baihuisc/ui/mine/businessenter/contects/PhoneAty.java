/*
 * Collects a contact mobile number confirmed by an SMS code. onCreate creates an AppCountdown
 * bound to the get-code view, and onDestroy stops it. Tapping get-code checks the number's length,
 * disables the view, starts the countdown and posts Verify/getVerify. The submit button posts
 * Verify/checkVerify and shows the reply message. 1500 ms later it returns the typed number as
 * "contact_mobile". Both requests use the unique_code "shop_register" and report back through the
 * same one-method listener.
 */
package com.milatec.baihuisc.ui.mine.businessenter.contects;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

public class PhoneAty extends BaseAty {


    @BindView(R.id.user_phone_edt)
    EditText userPhoneEdt;
    @BindView(R.id.user_code_edt)
    EditText userCodeEdt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.fbtn)
    FButton fbtn;
    /**
     * Created and bound to getCodeTv in onCreate, started on each accepted code request, and
     * stopped in onDestroy.
     */
    private AppCountdown appCountdown;

    /**
     * Both calls report back with only the server's message string, through one shared listener
     * type.
     */
    interface VerifyInterface {
        interface onRequestFinishedLisenter {
            void onGetVerifyFinished(String msg);
        }
        void getVerify(String account, String unique_code, onRequestFinishedLisenter lisenter);
        void checkVerify(String account, String verify, String unique_code, onRequestFinishedLisenter lisenter);
    }
    private VerifyInterface mInterface = new VerifyInterface() {
        @Override
        public void getVerify(String account, String unique_code, final onRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("account", account);
            params.put("unique_code", unique_code);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("Verify/getVerify", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    // Whatever message the server returns is passed straight to the caller.
                    lisenter.onGetVerifyFinished(stringMilaTecResponse.getMessage());
                }
            });
        }

        @Override
        public void checkVerify(String account, String verify, String unique_code, final onRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("account", account);
            params.put("verify", verify);
            params.put("unique_code", unique_code);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("Verify/checkVerify", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    // Only the message is forwarded; no other field of the reply is read here.
                    lisenter.onGetVerifyFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("联系电话");
        appCountdown = new AppCountdown();
        appCountdown.play(getCodeTv);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_contects;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appCountdown.stop();
    }

    @OnClick({R.id.get_code_tv, R.id.fbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // Only the length is checked, e.g. "13800000000" (11 characters) passes, while a
                // 10-character entry shows a toast.
                if (userPhoneEdt.getText().toString().length() != 11) {
                    showToast("请输入正确的手机号");
                } else if (getCodeTv.isEnabled()) {
                    getCodeTv.setEnabled(false);
                    getCodeTv.setTextColor(Color.parseColor("#323232"));

                    // The countdown starts before the request is sent, so it runs even if the
                    // request is slow.
                    appCountdown.start();
                    showProgress();
                    mInterface.getVerify(userPhoneEdt.getText().toString(), "shop_register",
                            new VerifyInterface.onRequestFinishedLisenter() {
                                @Override
                                public void onGetVerifyFinished(String msg) {
                                    showToast(msg);
                                }
                            });
                }
                break;
            case R.id.fbtn:
                // The code field is not checked locally; an empty string is sent as is.
                showProgress();
                mInterface.checkVerify(userPhoneEdt.getText().toString(), userCodeEdt.getText().toString(),
                        "shop_register", new VerifyInterface.onRequestFinishedLisenter() {
                            @Override
                            public void onGetVerifyFinished(String msg) {
                                showToast(msg);
                                // The result is delayed 1500 ms while the toast is shown and the
                                // screen is still open.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        // The phone field is read when the delayed task runs, not
                                        // at tap time, so an edit within those 1.5 seconds changes
                                        // the returned number.
                                        intent.putExtra("contact_mobile", userPhoneEdt.getText().toString());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }, 1500);
                            }
                        });
                break;
        }
    }
}
