/*
 * Binds the five views of one goods row (cover, name, standand, price, quantity) into the nested
 * ViewHolder's fields by resource id, and nulls them again on unbind. The constructor needs the
 * row's inflated view. unbind can run only once, because a second call finds target null and
 * throws.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class IntegralShopOrderFgt$LinearListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralShopOrderFgt.LinearListAdapter.ViewHolder target;

  @UiThread
  public IntegralShopOrderFgt$LinearListAdapter$ViewHolder_ViewBinding(IntegralShopOrderFgt.LinearListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another widget type, so
    // the row layout must contain all five ids with these types.
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'mCoverImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mStandandTv = Utils.findRequiredViewAsType(source, R.id.standand_tv, "field 'mStandandTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopOrderFgt.LinearListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mNameTv = null;
    target.mStandandTv = null;
    target.mPriceTv = null;
    target.mNumTv = null;
  }
}
