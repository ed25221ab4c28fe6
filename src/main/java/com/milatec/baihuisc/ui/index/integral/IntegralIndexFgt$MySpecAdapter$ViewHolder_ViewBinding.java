/*
 * Binds a spec row's tag layout and attribute-name text to MySpecAdapter.ViewHolder and releases
 * them on unbind.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.baihuisc.R;

public class IntegralIndexFgt$MySpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralIndexFgt.MySpecAdapter.ViewHolder target;

  @UiThread
  public IntegralIndexFgt$MySpecAdapter$ViewHolder_ViewBinding(IntegralIndexFgt.MySpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mSpecListItem must be a TagFlowLayout, since getView installs a TagAdapter and tag listeners
    // on it; a missing or mistyped view throws IllegalStateException.
    target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field 'mSpecListItem'", TagFlowLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralIndexFgt.MySpecAdapter.ViewHolder target = this.target;
    // Repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecListItem = null;
    target.tvSpec = null;
  }
}
