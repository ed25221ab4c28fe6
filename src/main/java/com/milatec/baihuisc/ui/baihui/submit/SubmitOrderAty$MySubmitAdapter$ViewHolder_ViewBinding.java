/*
 * Wires one submit-list row: the constructor looks up the row's five views by id inside the given
 * source view and stores them in the holder's fields, and findRequiredViewAsType fails if an id is
 * missing or the view has the wrong type. unbind clears those fields and drops the holder
 * reference, so calling unbind a second time throws.
 */
package com.milatec.baihuisc.ui.baihui.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class SubmitOrderAty$MySubmitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitOrderAty.MySubmitAdapter.ViewHolder target;

  @UiThread
  public SubmitOrderAty$MySubmitAdapter$ViewHolder_ViewBinding(SubmitOrderAty.MySubmitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_bh_submit_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_bh_submit_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_bh_submit_price, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_bh_submit_spec, "field 'tvSpec'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.list_bh_submit_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderAty.MySubmitAdapter.ViewHolder target = this.target;
    // The target is copied into a local first so its fields can still be cleared after this.target
    // is nulled. A null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSpec = null;
    target.tvNum = null;
  }
}
