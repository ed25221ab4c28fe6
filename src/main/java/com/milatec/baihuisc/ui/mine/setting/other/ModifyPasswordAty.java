/*
 * Lets the signed-in user change their password. A click on fbtn reads the old password, the new
 * one and its repeat from the three EditText fields. It hands them, with the member id from
 * DataSet, to mInterface, an inline CenterModifyPasswordInterface. mInterface posts the four
 * values to Center/modifyPassword through ApiTool and passes the response message back to the
 * click handler's listener. That listener shows the message as a toast and finishes the activity
 * 1500 ms later.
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
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ModifyPasswordAty extends BaseAty{

    @BindView(R.id.old_psd_tv)
    EditText oldPsdTv;
    @BindView(R.id.new_psd_tv)
    EditText newPsdTv;
    @BindView(R.id.make_sure_pwd)
    EditText makeSurePwd;
    @BindView(R.id.fbtn)
    FButton fbtn;


    /**
     * The keys put into HttpParams are the server's form field names, and the three password
     * strings are sent exactly as typed, untrimmed.
     */
    private CenterModifyPasswordInterface mInterface=new CenterModifyPasswordInterface() {
        @Override
        public void modifyPassword(String m_id, String password, String new_password, String re_new_password, final onRequestFinishedLisenter lisenter) {
             HttpParams params=new HttpParams();
            params.put("m_id",m_id);
            params.put("password",password);
            params.put("new_password",new_password);
            params.put("re_new_password",re_new_password);
           new ApiTool<MilaTecResponse<String>>().postApi("Center/modifyPassword", params, new ApiListener<MilaTecResponse<String>>() {
               @Override
               public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                   // Only getMessage() reaches the caller; any status or data in the response is
                   // not passed on, so the screen reacts the same way to every reply that reaches
                   // onComplete.
                   lisenter.onModifyPasswordLisenter(stringMilaTecResponse.getMessage());
               }
           });
        }
    };



    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_modify_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改密码");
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

    @OnClick(R.id.fbtn)
    public void onViewClicked() {
        showProgress();
        // The member id comes from the user cached in DataSet, so a user must be stored there
        // before this button is clicked.
        mInterface.modifyPassword(DataSet.getInstance().getUser().getM_id(), oldPsdTv.getText().toString(), newPsdTv.getText().toString(), makeSurePwd.getText().toString(), new CenterModifyPasswordInterface.onRequestFinishedLisenter() {
            @Override
            public void onModifyPasswordLisenter(String message) {
                showToast(message);
                // The 1500 ms delay keeps the toast visible before finish() closes the screen;
                // this path runs for every reply message.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1500);
            }
        });
    }

    interface CenterModifyPasswordInterface {
        void modifyPassword(String m_id, String password, String new_password, String re_new_password, onRequestFinishedLisenter lisenter);

        interface onRequestFinishedLisenter{
            void onModifyPasswordLisenter(String message);
        }
    }
}
