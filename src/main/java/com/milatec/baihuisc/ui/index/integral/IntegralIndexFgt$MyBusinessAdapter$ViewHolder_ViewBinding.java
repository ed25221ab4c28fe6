/*
 * Fills the three views of a shop row in the footer shop list (goods grid, cover and name) into
 * MyBusinessAdapter.ViewHolder from the row view, and unbind clears them again.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class IntegralIndexFgt$MyBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralIndexFgt.MyBusinessAdapter.ViewHolder target;

  @UiThread
  public IntegralIndexFgt$MyBusinessAdapter$ViewHolder_ViewBinding(IntegralIndexFgt.MyBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source lacks the id or the view there has
    // another type; the quoted field name goes into that message.
    target.mBusinessListitem = Utils.findRequiredViewAsType(source, R.id.list_i_i_f_business, "field 'mBusinessListitem'", MyGridView.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.in_index_list_busi_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_in_busi_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralIndexFgt.MyBusinessAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessListitem = null;
    target.imgvCover = null;
    target.tvName = null;
  }
}
