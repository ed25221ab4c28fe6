/*
 * Fills MyEvaluateAty's swipe list and empty text from a root view and clears them in unbind. The
 * one-argument constructor uses the window's decor view as that root. unbind throws if it is
 * called a second time.
 */
package com.milatec.baihuisc.ui.mine.myevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds MyEvaluateAty's views and click handlers.
 */
public class MyEvaluateAty_ViewBinding implements Unbinder {
  private MyEvaluateAty target;

  @UiThread
  public MyEvaluateAty_ViewBinding(MyEvaluateAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaluateAty_ViewBinding(MyEvaluateAty target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with "field 'swipe'" in the
    // message.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.empty = null;
  }
}
