/*
 * Edits one full-reduction rule. The intent extras prefill both fields and choose the title. The
 * sure button validates the two amounts and posts them with the shop id and the optional rule id.
 * The server's message is toasted and the screen then closes after a delay. MarketingAty reloads
 * its rule list in onResume when this screen returns.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.marketing;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import butterknife.BindView;
import butterknife.OnClick;
import cn.zero.android.common.view.FButton;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 满减规则: "满 X 减 Y" of the shop, new or (extras "id", "full", "cut") edited, saved with
 * Activity/setFull2cutRule; the screen closes 1.5 s after the server's answer.
 */
public class FullSubstractRulerAty2 extends BaseAty {

    @BindView(R.id.edt_full)
    EditText edtFull;
    @BindView(R.id.edt_substract)
    EditText edtSubstract;
    @BindView(R.id.sure_fbtn)
    FButton sure_fbtn;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // An absent "id" extra means a new rule. With an id, the same screen edits that rule.
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("id")) ? "添加满减规则" : "修改满减规则");
        // When the extras are absent, both fields start empty, because TextView shows a null text
        // as empty.
        edtFull.setText(getIntent().getStringExtra("full"));
        edtSubstract.setText(getIntent().getStringExtra("cut"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_full_substract_ruler2;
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

    @OnClick(R.id.sure_fbtn)
    public void onClick(View view) {
        String full = edtFull.getText().toString().trim();
        String cut = edtSubstract.getText().toString().trim();
        // Either amount left empty stops the request before anything is sent. The two values go
        // out as the trimmed strings typed.
        if (TextUtils.isEmpty(full) || TextUtils.isEmpty(cut)) {
            showToast("请输入满减金额");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("shop_id", DataSet.getInstance().getUser().getShop_id());
        // For a new rule the "id" extra is absent, so the value put here is null.
        params.put("id", getIntent().getStringExtra("id"));
        params.put("full", full);
        params.put("cut", cut);
        showProgress();
        new ApiTool<MilaTecResponse<String>>().postApi("http://shop.example/Activity/setFull2cutRule", params,
                new ApiListener<MilaTecResponse<String>>() {
                    @Override
                    public void onComplete(MilaTecResponse<String> response, Call call, Response r) {
                        showToast(response.getMessage());
                        // Closing waits 1500 ms so the toast with the server's message can be read
                        // first. It closes whatever that message says.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);
                    }
                });
    }
}
