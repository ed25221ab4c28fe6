/*
 * Connects the spec-name label and the tag flow layout of one spec row to
 * MySpecAdapter.ViewHolder, and releases both on unbind. The first unbind nulls the target, so a
 * repeated call throws.
 */
package com.milatec.baihuisc.ui.integral.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.baihuisc.R;

public class DiscountAty$MySpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountAty.MySpecAdapter.ViewHolder target;

  @UiThread
  public DiscountAty$MySpecAdapter$ViewHolder_ViewBinding(
      DiscountAty.MySpecAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the inflated spec row, or the lookup fails with an error that names
    // the quoted field.
    target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field 'mSpecListItem'", TagFlowLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAty.MySpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecListItem = null;
    target.tvSpec = null;
  }
}
