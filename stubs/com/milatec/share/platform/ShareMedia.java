package com.milatec.share.platform;

/**
 * Plain stand-in for the third-party share SDK's platform list (not rebuilt): the platforms the
 * app names, each with the platform name the SDK reports to its listeners ("QQ", "Wechat").
 */
public enum ShareMedia {
    QQ("QQ"),
    Wechat("Wechat");

    private final String platformName;

    ShareMedia(String platformName) {
        this.platformName = platformName;
    }

    /** The name passed to the listeners, e.g. "QQ". */
    public String getPlatformName() {
        return platformName;
    }
}
