package cn.zero.android.common.view.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for cn.zero.android.common's banner page holder: a small working replacement of the
 * library's interface written from its callers. ConvenientBanner calls createView once, then
 * UpdateUI with the page's position and item.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
