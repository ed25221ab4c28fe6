/*
 * Runs the second step of setting a payment password: the two typed fields are posted with the
 * user's m_id to Center/modifyPayPass, and the server's message is shown. The request goes through
 * the anonymous ModifyPayPassInterface in mInterface, which passes only the response message to
 * the listener. On that callback, the screen asks AppManager to close SettingPayPasswordAty and
 * then finishes itself 1500 ms later.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SettingPayPasswordAty2 extends BaseAty {

    @BindView(R.id.old_psd_tv)
    EditText oldPsdTv;
    @BindView(R.id.new_psd_tv)
    EditText newPsdTv;
    @BindView(R.id.fbtn)
    FButton fbtn;

    /**
     * Builds the m_id, pay_pass and re_pay_pass params and forwards only getMessage() of the
     * response to the listener.
     */
    private ModifyPayPassInterface mInterface = new ModifyPayPassInterface() {
        @Override
        public void modifyPayPass(String m_id, String pay_pass, String re_pay_pass, onRequestFinishedLisenter lisenter) {
            HttpParams params = new HttpParams();
            params.put("m_id", m_id);
            params.put("pay_pass", pay_pass);
            params.put("re_pay_pass", re_pay_pass);
            ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
            apiTool.postApi("Center/modifyPayPass", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    lisenter.onModifyPayPass(stringMilaTecResponse.getMessage());
                }
            });
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.aty2_setting_pay_password;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置支付密码");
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

    interface ModifyPayPassInterface {
        void modifyPayPass(String m_id, String pay_pass, String re_pay_pass, onRequestFinishedLisenter lisenter);

        interface onRequestFinishedLisenter {
            void onModifyPayPass(String message);
        }
    }

    @OnClick(R.id.fbtn)
    public void onViewClicked() {
        showProgress();
        // The first field's text is sent as pay_pass and the second field's text as re_pay_pass;
        // neither is checked for being empty or for matching before the request.
        mInterface.modifyPayPass(DataSet.getInstance().getUser().getM_id(), oldPsdTv.getText().toString(), newPsdTv.getText().toString(), new ModifyPayPassInterface.onRequestFinishedLisenter() {
            @Override
            public void onModifyPayPass(String message) {
                showToast(message);

                // Asks AppManager to close the SettingPayPasswordAty step before this screen
                // finishes.
                AppManager.getInstance().killActivity(SettingPayPasswordAty.class);
                // This screen finishes 1500 ms after the message is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500L);
            }
        });
    }
}
