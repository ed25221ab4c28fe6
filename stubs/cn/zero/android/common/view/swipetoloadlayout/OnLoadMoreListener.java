package cn.zero.android.common.view.swipetoloadlayout;

/**
 * Stand-in for cn.zero.android.common's swipe-to-load load-more listener: a small working
 * replacement of the library's interface written from its callers. Called once when the user
 * scrolls the list to its last item, until the list's stopLoadMore() is called.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
