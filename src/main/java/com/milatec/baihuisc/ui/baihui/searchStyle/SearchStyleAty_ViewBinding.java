/*
 * Finds the SwipeToLoadRecyclerView by its ID in the activity's view tree and assigns it to
 * mSwipeList, clearing it again on unbind.
 */
package com.milatec.baihuisc.ui.baihui.searchStyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class SearchStyleAty_ViewBinding implements Unbinder {
  private SearchStyleAty target;

  @UiThread
  public SearchStyleAty_ViewBinding(SearchStyleAty target) {
    // With no explicit root, lookups start from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStyleAty_ViewBinding(SearchStyleAty target, View source) {
    this.target = target;

    target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.brand_list, "field 'mSwipeList'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStyleAty target = this.target;
    // Detects a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeList = null;
  }
}
