package com.milatec.baihuisc.ui.mine.businessmanager.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds WithDrawAty's views and click handlers.
 */
public class WithDrawAty_ViewBinding implements Unbinder {
  private WithDrawAty target;

  @UiThread
  public WithDrawAty_ViewBinding(WithDrawAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAty_ViewBinding(WithDrawAty target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.empty = null;
  }
}
