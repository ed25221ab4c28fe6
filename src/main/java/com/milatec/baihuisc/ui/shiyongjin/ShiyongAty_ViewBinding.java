/*
 * Binds ShiyongAty's mSwipe field to the R.id.swipe view, and nulls it again in unbind. The
 * one-argument constructor searches the activity window's decor view. The lookup throws if the
 * view is missing or is not a SwipeToLoadRecyclerView.
 */
package com.milatec.baihuisc.ui.shiyongjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class ShiyongAty_ViewBinding implements Unbinder {
  private ShiyongAty target;

  @UiThread
  public ShiyongAty_ViewBinding(ShiyongAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiyongAty_ViewBinding(ShiyongAty target, View source) {
    this.target = target;

    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiyongAty target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
  }
}
