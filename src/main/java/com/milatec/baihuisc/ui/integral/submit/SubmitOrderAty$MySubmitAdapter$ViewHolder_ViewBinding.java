/*
 * Connects the views of one shop row in the checkout list to
 * SubmitOrderAty.MySubmitAdapter.ViewHolder, and releases them again. The constructor runs when
 * the holder binds itself to an inflated row. It looks up each of the five views by id and type.
 * unbind nulls the holder's fields and may run only once.
 */
package com.milatec.baihuisc.ui.integral.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class SubmitOrderAty$MySubmitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitOrderAty.MySubmitAdapter.ViewHolder target;

  @UiThread
  public SubmitOrderAty$MySubmitAdapter$ViewHolder_ViewBinding(SubmitOrderAty.MySubmitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or the view has another class.
    // The quoted field name is used only in that error message.
    target.mItemList = Utils.findRequiredViewAsType(source, R.id.list_i_submit_list, "field 'mItemList'", LinearListView.class);
    target.tvBusiName = Utils.findRequiredViewAsType(source, R.id.list_in_submit_busi_name, "field 'tvBusiName'", TextView.class);
    target.tvBusiNum = Utils.findRequiredViewAsType(source, R.id.list_in_submit_busi_num, "field 'tvBusiNum'", TextView.class);
    target.tvBusiTotal = Utils.findRequiredViewAsType(source, R.id.list_in_submit_busi_total, "field 'tvBusiTotal'", TextView.class);
    target.jf_tv = Utils.findRequiredViewAsType(source, R.id.jf_tv, "field 'jf_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderAty.MySubmitAdapter.ViewHolder target = this.target;
    // A second call finds target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemList = null;
    target.tvBusiName = null;
    target.tvBusiNum = null;
    target.tvBusiTotal = null;
    target.jf_tv = null;
  }
}
