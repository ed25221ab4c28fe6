/*
 * Binds BaihuiIndexFgt's list from the fragment's root view and routes clicks on the
 * bh_index_search view through a debounced listener to onViewClicked. unbind reverses both steps
 * and may run only once.
 */
package com.milatec.baihuisc.ui.index.baihui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds BaihuiIndexFgt's views and click handlers.
 */
public class BaihuiIndexFgt_ViewBinding implements Unbinder {
  private BaihuiIndexFgt target;

  private View view2131165721;

  /**
   * The fragment supplies its own inflated view as source; a missing or mistyped view throws
   * IllegalStateException from the lookup.
   */
  @UiThread
  public BaihuiIndexFgt_ViewBinding(final BaihuiIndexFgt target, View source) {
    this.target = target;

    View view;
    target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.bh_index_list, "field 'mSwipeList'", SwipeToLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bh_index_search, "method 'onViewClicked'");
    view2131165721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaihuiIndexFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeList = null;

    // Clearing the listener releases the fragment reference that the listener captured.
    view2131165721.setOnClickListener(null);
    view2131165721 = null;
  }
}
