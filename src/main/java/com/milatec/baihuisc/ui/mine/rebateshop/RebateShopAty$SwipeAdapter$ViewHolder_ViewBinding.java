/*
 * Connects the views of one order row to the fields of the order-list holder, and releases them
 * again. The constructor resolves each id under the row root and stores the view in the holder.
 * unbind drops its holder reference first, then nulls every bound field. Calling unbind twice
 * throws, because the holder reference is already gone.
 */
package com.milatec.baihuisc.ui.mine.rebateshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class RebateShopAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RebateShopAty.SwipeAdapter.ViewHolder target;

  @UiThread
  public RebateShopAty$SwipeAdapter$ViewHolder_ViewBinding(RebateShopAty.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSnTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'mSnTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    // The goods list inside the row must be a LinearListView; a view of any other type under this
    // id makes the lookup throw.
    target.mLlv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'mLlv'", LinearListView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    target.mPayFbtn = Utils.findRequiredViewAsType(source, R.id.pay_fbtn, "field 'mPayFbtn'", FButton.class);
    target.list_list_ll = Utils.findRequiredViewAsType(source, R.id.list_list_ll, "field 'list_list_ll'", LinearLayout.class);
    target.new_down_time_tv = Utils.findRequiredViewAsType(source, R.id.new_down_time_tv, "field 'new_down_time_tv'", TextView.class);
    // This view is bound as a plain View with no type check, because the holder only toggles its
    // visibility.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateShopAty.SwipeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSnTv = null;
    target.mStatusTv = null;
    target.mLlv = null;
    target.mPriceTv = null;
    target.mCancelBtn = null;
    target.mPayFbtn = null;
    target.list_list_ll = null;
    target.new_down_time_tv = null;
    target.view = null;
  }
}
