/*
 * Binds the thirteen views of one goods grid cell to the fields of CuriousAty.MyAdapter.ViewHolder
 * by resource id, and clears them again on unbind. The constructor looks up each view in the
 * inflated item and casts it to the field's type, so an item layout without one of these ids
 * throws while binding rather than leaving a null field. unbind works once per binding: it drops
 * its own target reference, then nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.milatec.baihuisc.ui.integral.curious;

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

public class CuriousAty$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null is what marks the bindings as already
   * cleared.
   */
  private CuriousAty.MyAdapter.ViewHolder target;

  @UiThread
  public CuriousAty$MyAdapter$ViewHolder_ViewBinding(CuriousAty.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_s_r_content, "field 'linlayContent'", LinearLayout.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_s_r_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_s_r_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_price, "field 'tvPrice'", TextView.class);
    target.imBtnAdd = Utils.findRequiredViewAsType(source, R.id.list_s_r_add_cart, "field 'imBtnAdd'", ImageButton.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_in_goods_sales, "field 'tvSales'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.list_in_goods_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_integral, "field 'tvOldPrice'", TextView.class);
    target.imgvDiscount = Utils.findRequiredViewAsType(source, R.id.list_in_goods_discount_img, "field 'imgvDiscount'", ImageView.class);
    // tvShipping and tvReduce are looked up as ImageView, which matches how the holder declares
    // them despite their names.
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_shipping, "field 'tvShipping'", ImageView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_reduce, "field 'tvReduce'", ImageView.class);
    target.tvMPrice = Utils.findRequiredViewAsType(source, R.id.list_s_price, "field 'tvMPrice'", TextView.class);
    target.tvMOldPrice = Utils.findRequiredViewAsType(source, R.id.list_s_old_price, "field 'tvMOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuriousAty.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above rejects any later
    // call on this binder.
    this.target = null;

    target.linlayContent = null;
    target.imgvCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.imBtnAdd = null;
    target.tvSales = null;
    target.tvEvaluate = null;
    target.tvOldPrice = null;
    target.imgvDiscount = null;
    target.tvShipping = null;
    target.tvReduce = null;
    target.tvMPrice = null;
    target.tvMOldPrice = null;
  }
}
