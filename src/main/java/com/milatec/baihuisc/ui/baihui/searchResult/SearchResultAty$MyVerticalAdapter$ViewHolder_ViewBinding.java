/*
 * Fills MyVerticalAdapter.ViewHolder with the eight views of one product item: cover, name, price,
 * add-to-cart button, integral, rate, sales and the clickable content area. The adapter inflates
 * either a list or a grid item layout for the same holder, so both layouts must hold every id with
 * a matching view type, or the constructor throws. unbind clears all eight fields and can run only
 * once.
 */
package com.milatec.baihuisc.ui.baihui.searchResult;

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

public class SearchResultAty$MyVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultAty.MyVerticalAdapter.ViewHolder target;

  @UiThread
  public SearchResultAty$MyVerticalAdapter$ViewHolder_ViewBinding(
      SearchResultAty.MyVerticalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_s_r_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_s_r_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_s_r_price, "field 'tvPrice'", TextView.class);
    // The view under this id must be an ImageButton in both item layouts; a plain ImageView would
    // fail the type check.
    target.imBtnAdd = Utils.findRequiredViewAsType(source, R.id.list_s_r_add_cart, "field 'imBtnAdd'", ImageButton.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.list_s_r_integral, "field 'tvIntegral'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.list_s_r_rate, "field 'tvRate'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_s_r_sales, "field 'tvSales'", TextView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_s_r_content1, "field 'linlayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAty.MyVerticalAdapter.ViewHolder target = this.target;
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
