package cn.zero.android.common.view.swipetoloadlayout;

/**
 * Stand-in for cn.zero.android.common's swipe-to-load refresh listener: a small working
 * replacement of the library's interface written from its callers. Called when the user pulls
 * the list down to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
