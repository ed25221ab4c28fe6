/*
 * Lets the user choose between two sale states and returns the choice to the calling activity.
 * Tapping either option ends the screen with RESULT_OK and an "is_on_sale" extra; leaving without
 * a tap returns no result.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageredit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;

import butterknife.OnClick;

/**
 * 商品状态: picks 上架 or 下架 for the goods search; returns is_on_sale "1" or "0" with RESULT_OK.
 */
public class StatusAty extends BaseAty {

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("商品状态");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_status;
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

    @OnClick({R.id.status_up_tv, R.id.status_down_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // The up option maps to "1"; any other bound click, meaning the down option, maps to "0".
        intent.putExtra("is_on_sale", view.getId() == R.id.status_up_tv ? "1" : "0");
        setResult(RESULT_OK, intent);
        finish();
    }
}
