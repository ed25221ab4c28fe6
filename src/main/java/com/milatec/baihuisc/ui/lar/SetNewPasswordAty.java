/*
 * Lets the user set a new password for the account named in the launching intent's "account"
 * extra. Views are injected by ButterKnife through the matching binding class. A tap on the button
 * shows progress and hands the account, new password and confirmation to an anonymous
 * implementation of the nested interface, which posts them to "Passport/findPass". When the
 * request completes, the callback closes ForgetPasswordAty through AppManager and then finishes
 * this screen.
 */
package com.milatec.baihuisc.ui.lar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SetNewPasswordAty extends BaseAty {
    @BindView(R.id.new_psd_tv)
    EditText newPsdTv;
    @BindView(R.id.make_sure_pwd)
    EditText makeSurePwd;
    @BindView(R.id.fbtn)
    FButton fbtn;
    /**
     * Puts the three values into form params under the keys account, password and re_password,
     * then posts them; the caller learns only the response message.
     */
    private PassportFindPassInteface mInteface= new PassportFindPassInteface() {
        @Override
        public void findPass(String account, String password, String re_password, final onRequestFinishedLisenter mLisenter) {
            HttpParams params = new HttpParams();
            params.put("account", account);
            params.put("password", password);
            params.put("re_password", re_password);
            ApiTool tool=new ApiTool<MilaTecResponse<String>>();
            tool.postApi("Passport/findPass", params, new ApiListener<MilaTecResponse<String>>() {
                @Override
                public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                    // The listener is final so this inner callback can capture it and report back
                    // once the request finishes.
                    mLisenter.onFindPassFinished(stringMilaTecResponse.getMessage());
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置新密码");
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        // The binding class requires new_psd_tv, make_sure_pwd and fbtn in this layout.
        return R.layout.aty_set_new_password;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen has no presenter; the request goes through mInteface directly.
        return null;
    }

    @Override
    protected void requestData() {

    }

    interface PassportFindPassInteface{
        void findPass(String account,String password,String rePassword,onRequestFinishedLisenter lisenter);
        interface onRequestFinishedLisenter{
            void onFindPassFinished(String message);
        }
    }

    @OnClick(R.id.fbtn)
    public void onViewClicked() {
      showProgress();
        // Both fields are read as they stand at click time, the confirmation passed as the third
        // argument.
        mInteface.findPass(getIntent().getStringExtra("account"), newPsdTv.getText().toString(), makeSurePwd.getText().toString(), new PassportFindPassInteface.onRequestFinishedLisenter() {
            @Override
            public void onFindPassFinished(String message) {

                // The earlier forgot-password screen is closed first, so leaving this one does not
                // return to it.
                AppManager.getInstance().killActivity(ForgetPasswordAty.class);
                finish();
            }
        });

    }
}
