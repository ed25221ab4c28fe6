/*
 * Edit screen for the shop's two customer-service contacts. It prefills from the easemob_kefu and
 * qq_kefu extras and, when the button is pressed, returns the edited texts under the same keys
 * with RESULT_OK. BusinessSettingAty starts it with request code 1458 and copies the two values
 * back.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;

public class ServiceSettingAty extends BaseAty {
    @BindView(R.id.url_edt)
    EditText urlEdt;
    @BindView(R.id.qq_edt)
    EditText qqEdt;
    @BindView(R.id.fbtn)
    FButton fbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("客服设置");
        // The edit texts must already be bound once super.onCreate returns. A missing extra leaves
        // the field empty, because setText then receives null.
        urlEdt.setText(getIntent().getStringExtra("easemob_kefu"));
        qqEdt.setText(getIntent().getStringExtra("qq_kefu"));
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_service_setting;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.fbtn)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("easemob_kefu",urlEdt.getText().toString());
        intent.putExtra("qq_kefu",qqEdt.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
}
