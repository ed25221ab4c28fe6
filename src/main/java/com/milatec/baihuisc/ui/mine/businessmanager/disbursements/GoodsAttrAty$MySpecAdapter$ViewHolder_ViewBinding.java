/*
 * Connects a spec group row's view holder to two views in its layout: the TagFlowLayout that holds
 * the value tags and the TextView that shows the group name. The constructor fills both holder
 * fields from the source view. unbind clears its own target reference first, so a repeated call
 * throws, and then nulls both fields.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.disbursements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.baihuisc.R;

public class GoodsAttrAty$MySpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsAttrAty.MySpecAdapter.ViewHolder target;

  @UiThread
  public GoodsAttrAty$MySpecAdapter$ViewHolder_ViewBinding(GoodsAttrAty.MySpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field text goes into the error raised when the id is missing from the row or has
    // another view type.
    target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field 'mSpecListItem'", TagFlowLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttrAty.MySpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecListItem = null;
    target.tvSpec = null;
  }
}
