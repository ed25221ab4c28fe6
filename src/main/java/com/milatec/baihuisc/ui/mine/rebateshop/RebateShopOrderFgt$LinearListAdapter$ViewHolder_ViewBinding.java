/*
 * Looks up the eight views of a LinearListAdapter.ViewHolder inside a row view and stores them in
 * the holder's fields; unbind sets them back to null. Each lookup throws if the id is missing or
 * the view has the wrong type, and the error message names the field. The binding works once:
 * after unbind, the target reference is gone and a second call throws.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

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
 * Description ：LinearListAdapter.ViewHolder 的控件绑定
 */
public class RebateShopOrderFgt$LinearListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private RebateShopOrderFgt.LinearListAdapter.ViewHolder target;

  @UiThread
  public RebateShopOrderFgt$LinearListAdapter$ViewHolder_ViewBinding(RebateShopOrderFgt.LinearListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'mCoverImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mStandandTv = Utils.findRequiredViewAsType(source, R.id.standand_tv, "field 'mStandandTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.nameAndStatusLl = Utils.findRequiredViewAsType(source, R.id.name_and_status_ll, "field 'nameAndStatusLl'", LinearLayout.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateShopOrderFgt.LinearListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail at the check above instead of
    // silently clearing again.
    this.target = null;

    target.mCoverImg = null;
    target.mNameTv = null;
    target.mStandandTv = null;
    target.mPriceTv = null;
    target.mNumTv = null;
    target.nameAndStatusLl = null;
    target.shopNameTv = null;
    target.statusTv = null;
  }
}
