/*
 * Fills a MyInCartItemAdapter goods-row holder from a row inflated from listitem_cart. Besides the
 * views the flat cart row binds, it also binds the outer list_cart_content container and the
 * tvMPrice text. ButterKnife.bind in the holder's constructor reaches this constructor once per
 * inflated row. unbind nulls the same sixteen fields and can run only once, because a second call
 * finds no target.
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

public class CartFgt$MyInCartItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null.
   */
  private CartFgt.MyInCartItemAdapter.ViewHolder target;

  @UiThread
  public CartFgt$MyInCartItemAdapter$ViewHolder_ViewBinding(
      CartFgt.MyInCartItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // This is the outer row container. The item adapter resets its margins to zero on every
    // getView, so it must be bound before the first getView call.
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_cart_content, "field 'linlayContent'", LinearLayout.class);
    target.imgvSel = Utils.findRequiredViewAsType(source, R.id.list_cart_sel, "field 'imgvSel'", ImageView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.list_cart_down, "field 'tvDown'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.list_cart_num, "field 'tvNum'", TextView.class);
    target.imgvDelete = Utils.findRequiredViewAsType(source, R.id.list_cart_delete, "field 'imgvDelete'", ImageView.class);
    // The dividers are only shown or hidden, so they are fetched as plain View.
    target.vDivider = Utils.findRequiredView(source, R.id.list_cart_down_divider, "field 'vDivider'");
    target.vDivider1 = Utils.findRequiredView(source, R.id.list_cart_down_divider1, "field 'vDivider1'");
    target.linlayChange = Utils.findRequiredViewAsType(source, R.id.list_cart_num_change, "field 'linlayChange'", LinearLayout.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_price, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_spec, "field 'tvSpec'", TextView.class);
    target.imBtnPlus = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_plus, "field 'imBtnPlus'", ImageButton.class);
    target.imBtnReduce = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_reduce, "field 'imBtnReduce'", ImageButton.class);
    // Here list_bh_cart_content goes to linlayContent1, while the flat cart holder stores the same
    // id in linlayContent. In this holder that name already holds list_cart_content.
    target.linlayContent1 = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_content, "field 'linlayContent1'", LinearLayout.class);
    // The item adapter makes this the visible price and hides tvPrice.
    target.tvMPrice = Utils.findRequiredViewAsType(source, R.id.list_bh_cart_m_price, "field 'tvMPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFgt.MyInCartItemAdapter.ViewHolder target = this.target;
    // A second unbind lands here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled, so the holder no longer refers to the row
    // views.
    target.linlayContent = null;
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
    target.linlayContent1 = null;
    target.tvMPrice = null;
  }
}
