/*
 * Binds a hot-category row of the footer (its goods grid, name text, more link and description) to
 * MyRecommendAdapter.ViewHolder, and clears them on unbind.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class IntegralIndexFgt$MyRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralIndexFgt.MyRecommendAdapter.ViewHolder target;

  @UiThread
  public IntegralIndexFgt$MyRecommendAdapter$ViewHolder_ViewBinding(IntegralIndexFgt.MyRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All four come from the row view source; a missing id or wrong view type throws
    // IllegalStateException with the quoted field name.
    target.mRecommendListitem = Utils.findRequiredViewAsType(source, R.id.list_i_i_f_recommend, "field 'mRecommendListitem'", MyGridView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_bh_hot_name, "field 'tvName'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.list_bh_hot_more, "field 'tvMore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_bh_hot_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralIndexFgt.MyRecommendAdapter.ViewHolder target = this.target;
    // target is cleared first, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the holder stops referencing the row.
    target.mRecommendListitem = null;
    target.tvName = null;
    target.tvMore = null;
    target.tvContent = null;
  }
}
