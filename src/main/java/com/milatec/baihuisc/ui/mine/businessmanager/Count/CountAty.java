/*
 * Bare screen that shows the aty_count layout through the raw BaseAty type. Every hook is empty,
 * so it loads nothing.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.Count;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.BaseAty;
import com.milatec.frame.ui.BasePresenter;

public class CountAty extends BaseAty {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.aty_count;
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    /**
     * Returns null, so this screen supplies no presenter to the base class.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
