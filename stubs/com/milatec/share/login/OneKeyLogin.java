package com.milatec.share.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.milatec.share.listener.OnAuthListener;
import com.milatec.share.platform.ShareMedia;

import java.util.Locale;

/**
 * Plain stand-in for the third-party share SDK's QQ/WeChat sign-in (not rebuilt). There is no QQ
 * or WeChat client to ask, so the sign-in succeeds at once, on the main thread, with this
 * device's local identity for the platform: {@code onStart(name)}, then
 * {@code onSuccess(name, ACTION_USER_INFO, user)}, where {@code name} is "QQ" or "Wechat".
 * The user's open id is read from a setting, so tests and people can choose it: the system
 * property {@code share.openid.<name>} (e.g. {@code share.openid.QQ}) if set, otherwise
 * {@code "<name in lower case>-openid-local"} (e.g. {@code qq-openid-local}).
 */
public class OneKeyLogin {

    /** The action code reported with a successful sign-in (the SDK's "user info" action). */
    public static final int ACTION_USER_INFO = 8;

    /** {@code activity} is the screen asking; nothing is shown over it. */
    public OneKeyLogin(Activity activity) {
    }

    /**
     * Signs the user in on {@code media} and reports to {@code listener}. {@code sso} (use the
     * platform's client rather than a web page) makes no difference here. Runs at once when called
     * on the main thread, otherwise is posted to it.
     */
    public void showUser(boolean sso, final ShareMedia media, final OnAuthListener listener) {
        if (media == null || listener == null) {
            return;
        }
        Runnable signIn = new Runnable() {
            @Override
            public void run() {
                String name = media.getPlatformName();
                listener.onStart(name);
                listener.onSuccess(name, ACTION_USER_INFO, new PlatformUser(localOpenId(name)));
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            signIn.run();
        } else {
            new Handler(Looper.getMainLooper()).post(signIn);
        }
    }

    private static String localOpenId(String platformName) {
        String openId = System.getProperty("share.openid." + platformName);
        if (openId != null && openId.length() > 0) {
            return openId;
        }
        return platformName.toLowerCase(Locale.ROOT) + "-openid-local";
    }
}
