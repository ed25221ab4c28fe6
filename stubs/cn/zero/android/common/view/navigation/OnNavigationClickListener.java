package cn.zero.android.common.view.navigation;

/**
 * Stand-in for cn.zero.android.common's navigation click listener: a small working replacement of
 * the library's interface written from its callers. The position indexes the list given to
 * {@link FlipNavigationView#setData}, counted across all pages.
 */
public interface OnNavigationClickListener {
    void onNavigationClick(int position);
}
