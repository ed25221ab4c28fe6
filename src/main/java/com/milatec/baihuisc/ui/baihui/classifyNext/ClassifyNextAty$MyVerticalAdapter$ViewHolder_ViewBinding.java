/*
 * Binds a product row's holder to the views of the inflated row (image, texts, add button and
 * content area) by id, and on unbind nulls every one of them along with the holder reference.
 */
package com.milatec.baihuisc.ui.baihui.classifyNext;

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
  public ClassifyNextAty$MyVerticalAdapter$ViewHolder_ViewBinding(
      ClassifyNextAty.MyVerticalAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both the list and the grid row layouts go through this class, so each layout needs all eight
    // ids with matching view classes; any missing or mismatched one throws while the holder is
    // being created.
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_s_r_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_s_r_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_price, "field 'tvPrice'", TextView.class);
    target.imBtnAdd = Utils.findRequiredViewAsType(source, R.id.list_s_r_add_cart, "field 'imBtnAdd'", ImageButton.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.list_s_r_integral, "field 'tvIntegral'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.list_s_r_rate, "field 'tvRate'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_s_r_sales, "field 'tvSales'", TextView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_s_r_content1, "field 'linlayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNextAty.MyVerticalAdapter.ViewHolder target = this.target;
    // Throws on a second unbind because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row views be released even while the holder itself is still
    // referenced.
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
