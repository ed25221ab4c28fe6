/*
 * Binds the views of one review row to its holder's fields and clears them again. Each lookup by
 * id throws an exception naming the field if the row layout lacks that view or it has another
 * type.
 */
package com.milatec.baihuisc.ui.baihui.allEvaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class AllEvaluateAty$MyEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllEvaluateAty.MyEvaluateAdapter.ViewHolder target;

  /**
   * Must run on the UI thread with the inflated row as source; all five fields are set before the
   * holder is used.
   */
  @UiThread
  public AllEvaluateAty$MyEvaluateAdapter$ViewHolder_ViewBinding(
      AllEvaluateAty.MyEvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgvHead = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_head, "field 'imgvHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_name, "field 'tvName'", TextView.class);
    target.imgvStar = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_star, "field 'imgvStar'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_content, "field 'tvContent'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_grid, "field 'mGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvaluateAty.MyEvaluateAdapter.ViewHolder target = this.target;
    // Unbinding is allowed only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imgvHead = null;
    target.tvName = null;
    target.imgvStar = null;
    target.tvContent = null;
    target.mGridView = null;
  }
}
