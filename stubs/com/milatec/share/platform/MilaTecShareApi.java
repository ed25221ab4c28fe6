package com.milatec.share.platform;

import android.app.Activity;
import android.content.Intent;

/**
 * Plain stand-in for the third-party share SDK's entry point (not rebuilt). The screens forward
 * their activity results to it so that a QQ or WeChat client could answer an authorization; the
 * stand-in sign-in ({@link com.milatec.share.login.OneKeyLogin}) never leaves the app, so there is
 * nothing to receive and the result is ignored.
 */
public class MilaTecShareApi {

    private static final MilaTecShareApi INSTANCE = new MilaTecShareApi();

    private MilaTecShareApi() {
    }

    /** The share API; one serves every screen, as it keeps no state. */
    public static MilaTecShareApi get(Activity activity) {
        return INSTANCE;
    }

    /** Does nothing: no third-party client is started, so no result belongs to this API. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
