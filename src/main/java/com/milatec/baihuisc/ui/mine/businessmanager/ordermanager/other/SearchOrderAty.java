/*
 * Collects order search criteria (order number, contact and phone) and hands them back to the
 * screen that started it, instead of searching itself. The button's listener packs the three texts
 * into a result intent, sets RESULT_OK and finishes. No presenter or data loading is involved.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;

public class SearchOrderAty extends BaseAty {
    @BindView(R.id.order_sn_edt)
    EditText orderSnEdt;
    @BindView(R.id.contact_edt)
    EditText contactEdt;
    @BindView(R.id.tel_edt)
    EditText telEdt;
    @BindView(R.id.fbtn)
    FButton fbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索订单");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_search_order;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Each field is sent as its current text, so an untouched field comes back as an empty
        // string rather than a missing extra. The caller reads the keys order_sn, contacts and
        // mobile.
        fbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("order_sn", orderSnEdt.getText().toString());
                intent.putExtra("contacts", contactEdt.getText().toString());
                intent.putExtra("mobile", telEdt.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }
}
