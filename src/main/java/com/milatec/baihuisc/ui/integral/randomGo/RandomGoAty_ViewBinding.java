/*
 * Binds the activity's swipe list field and clears it on unbind. Because the target is nulled on
 * the first unbind, a second unbind throws.
 */
package com.milatec.baihuisc.ui.integral.randomGo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class RandomGoAty_ViewBinding implements Unbinder {
  private RandomGoAty target;

  @UiThread
  public RandomGoAty_ViewBinding(RandomGoAty target) {
    // Uses the window's decor view as the root, so the lookup searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomGoAty_ViewBinding(RandomGoAty target, View source) {
    this.target = target;

    // Throws if swipe_list is missing or is not a SwipeToLoadRecyclerView.
    target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'mSwipeList'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomGoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeList = null;
  }
}
