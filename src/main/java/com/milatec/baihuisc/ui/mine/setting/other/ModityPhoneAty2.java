/*
 * Runs the second step of changing the account phone number. The user types the new number,
 * requests a code for it and confirms, which sends the old account, the new number and the code to
 * Center/modifyAccount. mInterface posts the code request to Verify/getVerify with unique_code
 * "register", and mAccountInterface posts the change; each hands only the server's message back to
 * onViewClicked. Both clicks require a non-empty number of at least 11 characters before anything
 * is sent. After the change call answers, the cached user is updated, ModityPhoneAty1 is passed to
 * AppManager and this screen finishes 1500 ms later.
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
import com.milatec.baihuisc.config.User;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ModityPhoneAty2 extends BaseAty {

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
     * The old account sent here is the "account" extra put in the Intent by ModityPhoneAty1, not
     * the DataSet user, so this screen relies on being started from there.
     */
    private ModifyAccountInterface mAccountInterface = new ModifyAccountInterface() {
        @Override
        public void modifyAccount(String m_id, String account, String new_account, String verify, final onRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("account", account);
            params.put("new_account", new_account);
            params.put("verify", verify);
            new ApiTool<MilaTecResponse<String>>().postApi("Center/modifyAccount", params, new ApiListener<MilaTecResponse<String>>() {

                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisenter.onModifyAccountFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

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
        return R.layout.aty2_modity_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("更改手机号");
        // appCountdown is attached to getCodeTv here, started on each code request that passes the
        // checks, and stopped in onDestroy.
        appCountdown = new AppCountdown();
        appCountdown.play(getCodeTv);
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
                if (getCodeTv.isEnabled()) {
                    // The two checks run in order: empty text gets one toast, and text shorter
                    // than 11 characters gets the other. For example 1381234567 (10 characters) is
                    // rejected, while 13812345678 goes on to the request. Only length is checked,
                    // so a 12-character entry also passes.
                    if (StringUtils.isEmpty(Commonly.getViewText(userPhoneEdt))) {
                        showToast("请输入手机号");
                    } else if (StringUtils.length(Commonly.getViewText(userPhoneEdt)) < 11) {
                        showToast("手机号格式不正确");
                    } else {
                        // The button is disabled only once the number passes both checks, so a
                        // rejected tap leaves it usable for another try.
                        getCodeTv.setEnabled(false);
                        getCodeTv.setTextColor(Color.parseColor("#323232"));
                        appCountdown.start();
                        showProgress();
                        // The code goes to the typed new number, with unique_code "register"
                        // rather than the "modify_account" used in the first step.
                        mInterface.getVerify(userPhoneEdt.getText().toString(), "register", new GetVerifyInterface.onRequestFinishedLisenter() {
                            @Override
                            public void onGetVerifyFinished(String message) {
                                showToast(message);
                            }
                        });
                    }
                }
                break;
            case R.id.sure_fbtn:
                // The same two checks guard the confirm click; the code field itself is sent as
                // typed.
                if (StringUtils.isEmpty(Commonly.getViewText(userPhoneEdt))) {
                    showToast("请输入手机号");
                } else if (StringUtils.length(Commonly.getViewText(userPhoneEdt)) < 11) {
                    showToast("手机号格式不正确");
                } else {
                    showProgress();
                    // m_id comes from DataSet, the old account from the Intent extra, and the new
                    // number and the code from the two fields.
                    mAccountInterface.modifyAccount(DataSet.getInstance().getUser().getM_id(), getIntent().getStringExtra("account"), userPhoneEdt.getText().toString(), userCodeEdt.getText().toString(), new ModifyAccountInterface.onRequestFinishedLisenter() {
                        @Override
                        public void onModifyAccountFinished(String message) {
                            showToast(message);
                            // The stored user gets the new number, so later codes are sent to it.
                            User user = DataSet.getInstance().getUser();
                            // userPhoneEdt is read again when the reply arrives, and this runs for
                            // every reply message, so the stored account takes whatever the field
                            // holds at that moment.
                            user.setAccount(userPhoneEdt.getText().toString());
                            application.setUserInfo(user);
                            // ModityPhoneAty1 stays open under this screen after starting it, so
                            // it is passed to AppManager.killActivity before this activity
                            // finishes.
                            AppManager.getInstance().killActivity(ModityPhoneAty1.class);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown on the code button when this screen goes away.
        appCountdown.stop();
    }

    /**
     * This is a separate copy of the interface declared in ModityPhoneAty1; the two are unrelated
     * types despite the same name.
     */
    interface GetVerifyInterface {
        void checkVerify(String account, String verify, String unique_code, onRequestFinishedLisenter lisenter);

        void getVerify(String account, String unique_code, onRequestFinishedLisenter lisenter);

        interface onRequestFinishedLisenter {
            void onGetVerifyFinished(String message);
        }
    }

    interface ModifyAccountInterface {
        void modifyAccount(String m_id, String account, String new_account, String verify, onRequestFinishedLisenter lisenter);

        interface onRequestFinishedLisenter {
            void onModifyAccountFinished(String message);
        }
    }
}
