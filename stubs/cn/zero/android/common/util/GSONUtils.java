package cn.zero.android.common.util;

import com.google.gson.Gson;

/**
 * Stand-in for cn.zero.android.common's GSONUtils: a small working replacement of the library's
 * Gson helper written from its callers.
 */
public class GSONUtils {

    private static final Gson GSON = new Gson();

    private GSONUtils() {
    }

    /** The object as JSON text (Gson writes "null" for null). */
    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
