/*
 * Looks up the seven views of a discount row in the list header and stores them in
 * MyHeaderAdapter.ViewHolder; unbind sets them back to null.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class IntegralIndexFgt$MyHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards.
   */
  private IntegralIndexFgt.MyHeaderAdapter.ViewHolder target;

  @UiThread
  public IntegralIndexFgt$MyHeaderAdapter$ViewHolder_ViewBinding(IntegralIndexFgt.MyHeaderAdapter.ViewHolder target,
      View source) {
    // Stored first so unbind can later clear the same holder.
    this.target = target;

    // Ids are resolved inside source, the row view; a missing or mistyped view throws
    // IllegalStateException naming the quoted field.
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_in_list_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_in_list_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.list_in_list_integral, "field 'tvIntegral'", TextView.class);
    target.tvOldIntegral = Utils.findRequiredViewAsType(source, R.id.list_in_list_old_integral, "field 'tvOldIntegral'", TextView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_in_list_hor_content, "field 'linlayContent'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_in_list_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_in_list_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralIndexFgt.MyHeaderAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing releases the holder's references to the row's views.
    target.imgvCover = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.tvOldIntegral = null;
    target.linlayContent = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
