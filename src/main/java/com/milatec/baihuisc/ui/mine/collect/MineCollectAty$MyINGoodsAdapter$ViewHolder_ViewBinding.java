/*
 * Binds the eleven views of one integral-shop goods row to MyINGoodsAdapter.ViewHolder and clears
 * them in unbind. The ids come from two families: list_s_r_* ids shared with the main-shop goods
 * row, and list_in_goods_* or list_s_* ids for the fields only this row has. Each id is resolved
 * under the row root with a type check. unbind nulls target before the fields, so a repeated call
 * throws instead of running twice.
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

public class MineCollectAty$MyINGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null afterwards.
   */
  private MineCollectAty.MyINGoodsAdapter.ViewHolder target;

  @UiThread
  public MineCollectAty$MyINGoodsAdapter$ViewHolder_ViewBinding(
      MineCollectAty.MyINGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_s_r_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_s_r_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_price, "field 'tvPrice'", TextView.class);
    target.imBtnAdd = Utils.findRequiredViewAsType(source, R.id.list_s_r_add_cart, "field 'imBtnAdd'", ImageButton.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_in_goods_sales, "field 'tvSales'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.list_in_goods_evaluate, "field 'tvEvaluate'", TextView.class);
    // tvOldPrice sits on list_s_r_integral, the id the main-shop row uses for tvIntegral; the
    // adapter writes the struck-through pre-discount commission price into it.
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_integral, "field 'tvOldPrice'", TextView.class);
    target.imgvDiscount = Utils.findRequiredViewAsType(source, R.id.list_in_goods_discount_img, "field 'imgvDiscount'", ImageView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_s_r_content, "field 'linlayContent'", LinearLayout.class);
    // These two ids carry the money price pair, kept separate from the tvPrice and tvOldPrice
    // pair.
    target.list_s_price = Utils.findRequiredViewAsType(source, R.id.list_s_price, "field 'list_s_price'", TextView.class);
    target.list_s_old_price = Utils.findRequiredViewAsType(source, R.id.list_s_old_price, "field 'list_s_old_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectAty.MyINGoodsAdapter.ViewHolder target = this.target;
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
    target.list_s_price = null;
    target.list_s_old_price = null;
  }
}
