/*
 * Assigns ZhekouAty's single swipe list field from the layout and clears it on unbind. No taps are
 * bound here. A missing or wrongly typed view throws while binding, and a second unbind throws.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds ZhekouAty's views and click handlers.
 */
public class ZhekouAty_ViewBinding implements Unbinder {
  private ZhekouAty target;

  @UiThread
  public ZhekouAty_ViewBinding(ZhekouAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhekouAty_ViewBinding(ZhekouAty target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhekouAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's swipe field is null until the activity is bound again.
    target.swipe = null;
  }
}
