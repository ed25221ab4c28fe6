package cn.zero.android.common.util;

/**
 * Stand-in for cn.zero.android.common's StringUtils: a small working replacement of the library's
 * string helpers written from its callers. All methods accept null.
 */
public class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** Compares the characters of both values; two nulls are equal, null and non-null are not. */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().contentEquals(b);
    }

    /** The length, 0 for null. */
    public static int length(CharSequence str) {
        return str == null ? 0 : str.length();
    }

    /** True when both are non-null and str contains searchStr. */
    public static boolean contains(String str, String searchStr) {
        return str != null && searchStr != null && str.contains(searchStr);
    }
}
