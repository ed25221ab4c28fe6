/*
 * Binds the six child views of one coupon list row to the fields of
 * CouponSpecialAty.MyCouponAdaapter.ViewHolder, and clears them again through ButterKnife's
 * Unbinder contract.
 */
package com.milatec.baihuisc.ui.taobaoCouponSpecial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class CouponSpecialAty$MyCouponAdaapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have already been cleared.
   */
  private CouponSpecialAty.MyCouponAdaapter.ViewHolder target;

  @UiThread
  public CouponSpecialAty$MyCouponAdaapter$ViewHolder_ViewBinding(
      CouponSpecialAty.MyCouponAdaapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class; ButterKnife's
    // Utils throws an IllegalStateException quoting the field description when a required view is
    // absent or of another type.
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_tb_c_content, "field 'linlayContent'", LinearLayout.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_tb_c_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_tb_c_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_tb_c_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_tb_c_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvReducePrice = Utils.findRequiredViewAsType(source, R.id.list_tb_c_reduce_price, "field 'tvReducePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSpecialAty.MyCouponAdaapter.ViewHolder target = this.target;
    // unbind works once: the reference is cleared before the fields, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linlayContent = null;
    target.imgvCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvReducePrice = null;
  }
}
