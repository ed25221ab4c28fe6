/*
 * Holds the custom JPush message permission name as a string constant.
 */
package com.milatec.baihuisc;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.milatec.baihuisc.permission.JPUSH_MESSAGE";
    }
}
