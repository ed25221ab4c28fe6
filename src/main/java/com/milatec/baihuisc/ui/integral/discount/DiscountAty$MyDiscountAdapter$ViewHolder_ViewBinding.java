/*
 * Connects the thirteen views of one discount row to the fields of MyDiscountAdapter.ViewHolder,
 * and later releases them. The constructor finds each view by id inside the row's root view and
 * casts it to the type of its field. unbind then sets the same fields back to null. The target
 * reference is the only state: the constructor sets it, and the first unbind clears it, so unbind
 * can succeed only once for each binding.
 */
package com.milatec.baihuisc.ui.integral.discount;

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

public class DiscountAty$MyDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private DiscountAty.MyDiscountAdapter.ViewHolder target;

  @UiThread
  public DiscountAty$MyDiscountAdapter$ViewHolder_ViewBinding(
      DiscountAty.MyDiscountAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field when the id is not in
    // the row. Every id here must therefore exist in both row layouts the adapter can inflate, the
    // list layout and the grid layout.
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_s_r_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_s_r_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_price, "field 'tvPrice'", TextView.class);
    target.imBtnAdd = Utils.findRequiredViewAsType(source, R.id.list_s_r_add_cart, "field 'imBtnAdd'", ImageButton.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_in_goods_sales, "field 'tvSales'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.list_in_goods_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_integral, "field 'tvOldPrice'", TextView.class);
    target.imgvDiscount = Utils.findRequiredViewAsType(source, R.id.list_in_goods_discount_img, "field 'imgvDiscount'", ImageView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_s_r_content, "field 'linlayContent'", LinearLayout.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_shipping, "field 'tvShipping'", ImageView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_reduce, "field 'tvReduce'", ImageView.class);
    target.tvMPrice = Utils.findRequiredViewAsType(source, R.id.list_s_price, "field 'tvMPrice'", TextView.class);
    target.tvMOldPrice = Utils.findRequiredViewAsType(source, R.id.list_s_old_price, "field 'tvMOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before any view is released, so a
    // second call stops at the check below.
    DiscountAty.MyDiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
