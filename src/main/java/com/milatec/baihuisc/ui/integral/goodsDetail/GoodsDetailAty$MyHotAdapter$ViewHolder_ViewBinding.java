/*
 * Fills the holder of a recommended-goods row with its cover image, name and integral text, each
 * found by id in the row, and nulls them in unbind. The target is cleared first, so unbind
 * succeeds once and throws on any later call.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class GoodsDetailAty$MyHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAty.MyHotAdapter.ViewHolder target;

  @UiThread
  public GoodsDetailAty$MyHotAdapter$ViewHolder_ViewBinding(GoodsDetailAty.MyHotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All three lookups are required. A missing view or one of the wrong type stops binding with
    // an error that names the field.
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_in_goods_r_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_in_goods_r_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.list_in_goods_r_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAty.MyHotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCover = null;
    target.tvName = null;
    target.tvIntegral = null;
  }
}
