package cn.zero.android.common.swipemenulistview;

/**
 * Stand-in for cn.zero.android.common's SwipeMenuCreator: a small working replacement of the
 * library's menu factory written from its callers. {@link SwipeMenuListView} calls it for each row
 * it shows, with an empty menu to fill with {@link SwipeMenuItem}s.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
