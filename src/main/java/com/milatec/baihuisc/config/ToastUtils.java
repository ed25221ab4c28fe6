package com.milatec.baihuisc.config;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast shared by the screens that use it: a new message replaces the one shown, and it can
 * be cancelled so it does not stay over the next screen.
 */
public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, String msg) {
        cancelToast();
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
