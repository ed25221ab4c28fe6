package cn.zero.android.common.view.swipetoloadlayout.view.listener;

import android.view.View;

/**
 * Stand-in for cn.zero.android.common's SwipeToLoadRecyclerView item click listener: a small
 * working replacement of the library's interface written from its callers. The position counts
 * the app adapter's items only (headers are not counted).
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
