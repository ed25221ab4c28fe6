/*
 * Finds MyDistributionAty's tab strip and pager in a view tree, with the window's decor view as
 * the default tree, and sets them on the activity. Unbind nulls both and may run only once.
 */
package com.milatec.baihuisc.ui.mine.mydistribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds MyDistributionAty's views and click handlers.
 */
public class MyDistributionAty_ViewBinding implements Unbinder {
  private MyDistributionAty target;

  @UiThread
  public MyDistributionAty_ViewBinding(MyDistributionAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDistributionAty_ViewBinding(MyDistributionAty target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpageer = Utils.findRequiredViewAsType(source, R.id.viewpageer, "field 'viewpageer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDistributionAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw, instead of
    // nulling the fields twice.
    this.target = null;

    target.tablayout = null;
    target.viewpageer = null;
  }
}
