/*
 * Fills the eleven views of one goods cell in a shop's grid into MyBusinessItemAdapter.ViewHolder,
 * looking each up by id in the cell view, and unbind nulls them all once.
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

public class IntegralIndexFgt$MyBusinessItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private IntegralIndexFgt.MyBusinessItemAdapter.ViewHolder target;

  /**
   * Built when the holder's constructor calls ButterKnife.bind on the UI thread; source is the
   * inflated cell layout.
   */
  @UiThread
  public IntegralIndexFgt$MyBusinessItemAdapter$ViewHolder_ViewBinding(IntegralIndexFgt.MyBusinessItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException, leaving the fields
    // assigned before it already set; the quoted name appears in the message.
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_cover, "field 'imgvCover'", ImageView.class);
    target.imgvDiscount = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_discount, "field 'imgvDiscount'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_name, "field 'tvName'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_shipping, "field 'tvShipping'", ImageView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_reduce, "field 'tvReduce'", ImageView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_integral, "field 'tvIntegral'", TextView.class);
    target.tvOldIntegral = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_old_integral, "field 'tvOldIntegral'", TextView.class);
    target.linlaytoCart = Utils.findRequiredViewAsType(source, R.id.list_in_list_to_cart, "field 'linlaytoCart'", LinearLayout.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_content, "field 'linlayContent'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_old_prcie, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target dropped first, so the binding lets go of the
    // holder before its fields are cleared.
    IntegralIndexFgt.MyBusinessItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references into the cell's views.
    target.imgvCover = null;
    target.imgvDiscount = null;
    target.tvName = null;
    target.tvShipping = null;
    target.tvReduce = null;
    target.tvIntegral = null;
    target.tvOldIntegral = null;
    target.linlaytoCart = null;
    target.linlayContent = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
