/*
 * Connects the views of one goods row to the fields of the goods-list holder, and later releases
 * them. The constructor looks up each view by id under the given root and assigns it to the
 * matching holder field. unbind nulls those same fields so the holder stops referencing the views.
 * The binding keeps its own reference to the holder and clears it first, so the binding can be
 * undone only once.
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

public class RebateShopAty$LinearListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RebateShopAty.LinearListAdapter.ViewHolder target;

  @UiThread
  public RebateShopAty$LinearListAdapter$ViewHolder_ViewBinding(
      RebateShopAty.LinearListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent under source or the
    // view has a different type, so the row layout must contain all eight views.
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
    RebateShopAty.LinearListAdapter.ViewHolder target = this.target;
    // A second call stops here with an exception instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
