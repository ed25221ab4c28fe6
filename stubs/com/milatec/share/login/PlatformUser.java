package com.milatec.share.login;

/**
 * Plain stand-in for the third-party share SDK's signed-in user (not rebuilt): the identity the
 * platform gives the app, of which the app reads only the open id.
 */
public class PlatformUser {

    private final String openId;

    public PlatformUser(String openId) {
        this.openId = openId;
    }

    /** The user's id on the platform, as the app binds it on its server. */
    public String getOpenId() {
        return openId;
    }
}
