/*
 * Connects the thirteen views of one goods row, in list or grid form, to the fields of its view
 * holder, and clears them in unbind. The constructor looks up each view in the row by id and
 * checks its type. Unbind drops the target first and then nulls every field, so the holder no
 * longer refers to the row's views. Both row layouts must contain every id used here.
 */
package com.milatec.baihuisc.ui.integral.classifyNext;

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

public class ClassifyNextAty$MyVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyNextAty.MyVerticalAdapter.ViewHolder target;

  @UiThread
  public ClassifyNextAty$MyVerticalAdapter$ViewHolder_ViewBinding(ClassifyNextAty.MyVerticalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from the row or the view is
    // not of the given class. The quoted field name identifies the failing field in that message.
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_s_r_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_s_r_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_price, "field 'tvPrice'", TextView.class);
    target.imBtnAdd = Utils.findRequiredViewAsType(source, R.id.list_s_r_add_cart, "field 'imBtnAdd'", ImageButton.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_in_goods_sales, "field 'tvSales'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.list_in_goods_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_integral, "field 'tvOldPrice'", TextView.class);
    target.imgvDiscount = Utils.findRequiredViewAsType(source, R.id.list_in_goods_discount_img, "field 'imgvDiscount'", ImageView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_s_r_content1, "field 'linlayContent'", LinearLayout.class);
    // tvShipping and tvReduce are looked up as ImageView, which matches how they are declared in
    // the holder.
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_shipping, "field 'tvShipping'", ImageView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_reduce, "field 'tvReduce'", ImageView.class);
    target.tvMPrice = Utils.findRequiredViewAsType(source, R.id.list_s_price, "field 'tvMPrice'", TextView.class);
    target.tvMOldPrice = Utils.findRequiredViewAsType(source, R.id.list_s_old_price, "field 'tvMOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNextAty.MyVerticalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind call throws instead of running on
    // a released holder.
    this.target = null;

    target.imgvCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.imBtnAdd = null;
    target.tvSales = null;
    target.tvEvaluate = null;
    target.tvOldPrice = null;
    target.imgvDiscount = null;
    target.linlayContent = null;
    target.tvShipping = null;
    target.tvReduce = null;
    target.tvMPrice = null;
    target.tvMOldPrice = null;
  }
}
