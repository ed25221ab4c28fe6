package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for AutoLayout's AutoLayoutActivity: a small replacement of the library's base
 * activity written from its callers, which use it only as an AppCompatActivity. Sizes are scaled
 * where the code asks for it, through {@link com.zhy.autolayout.utils.AutoUtils}.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
