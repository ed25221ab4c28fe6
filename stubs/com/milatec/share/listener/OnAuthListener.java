package com.milatec.share.listener;

import com.milatec.share.login.PlatformUser;

/**
 * Plain stand-in for the third-party share SDK's sign-in listener (not rebuilt). {@code platform}
 * is the platform name ("QQ", "Wechat"); {@code action} is the SDK's action code.
 */
public interface OnAuthListener {

    void onStart(String platform);

    void onSuccess(String platform, int action, PlatformUser user);

    void onError(String platform, int action, Throwable error);

    void onCancel(String platform, int action);
}
