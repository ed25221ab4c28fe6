/*
 * Routes clicks on StatusAty's two status text views to its onViewClicked, which tells them apart
 * by view id, and removes those listeners on unbind. The one-argument constructor searches under
 * the activity window's decor view. unbind may run only once; a second call throws.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageredit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds StatusAty's views and click handlers.
 */
public class StatusAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target is what marks the bindings as already released.
   */
  private StatusAty target;

  private View view2131690724;

  private View view2131690725;

  @UiThread
  public StatusAty_ViewBinding(StatusAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusAty_ViewBinding(final StatusAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, so a missing view fails at bind time
    // instead of on the first tap.
    view = Utils.findRequiredView(source, R.id.status_up_tv, "method 'onViewClicked'");
    view2131690724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_down_tv, "method 'onViewClicked'");
    view2131690725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Detaching the listeners drops the anonymous classes' references to the activity, so the
    // views no longer hold it.
    view2131690724.setOnClickListener(null);
    view2131690724 = null;
    view2131690725.setOnClickListener(null);
    view2131690725 = null;
  }
}
