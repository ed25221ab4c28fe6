/*
 * Runs the first step of changing the account phone number. It shows the current account masked
 * and read-only, sends a verification code to that account, and checks the code the user types
 * before opening ModityPhoneAty2. Both requests go through mInterface, which posts to
 * Verify/getVerify or Verify/checkVerify with unique_code "modify_account" and hands the response
 * message back to the click handler. appCountdown is attached to getCodeTv in onCreate, started
 * when a code is requested and stopped in onDestroy. The account sent always comes from the user
 * cached in DataSet, never from the on-screen text.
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

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.AppCountdown;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ModityPhoneAty1 extends BaseAty {

    @BindView(R.id.user_phone_edt)
    EditText userPhoneEdt;
    @BindView(R.id.user_code_edt)
    EditText userCodeEdt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.sure_fbtn)
    FButton sureFbtn;


    private AppCountdown appCountdown;


    /**
     * Both implementations pass only the server's message string to the listener, so the caller
     * cannot tell a sent or accepted code from a rejected one by the callback alone.
     */
    private GetVerifyInterface mInterface = new GetVerifyInterface() {
        @Override
        public void getVerify(String account, String unique_code, final onRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("account", account);
            params.put("unique_code", unique_code);
            new ApiTool<MilaTecResponse<String>>().postApi("Verify/getVerify", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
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
            new ApiTool<MilaTecResponse<String>>().postApi("Verify/checkVerify", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisenter.onGetVerifyFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty1_modity_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, since the bound fields getCodeTv and userPhoneEdt are
        // used right after it.
        super.onCreate(savedInstanceState);
        setTitle("更改手机号");
        appCountdown = new AppCountdown();
        appCountdown.play(getCodeTv);
        // show the current account with its middle digits masked
        userPhoneEdt.setText(DataSet.getInstance().getUser().getAccount().substring(0, 3) + "****" + DataSet.getInstance().getUser().getAccount().substring(7, 11));
        // For example 13812345678 is shown as 138****5678; the field is disabled because its
        // masked text is display-only and no request in this class reads it.
        userPhoneEdt.setEnabled(false);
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
                // The enabled flag guards against a second request while the countdown runs. This
                // class never enables getCodeTv again, so it stays disabled unless appCountdown
                // changes it.
                if (getCodeTv.isEnabled()) {
                    // Disabling happens before the network call, so taps that land while it is in
                    // flight skip this branch.
                    getCodeTv.setEnabled(false);
                    getCodeTv.setTextColor(Color.parseColor("#323232"));
                    appCountdown.start();
                    showProgress();
                    mInterface.getVerify(DataSet.getInstance().getUser().getAccount(), "modify_account", new GetVerifyInterface.onRequestFinishedLisenter() {
                        @Override
                        public void onGetVerifyFinished(String message) {
                            showToast(message);
                        }
                    });
                }
                break;
            case R.id.sure_fbtn:
                showProgress();
                // Unlike ModityPhoneAty2, this click runs no local checks before posting the typed
                // code.
                mInterface.checkVerify(DataSet.getInstance().getUser().getAccount(), userCodeEdt.getText().toString(), "modify_account", new GetVerifyInterface.onRequestFinishedLisenter() {
                    @Override
                    public void onGetVerifyFinished(String message) {
                        showToast(message);
                        // ModityPhoneAty2 is opened 1500 ms after the toast for every reply. It
                        // gets the DataSet account under the "account" key, which ModityPhoneAty2
                        // sends back as the old account in its modifyAccount request.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                bundle.putString("account", DataSet.getInstance().getUser().getAccount());
                                startActivity(ModityPhoneAty2.class, bundle);
                            }
                        }, 1500);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appCountdown.stop();
    }

    interface GetVerifyInterface {
        void checkVerify(String account, String verify, String unique_code, onRequestFinishedLisenter lisenter);

        void getVerify(String account, String unique_code, onRequestFinishedLisenter lisenter);

        interface onRequestFinishedLisenter {
            void onGetVerifyFinished(String message);
        }
    }
}
