/*
 * Assigns MyDistributionFgt's three figure text views from the fragment's view and makes the
 * detail text call onViewClicked. That text is kept only here, in a field, so unbind can remove
 * its listener after clearing the figures.
 */
package com.milatec.baihuisc.ui.mine.mydistribution.mydistribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds MyDistributionFgt's views and click handlers.
 */
public class MyDistributionFgt_ViewBinding implements Unbinder {
  private MyDistributionFgt target;

  /**
   * The detail text has no field on the fragment, so this is the only reference unbind has to it.
   */
  private View view2131165835;

  /**
   * There is only this two-argument form: a fragment has no window, so the caller must give its
   * root view.
   */
  @UiThread
  public MyDistributionFgt_ViewBinding(final MyDistributionFgt target, View source) {
    this.target = target;

    View view;
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.distribution_total_tv, "field 'totalTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.distribution_integral_tv, "field 'integralTv'", TextView.class);
    target.usersTv = Utils.findRequiredViewAsType(source, R.id.distribution_users_tv, "field 'usersTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribution_detail_tv, "method 'onViewClicked'");
    view2131165835 = view;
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
    MyDistributionFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalTv = null;
    target.integralTv = null;
    target.usersTv = null;

    view2131165835.setOnClickListener(null);
    view2131165835 = null;
  }
}
