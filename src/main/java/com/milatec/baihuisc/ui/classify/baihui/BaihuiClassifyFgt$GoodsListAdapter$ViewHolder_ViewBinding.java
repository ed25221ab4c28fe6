/*
 * Wires a GoodsListAdapter.ViewHolder to the views of one grid cell. The constructor finds the
 * icon image, the name text and the clickable layout by ID and assigns them to the holder, and
 * unbind sets all three back to null. Each lookup throws if its view is absent or has another
 * type, so the cell layout must contain all three IDs. After unbind, target is null and a repeat
 * call throws IllegalStateException.
 */
package com.milatec.baihuisc.ui.classify.baihui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class BaihuiClassifyFgt$GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaihuiClassifyFgt.GoodsListAdapter.ViewHolder target;

  @UiThread
  public BaihuiClassifyFgt$GoodsListAdapter$ViewHolder_ViewBinding(
      BaihuiClassifyFgt.GoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_right_img, "field 'imageView'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_right_item_menu, "field 'tvMenu'", TextView.class);
    target.linlayClassify = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_right_lay, "field 'linlayClassify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaihuiClassifyFgt.GoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvMenu = null;
    target.linlayClassify = null;
  }
}
