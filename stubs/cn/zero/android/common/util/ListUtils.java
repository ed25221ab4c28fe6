package cn.zero.android.common.util;

import java.util.List;

/**
 * Stand-in for cn.zero.android.common's ListUtils: a small working replacement of the library's
 * list helpers written from its callers. All methods accept null.
 */
public class ListUtils {

    private ListUtils() {
    }

    /** The list's size; a null list counts as 0. */
    public static <V> int getSize(List<V> sourceList) {
        return sourceList == null ? 0 : sourceList.size();
    }

    /** True for a null or empty list. */
    public static <V> boolean isEmpty(List<V> sourceList) {
        return sourceList == null || sourceList.isEmpty();
    }

    /** The items joined with ","; "" for a null or empty list. */
    public static String join(List<String> list) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
