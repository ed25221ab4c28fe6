/*
 * Connects a MyCartAdapter row holder to the views of its inflated row. The constructor looks up
 * each view in source by resource id and stores it in the matching holder field, and unbind clears
 * those fields again. The two calls pair up: one construction, then at most one unbind, because a
 * second unbind finds no target and throws IllegalStateException.
 */
package com.milatec.baihuisc.ui.cart.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class CartFgt$MyCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CartFgt.MyCartAdapter.ViewHolder target;

  @UiThread
  public CartFgt$MyCartAdapter$ViewHolder_ViewBinding(CartFgt.MyCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class fails here at bind time.
    // The quoted field text names the holder field in that failure message.
    target.imgvSel = Utils.findRequiredViewAsType(source, R.id.list_cart_sel, "field 'imgvSel'", ImageView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.list_cart_down, "field 'tvDown'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.list_cart_num, "field 'tvNum'", TextView.class);
    target.imgvDelete = Utils.findRequiredViewAsType(source, R.id.list_cart_delete, "field 'imgvDelete'", ImageView.class);
    // The two dividers are only shown or hidden by the adapter, so they are fetched as plain View
    // with no type check.
    target.vDivider = Utils.findRequiredView(source, R.id.list_cart_down_divider, "field 'vDivider'");
    target.vDivider1 = Utils.findRequiredView(source, R.id.list_cart_down_divider1, "field 'vDivider1'");
    target.linlayChange = Utils.findRequiredViewAsType(source, R.id.list_cart_num_change, "field 'linlayChange'", LinearLayout.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_price, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_spec, "field 'tvSpec'", TextView.class);
    target.imBtnPlus = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_plus, "field 'imBtnPlus'", ImageButton.class);
    target.imBtnReduce = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_reduce, "field 'imBtnReduce'", ImageButton.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_content, "field 'linlayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFgt.MyCartAdapter.ViewHolder target = this.target;
    // The target is taken and cleared before the fields are touched, so this method works once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views, in the same order the
    // constructor set them.
    target.imgvSel = null;
    target.tvDown = null;
    target.tvNum = null;
    target.imgvDelete = null;
    target.vDivider = null;
    target.vDivider1 = null;
    target.linlayChange = null;
    target.imgvCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSpec = null;
    target.imBtnPlus = null;
    target.imBtnReduce = null;
    target.linlayContent = null;
  }
}
