/*
 * Binds the activity's swipe-to-load recycler view field from its layout, and clears the field on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.milatec.baihuisc.ui.baihui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class BrandAty_ViewBinding implements Unbinder {
  private BrandAty target;

  @UiThread
  public BrandAty_ViewBinding(BrandAty target) {
    // When no source view is given, lookups run from the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandAty_ViewBinding(BrandAty target, View source) {
    this.target = target;

    target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.brand_list, "field 'mSwipeList'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeList = null;
  }
}
