/*
 * Fills the six view fields of a coupon list ViewHolder with views found by id in the item view.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, and the string
 * it gets names the field in that error. unbind nulls each field and drops the target.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class CouponSearchResultAty$MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponSearchResultAty.MyCouponAdapter.ViewHolder target;

  @UiThread
  public CouponSearchResultAty$MyCouponAdapter$ViewHolder_ViewBinding(
      CouponSearchResultAty.MyCouponAdapter.ViewHolder target, View source) {
    // The target is kept only so unbind can clear the same fields later.
    this.target = target;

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
    CouponSearchResultAty.MyCouponAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding holds no reference to the holder even while the
    // views are being nulled.
    this.target = null;

    target.linlayContent = null;
    target.imgvCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvReducePrice = null;
  }
}
