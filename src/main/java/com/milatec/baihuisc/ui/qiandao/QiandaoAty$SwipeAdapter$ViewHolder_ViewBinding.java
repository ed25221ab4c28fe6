/*
 * Fills a list row's holder with three text views from that row and clears them on unbind. There
 * is only the two-argument constructor, so the caller passes the row's own view as source, and the
 * lookups search that row, not the whole screen.
 */
package com.milatec.baihuisc.ui.qiandao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds ViewHolder's views and click handlers.
 */
public class QiandaoAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QiandaoAty.SwipeAdapter.ViewHolder target;

  @UiThread
  public QiandaoAty$SwipeAdapter$ViewHolder_ViewBinding(QiandaoAty.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row's layout lacks the id or the view is not a TextView.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'mGradeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiandaoAty.SwipeAdapter.ViewHolder target = this.target;
    // A null target means this row's bindings were already cleared, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mTimeTv = null;
    target.mGradeTv = null;
  }
}
