/*
 * Connects a spec value cell's holder to its layout. The constructor finds the list_color TextView
 * under the cell view and stores it in tvColor, and fails at once if that view is missing or is
 * not a TextView.
 */
package com.milatec.baihuisc.ui.integral.addCart;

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
  public AddCartAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding(
      AddCartAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCartAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target = this.target;
    // Nulling target first means a repeated unbind throws here instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
  }
}
