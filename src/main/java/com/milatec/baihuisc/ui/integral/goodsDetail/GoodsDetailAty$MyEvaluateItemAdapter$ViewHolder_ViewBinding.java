/*
 * Binds the single picture view of a comment-thumbnail cell into its holder and clears it in
 * unbind. Only the first unbind works; a later call throws because the stored target is already
 * null.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class GoodsDetailAty$MyEvaluateItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAty.MyEvaluateItemAdapter.ViewHolder target;

  @UiThread
  public GoodsDetailAty$MyEvaluateItemAdapter$ViewHolder_ViewBinding(
      GoodsDetailAty.MyEvaluateItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if the cell has no view with this id or the view is not an ImageView.
    target.imgvPic = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_pic, "field 'imgvPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAty.MyEvaluateItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvPic = null;
  }
}
