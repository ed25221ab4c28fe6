package com.milatec.share.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plain stand-in for the third-party share SDK's Weibo callback activity (not rebuilt): there is
 * no Weibo client to answer, so the activity finishes as soon as it is created.
 */
public class WeiboHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
