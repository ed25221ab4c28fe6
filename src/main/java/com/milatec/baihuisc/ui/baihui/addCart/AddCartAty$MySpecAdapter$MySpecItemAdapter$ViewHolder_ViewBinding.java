/*
 * Connects the value-row holder of MySpecItemAdapter to its layout: the constructor finds the
 * list_color TextView in the given view and stores it in tvColor, and unbind clears that field.
 */
package com.milatec.baihuisc.ui.baihui.addCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class AddCartAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddCartAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target;

  @UiThread
  public AddCartAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding(AddCartAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCartAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
  }
}
