/*
 * Wires the goods-line holder of OrderManagerFgt's inner list to its layout: the constructor looks
 * up each required view by id and stores it in the holder's matching field, and unbind clears
 * those fields again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding, so the name has to keep that form.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class OrderManagerFgt$LinearListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderManagerFgt.LinearListAdapter.ViewHolder target;

  @UiThread
  public OrderManagerFgt$LinearListAdapter$ViewHolder_ViewBinding(OrderManagerFgt.LinearListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted field name goes into that message.
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'mCoverImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mStandandTv = Utils.findRequiredViewAsType(source, R.id.standand_tv, "field 'mStandandTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.nameAndStatusLl = Utils.findRequiredViewAsType(source, R.id.name_and_status_ll, "field 'nameAndStatusLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerFgt.LinearListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mNameTv = null;
    target.mStandandTv = null;
    target.mPriceTv = null;
    target.mNumTv = null;
    target.nameAndStatusLl = null;
  }
}
