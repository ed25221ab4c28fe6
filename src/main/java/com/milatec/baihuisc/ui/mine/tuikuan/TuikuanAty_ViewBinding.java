/*
 * Stores the swipe-to-load list from TuikuanAty's layout in its swipe field and sets that field
 * back to null on unbind. No click handlers are attached.
 */
package com.milatec.baihuisc.ui.mine.tuikuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds TuikuanAty's views and click handlers.
 */
public class TuikuanAty_ViewBinding implements Unbinder {
  private TuikuanAty target;

  @UiThread
  public TuikuanAty_ViewBinding(TuikuanAty target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuikuanAty_ViewBinding(TuikuanAty target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a SwipeToLoadRecyclerView.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuikuanAty target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
  }
}
