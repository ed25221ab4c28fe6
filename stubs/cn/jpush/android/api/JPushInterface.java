package cn.jpush.android.api;

import android.content.Context;

/**
 * Plain stand-in for the JPush push service SDK (not rebuilt): there is no push server, so the
 * alias the app gives this device is only recorded, and can be read back with {@link #getAlias()}.
 */
public class JPushInterface {

    private static volatile String alias;

    private JPushInterface() {
    }

    /**
     * Sets the alias pushes would be addressed to ({@code sequence} numbers the call for the SDK's
     * callback, which the app does not use). A later call replaces the alias.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /** The alias last set, or null if none was. */
    public static String getAlias() {
        return alias;
    }
}
