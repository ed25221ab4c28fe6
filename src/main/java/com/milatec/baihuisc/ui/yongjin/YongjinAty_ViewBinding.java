/*
 * Binds YongjinAty's mSwipe field to the view with id swipe and clears it again on unbind. A
 * second unbind throws, because the target is already null.
 */
package com.milatec.baihuisc.ui.yongjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class YongjinAty_ViewBinding implements Unbinder {
  private YongjinAty target;

  @UiThread
  public YongjinAty_ViewBinding(YongjinAty target) {
    // With no root given, the window's decor view is searched, so the lookup covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YongjinAty_ViewBinding(YongjinAty target, View source) {
    this.target = target;

    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YongjinAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
  }
}
