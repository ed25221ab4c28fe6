/*
 * Single text-field editor reused for two values, chosen by the "flag" extra. "name" edits a shop
 * name and returns it under "shop_name"; "contacts" edits a contact person and returns it under
 * "contact". The field is pre-filled from the "content" extra. With any other flag, the title and
 * hint stay unchanged and the button does nothing.
 */
package com.milatec.baihuisc.ui.mine.businessenter.businessname;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;

public class BusinessNameAty extends BaseAty {

    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.fbtn)
    FButton fbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextUtils.equals accepts null, so a missing flag simply falls through both branches.
        if (TextUtils.equals("name", getIntent().getStringExtra("flag"))){
            setTitle("店名");
            nameTv.setHint("店名");
        }else if (TextUtils.equals("contacts", getIntent().getStringExtra("flag"))){
            setTitle("联系人");
            nameTv.setHint("请输入联系人");
        }
        // A missing "content" extra gives null, which TextView.setText shows as empty text.
        nameTv.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_business_name;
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
        // The flag is read again from the intent at click time. The text is returned as typed,
        // including an empty string.
        if (TextUtils.equals("name", getIntent().getStringExtra("flag"))){
            Intent intent = new Intent();
            intent.putExtra("shop_name",nameTv.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }else if (TextUtils.equals("contacts", getIntent().getStringExtra("flag"))){
            Intent intent = new Intent();
            intent.putExtra("contact",nameTv.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
