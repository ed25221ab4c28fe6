package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds OrderManagerAty's views and click handlers.
 */
public class OrderManagerAty_ViewBinding implements Unbinder {
  private OrderManagerAty target;

  @UiThread
  public OrderManagerAty_ViewBinding(OrderManagerAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerAty_ViewBinding(OrderManagerAty target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
  }
}
