/*
 * Binds the seven views of one favourite shop row to MyShopAdapter.ViewHolder and clears them in
 * unbind. Each id is resolved under the row root and checked against the field's type, failing
 * with the quoted field name when missing. The list_in_search_* ids overlap the brand row's ids;
 * the shop row also needs list_in_search_main_name and list_in_search_evaluate.
 */
package com.milatec.baihuisc.ui.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class MineCollectAty$MyShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineCollectAty.MyShopAdapter.ViewHolder target;

  @UiThread
  public MineCollectAty$MyShopAdapter$ViewHolder_ViewBinding(
      MineCollectAty.MyShopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_in_search_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_in_search_name, "field 'tvName'", TextView.class);
    // Main-business text for the shop; the brand binding never looks up this id.
    target.tvMainName = Utils.findRequiredViewAsType(source, R.id.list_in_search_main_name, "field 'tvMainName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.list_in_search_num, "field 'tvNum'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_in_search_sales, "field 'tvSales'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.list_in_search_evaluate, "field 'tvEvaluate'", TextView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_in_search_content, "field 'linlayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectAty.MyShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind finds null and throws.
    this.target = null;

    target.imgvCover = null;
    target.tvName = null;
    target.tvMainName = null;
    target.tvNum = null;
    target.tvSales = null;
    target.tvEvaluate = null;
    target.linlayContent = null;
  }
}
