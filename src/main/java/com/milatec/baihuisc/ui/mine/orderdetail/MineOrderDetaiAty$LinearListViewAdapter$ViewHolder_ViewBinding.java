/*
 * Fills the six views of one order-detail goods row holder from the row view passed in and nulls
 * them in unbind. The six are the cover, name, spec text, count, price and the name-and-status
 * row. Each lookup is required, so a row layout that lacks any of these ids, or holds one as
 * another class, throws when the holder is bound. A second unbind throws because target is already
 * null.
 */
package com.milatec.baihuisc.ui.mine.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds ViewHolder's views and click handlers.
 */
public class MineOrderDetaiAty$LinearListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses it once and then sets it to null so that a repeated call is
   * detected.
   */
  private MineOrderDetaiAty.LinearListViewAdapter.ViewHolder target;

  @UiThread
  public MineOrderDetaiAty$LinearListViewAdapter$ViewHolder_ViewBinding(MineOrderDetaiAty.LinearListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.standandTv = Utils.findRequiredViewAsType(source, R.id.standand_tv, "field 'standandTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.name_and_status_ll = Utils.findRequiredViewAsType(source, R.id.name_and_status_ll, "field 'name_and_status_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderDetaiAty.LinearListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;
    target.nameTv = null;
    target.standandTv = null;
    target.numTv = null;
    target.priceTv = null;
    target.name_and_status_ll = null;
  }
}
