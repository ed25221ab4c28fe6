package cn.zero.android.common.view.banner.listener;

/**
 * Stand-in for cn.zero.android.common's banner click listener: a small working replacement of the
 * library's interface written from its callers. The position indexes the list given to setPages.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
