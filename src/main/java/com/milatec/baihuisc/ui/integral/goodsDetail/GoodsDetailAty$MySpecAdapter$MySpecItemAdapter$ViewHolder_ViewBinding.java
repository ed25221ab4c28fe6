/*
 * Binds the one text view of a spec-value cell to its holder and clears it in unbind. A second
 * unbind throws because the stored target is already null.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class GoodsDetailAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target;

  @UiThread
  public GoodsDetailAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding(
      GoodsDetailAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // The tag views built inside MySpecAdapter also look up list_color by hand, so both rely on
    // that layout id.
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
  }
}
