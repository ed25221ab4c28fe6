/*
 * Finds three required views by id under a root view, casts each to its declared type and stores
 * it in a field of MyBalanceInBusinessAty; unbind later sets those fields back to null. The
 * one-argument constructor searches the window's decor view, so it must run after the activity has
 * set its content view, or the required lookups fail.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.mybalance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class MyBalanceInBusinessAty_ViewBinding implements Unbinder {
  private MyBalanceInBusinessAty target;

  @UiThread
  public MyBalanceInBusinessAty_ViewBinding(MyBalanceInBusinessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceInBusinessAty_ViewBinding(MyBalanceInBusinessAty target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    target.sureFbtn = Utils.findRequiredViewAsType(source, R.id.sure_fbtn, "field 'sureFbtn'", FButton.class);
    target.null_tv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'null_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceInBusinessAty target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.sureFbtn = null;
    target.null_tv = null;
  }
}
