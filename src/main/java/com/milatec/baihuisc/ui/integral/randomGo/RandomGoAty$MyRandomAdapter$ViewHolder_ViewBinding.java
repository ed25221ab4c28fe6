/*
 * Looks up each view of a random-go list row by resource id and stores it in the matching field of
 * the row's holder, then clears those fields again on unbind. The constructor must run with the
 * row's root view before any holder field is read. Unbind releases the holder and all twelve view
 * references. A second unbind call throws, because the stored target is already null by then.
 */
package com.milatec.baihuisc.ui.integral.randomGo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class RandomGoAty$MyRandomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private RandomGoAty.MyRandomAdapter.ViewHolder target;

  @UiThread
  public RandomGoAty$MyRandomAdapter$ViewHolder_ViewBinding(
      RandomGoAty.MyRandomAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from the row
    // layout or the view has another class, so the row layout must contain every id used here.
    target.imgvImgLeft = Utils.findRequiredViewAsType(source, R.id.list_random_img1, "field 'imgvImgLeft'", ImageView.class);
    target.imgvImgRight = Utils.findRequiredViewAsType(source, R.id.list_random_img2, "field 'imgvImgRight'", ImageView.class);
    target.falaytRandom1 = Utils.findRequiredViewAsType(source, R.id.list_random_lay1, "field 'falaytRandom1'", FrameLayout.class);
    target.falaytRandom2 = Utils.findRequiredViewAsType(source, R.id.list_random_lay2, "field 'falaytRandom2'", FrameLayout.class);
    target.imgvDiscount1 = Utils.findRequiredViewAsType(source, R.id.list_random_discount1, "field 'imgvDiscount1'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_random_name, "field 'tvName'", TextView.class);
    target.imgvDiscount2 = Utils.findRequiredViewAsType(source, R.id.list_random_discount2, "field 'imgvDiscount2'", ImageView.class);
    // The shipping and reduce views are looked up as ImageView, matching the field types declared
    // in the holder.
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_shipping, "field 'tvShipping'", ImageView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_reduce, "field 'tvReduce'", ImageView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_random_content, "field 'linlayContent'", LinearLayout.class);
    target.tvMPrice = Utils.findRequiredViewAsType(source, R.id.list_s_price, "field 'tvMPrice'", TextView.class);
    target.tvMOldPrice = Utils.findRequiredViewAsType(source, R.id.list_s_old_price, "field 'tvMOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomGoAty.MyRandomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call fails at the check above.
    this.target = null;

    target.imgvImgLeft = null;
    target.imgvImgRight = null;
    target.falaytRandom1 = null;
    target.falaytRandom2 = null;
    target.imgvDiscount1 = null;
    target.tvName = null;
    target.imgvDiscount2 = null;
    target.tvShipping = null;
    target.tvReduce = null;
    target.linlayContent = null;
    target.tvMPrice = null;
    target.tvMOldPrice = null;
  }
}
