/*
 * Binds the group name label and the tag flow layout of one spec group row to its view holder, and
 * clears both when unbind runs.
 */
package com.milatec.baihuisc.ui.integral.classifyNext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.baihuisc.R;

public class ClassifyNextAty$MySpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyNextAty.MySpecAdapter.ViewHolder target;

  @UiThread
  public ClassifyNextAty$MySpecAdapter$ViewHolder_ViewBinding(ClassifyNextAty.MySpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views must exist in the row with exactly these types. If either is missing or has
    // another type, the lookup throws and names the field.
    target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field 'mSpecListItem'", TagFlowLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNextAty.MySpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any second unbind throw instead of running again.
    this.target = null;

    target.mSpecListItem = null;
    target.tvSpec = null;
  }
}
