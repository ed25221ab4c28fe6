package com.milatec.baihuisc.ui.lar;

import android.os.Bundle;

/**
 * description：注册第一步，验证手机号。与绑定本站账号相同，只是没有第三方账号。
 */
public class Register1Aty extends BindAccountAty1 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注册");
    }

    /**
     * The bind flow's second step becomes the register flow's; the identity extras stay empty.
     */
    @Override
    public void startActivity(Class cls, Bundle extras) {
        super.startActivity(cls == BindAccountAty2.class ? Register2Aty.class : cls, extras);
    }
}
