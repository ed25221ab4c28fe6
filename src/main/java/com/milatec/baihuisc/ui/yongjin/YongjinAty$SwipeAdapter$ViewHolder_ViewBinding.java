/*
 * Connects a YongjinAty.SwipeAdapter.ViewHolder to the views of one inflated list row, and clears
 * those links again. The constructor fills the holder's four fields by id from the row view, and
 * unbind nulls them and can succeed only once per binding.
 */
package com.milatec.baihuisc.ui.yongjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.shapeimageview.CircularImageView;

import com.milatec.baihuisc.R;

public class YongjinAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YongjinAty.SwipeAdapter.ViewHolder target;

  @UiThread
  public YongjinAty$SwipeAdapter$ViewHolder_ViewBinding(YongjinAty.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the id is absent or,
    // for the typed lookups, when the view has another class.
    target.mHeaderCir = Utils.findRequiredViewAsType(source, R.id.header_cir, "field 'mHeaderCir'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YongjinAty.SwipeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderCir = null;
    target.mName = null;
    target.mPriceTv = null;
    target.mLineView = null;
  }
}
