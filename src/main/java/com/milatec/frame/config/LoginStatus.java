package com.milatec.frame.config;

import android.content.Context;

import org.xutils.x;

/**
 * Whether a user is logged in. Kept in the app's preferences so it survives a restart.
 */
public class LoginStatus {

    private static final String PREFS = "login_status";

    public static boolean isLogin() {
        return x.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("isLogin", false);
    }

    public static void setLogin(boolean login) {
        x.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("isLogin", login).apply();
    }
}
