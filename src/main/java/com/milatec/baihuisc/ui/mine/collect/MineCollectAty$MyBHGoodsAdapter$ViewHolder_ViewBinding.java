/*
 * Wires the eight views of one main-shop goods row to the fields of MyBHGoodsAdapter.ViewHolder,
 * and clears them again later. The constructor looks up each id under the row's root view and
 * casts it to the field's type. unbind nulls the same fields exactly once, so the holder stops
 * referencing the row's views.
 */
package com.milatec.baihuisc.ui.mine.collect;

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

public class MineCollectAty$MyBHGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MineCollectAty.MyBHGoodsAdapter.ViewHolder target;

  @UiThread
  public MineCollectAty$MyBHGoodsAdapter$ViewHolder_ViewBinding(
      MineCollectAty.MyBHGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // under source or the view has another type.
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_s_r_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_s_r_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_price, "field 'tvPrice'", TextView.class);
    // The add-to-cart button is bound even though the adapter hides it on each bind.
    target.imBtnAdd = Utils.findRequiredViewAsType(source, R.id.list_s_r_add_cart, "field 'imBtnAdd'", ImageButton.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.list_s_r_integral, "field 'tvIntegral'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.list_s_r_rate, "field 'tvRate'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_s_r_sales, "field 'tvSales'", TextView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_s_r_content, "field 'linlayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectAty.MyBHGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.imBtnAdd = null;
    target.tvIntegral = null;
    target.tvRate = null;
    target.tvSales = null;
    target.linlayContent = null;
  }
}
