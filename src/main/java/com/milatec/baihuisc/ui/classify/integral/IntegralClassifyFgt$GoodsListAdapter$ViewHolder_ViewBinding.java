/*
 * Looks up the image, title text and clickable container of one sub-category grid cell and stores
 * them on the cell's holder, then clears them again in unbind.
 */
package com.milatec.baihuisc.ui.classify.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class IntegralClassifyFgt$GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralClassifyFgt.GoodsListAdapter.ViewHolder target;

  @UiThread
  public IntegralClassifyFgt$GoodsListAdapter$ViewHolder_ViewBinding(
      IntegralClassifyFgt.GoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the cell layout
    // or the view has another type, so the layout and the holder must stay in step.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_right_img, "field 'imageView'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_right_item_menu, "field 'tvMenu'", TextView.class);
    target.linlayClassify = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_right_lay, "field 'linlayClassify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralClassifyFgt.GoodsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvMenu = null;
    target.linlayClassify = null;
  }
}
