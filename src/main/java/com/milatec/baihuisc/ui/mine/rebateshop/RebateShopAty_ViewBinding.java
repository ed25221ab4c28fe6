/*
 * Fills RebateShopAty's tab bar, swipe list and empty-state text from a root view and clears them
 * in unbind; the root is the window's decor view by default. Any id missing from the layout, or of
 * another view class, throws during construction, and calling unbind twice throws too.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds RebateShopAty's views and click handlers.
 */
public class RebateShopAty_ViewBinding implements Unbinder {
  private RebateShopAty target;

  @UiThread
  public RebateShopAty_ViewBinding(RebateShopAty target) {
    // Searching from the decor view finds the ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateShopAty_ViewBinding(RebateShopAty target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    target.null_view = Utils.findRequiredViewAsType(source, R.id.null_view, "field 'null_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateShopAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.swipe = null;
    target.null_view = null;
  }
}
