/*
 * Wires ManagerAddGoodsAty's tab layout and view pager from its view tree and clears them again on
 * unbind.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds ManagerAddGoodsAty's views and click handlers.
 */
public class ManagerAddGoodsAty_ViewBinding implements Unbinder {
  private ManagerAddGoodsAty target;

  @UiThread
  public ManagerAddGoodsAty_ViewBinding(ManagerAddGoodsAty target) {
    // Without an explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerAddGoodsAty_ViewBinding(ManagerAddGoodsAty target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another type; the quoted
    // field name is used in that error.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpageer = Utils.findRequiredViewAsType(source, R.id.viewpageer, "field 'viewpageer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAddGoodsAty target = this.target;
    // A second unbind is an error rather than a no-op, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpageer = null;
  }
}
