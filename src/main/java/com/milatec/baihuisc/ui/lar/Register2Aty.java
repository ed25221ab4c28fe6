/*
 * The bind flow's second step, shown with register as both the title and the button text.
 */
package com.milatec.baihuisc.ui.lar;

import android.os.Bundle;

/**
 * description：注册第二步，填写密码和邀请码。与绑定本站账号相同，只是没有第三方账号。
 */
public class Register2Aty extends BindAccountAty2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注册");
        fbtn.setText("注册");
    }
}
