/*
 * Finds CashAty's tab strip, a plain view and its pager in a view tree and assigns them to the
 * activity's fields. Unbind nulls them once and refuses a second call.
 */
package com.milatec.baihuisc.ui.mine.mybalance.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds CashAty's views and click handlers.
 */
public class CashAty_ViewBinding implements Unbinder {
  private CashAty target;

  @UiThread
  public CashAty_ViewBinding(CashAty target) {
    // With no source given, the lookup runs over the window's decor view, which holds all of the
    // activity's content, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashAty_ViewBinding(CashAty target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewpageer = Utils.findRequiredViewAsType(source, R.id.viewpageer, "field 'viewpageer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.view = null;
    target.viewpageer = null;
  }
}
