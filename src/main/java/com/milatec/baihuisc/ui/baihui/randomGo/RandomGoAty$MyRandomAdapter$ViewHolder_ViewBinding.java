/*
 * Wires the six child views of one list row into a row holder's fields, looking each up by id in
 * the row view, and sets them back to null on unbind. The constructor and unbind work as a pair:
 * the first unbind clears the stored holder, so a second unbind throws.
 */
package com.milatec.baihuisc.ui.baihui.randomGo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class RandomGoAty$MyRandomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RandomGoAty.MyRandomAdapter.ViewHolder target;

  @UiThread
  public RandomGoAty$MyRandomAdapter$ViewHolder_ViewBinding(RandomGoAty.MyRandomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the row layout must contain all six ids with matching view types.
    target.imgvImgLeft = Utils.findRequiredViewAsType(source, R.id.list_random_img1, "field 'imgvImgLeft'", ImageView.class);
    target.imgvImgRight = Utils.findRequiredViewAsType(source, R.id.list_random_img2, "field 'imgvImgRight'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_random_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_random_price, "field 'tvPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.list_random_integral, "field 'tvIntegral'", TextView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_random_content, "field 'linlayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomGoAty.MyRandomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvImgLeft = null;
    target.imgvImgRight = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvIntegral = null;
    target.linlayContent = null;
  }
}
