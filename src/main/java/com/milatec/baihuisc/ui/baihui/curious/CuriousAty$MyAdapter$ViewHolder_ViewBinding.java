/*
 * Connects the eight widgets of one goods grid cell to the fields of a
 * CuriousAty.MyAdapter.ViewHolder, and clears them again on unbind. The constructor looks each id
 * up under the cell's root view and casts it to the field's type.
 */
package com.milatec.baihuisc.ui.baihui.curious;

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
  private CuriousAty.MyAdapter.ViewHolder target;

  @UiThread
  public CuriousAty$MyAdapter$ViewHolder_ViewBinding(CuriousAty.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or has another view type,
    // and names the field in its message.
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_s_r_content, "field 'linlayContent'", LinearLayout.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_s_r_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_s_r_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_price, "field 'tvPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.list_s_r_integral, "field 'tvIntegral'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_s_r_sales, "field 'tvSales'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.list_s_r_rate, "field 'tvRate'", TextView.class);
    target.imgvAddCart = Utils.findRequiredViewAsType(source, R.id.list_s_r_add_cart, "field 'imgvAddCart'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuriousAty.MyAdapter.ViewHolder target = this.target;
    // unbind works once: the first call nulls target, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linlayContent = null;
    target.imgvCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvIntegral = null;
    target.tvSales = null;
    target.tvRate = null;
    target.imgvAddCart = null;
  }
}
