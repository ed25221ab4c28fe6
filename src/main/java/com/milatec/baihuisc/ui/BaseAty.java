package com.milatec.baihuisc.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.milatec.baihuisc.App;
import com.milatec.frame.ui.BaseActivity;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.ui.BaseView;

/**
 * Base of the app's screens: the framework's screen with the app's application at hand.
 */
public abstract class BaseAty<V extends BaseView, T extends BasePresenter<V>> extends BaseActivity<V, T> {

    protected App application;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        application = (App) getApplication();
        super.onCreate(savedInstanceState);
    }
}
