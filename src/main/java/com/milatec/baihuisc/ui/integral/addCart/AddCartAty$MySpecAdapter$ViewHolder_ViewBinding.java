/*
 * Connects a spec row's holder to its layout. The constructor finds the tag grid and the spec name
 * label under the row view, and fails if either is missing or has the wrong type. unbind nulls
 * both fields, so the holder no longer keeps those views.
 */
package com.milatec.baihuisc.ui.integral.addCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.baihuisc.R;

public class AddCartAty$MySpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddCartAty.MySpecAdapter.ViewHolder target;

  @UiThread
  public AddCartAty$MySpecAdapter$ViewHolder_ViewBinding(AddCartAty.MySpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field 'mSpecListItem'", TagFlowLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCartAty.MySpecAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so any later call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecListItem = null;
    target.tvSpec = null;
  }
}
