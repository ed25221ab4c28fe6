/*
 * Binds the single picture view of a review picture cell to its holder, throwing if the id is
 * missing or of another type.
 */
package com.milatec.baihuisc.ui.baihui.allEvaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class AllEvaluateAty$MyEvaluateItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllEvaluateAty.MyEvaluateItemAdapter.ViewHolder target;

  @UiThread
  public AllEvaluateAty$MyEvaluateItemAdapter$ViewHolder_ViewBinding(
      AllEvaluateAty.MyEvaluateItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgvPic = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_pic, "field 'imgvPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvaluateAty.MyEvaluateItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvPic = null;
  }
}
