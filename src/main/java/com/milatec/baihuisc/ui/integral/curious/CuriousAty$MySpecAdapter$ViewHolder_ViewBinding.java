/*
 * Binds the spec-name text and the TagFlowLayout of value tags for one row of
 * CuriousAty.MySpecAdapter, and nulls both on unbind. A missing id throws while binding, and a
 * second unbind throws IllegalStateException.
 */
package com.milatec.baihuisc.ui.integral.curious;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.baihuisc.R;

public class CuriousAty$MySpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CuriousAty.MySpecAdapter.ViewHolder target;

  @UiThread
  public CuriousAty$MySpecAdapter$ViewHolder_ViewBinding(CuriousAty.MySpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The flow layout receives its tag adapter and listeners in MySpecAdapter.getView after this
    // binding.
    target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field 'mSpecListItem'", TagFlowLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuriousAty.MySpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecListItem = null;
    target.tvSpec = null;
  }
}
