/*
 * Assigns Zhekou2Aty's list and confirm-button fields from a root view, throwing if either is
 * missing or of the wrong type. The confirm button gets a debounced listener that calls
 * onViewClicked with no arguments, so that handler needs no view id. unbind nulls both fields,
 * removes the listener and throws if called twice.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds Zhekou2Aty's views and click handlers.
 */
public class Zhekou2Aty_ViewBinding implements Unbinder {
  private Zhekou2Aty target;

  /**
   * Kept only so unbind can detach the confirm button's listener.
   */
  private View view2131690211;

  @UiThread
  public Zhekou2Aty_ViewBinding(Zhekou2Aty target) {
    // Searches under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Zhekou2Aty_ViewBinding(final Zhekou2Aty target, View source) {
    this.target = target;

    View view;
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_fbtn, "field 'sureFbtn' and method 'onViewClicked'");
    target.sureFbtn = Utils.castView(view, R.id.sure_fbtn, "field 'sureFbtn'", FButton.class);
    view2131690211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Zhekou2Aty target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.sureFbtn = null;

    view2131690211.setOnClickListener(null);
    view2131690211 = null;
  }
}
