/*
 * Looks up ClassifyManagerAty's swipe-to-load list and the text view with id empty, and stores
 * them in the activity's fields. unbind nulls both and throws if it is called again. No taps are
 * bound.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.classifymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds ClassifyManagerAty's views and click handlers.
 */
public class ClassifyManagerAty_ViewBinding implements Unbinder {
  private ClassifyManagerAty target;

  @UiThread
  public ClassifyManagerAty_ViewBinding(ClassifyManagerAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyManagerAty_ViewBinding(ClassifyManagerAty target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    // The field name and the id differ here: emptyTv is found under R.id.empty.
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyManagerAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.emptyTv = null;
  }
}
