/*
 * Connects the spec-value view holder's tvColor field to the list_color TextView in a row view,
 * and detaches it again. The constructor keeps the holder and looks the view up with
 * Utils.findRequiredViewAsType. unbind drops its own holder reference before it nulls the field.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.disbursements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class GoodsAttrAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsAttrAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target;

  @UiThread
  public GoodsAttrAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding(GoodsAttrAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttrAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
  }
}
