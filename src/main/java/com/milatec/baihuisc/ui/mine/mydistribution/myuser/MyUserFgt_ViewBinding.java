/*
 * Looks up the swipe list and the empty-state text in a root view the caller passes and stores
 * them in MyUserFgt's fields. unbind clears them again and may run only once: a second call finds
 * target already null and throws.
 */
package com.milatec.baihuisc.ui.mine.mydistribution.myuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds MyUserFgt's views and click handlers.
 */
public class MyUserFgt_ViewBinding implements Unbinder {
  private MyUserFgt target;

  @UiThread
  public MyUserFgt_ViewBinding(MyUserFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming "field 'swipe'", when the id is absent or the view is
    // of another class, so a layout change shows up here at bind time.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.empty = null;
  }
}
