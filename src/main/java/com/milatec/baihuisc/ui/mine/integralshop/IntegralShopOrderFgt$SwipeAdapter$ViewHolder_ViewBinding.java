/*
 * Wires the seven views of one order card into SwipeAdapter.ViewHolder and nulls them on unbind.
 * Those views are the order number and status texts, the nested goods list, the price, the two
 * action buttons and the clickable container. The constructor takes the inflated card view.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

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

public class IntegralShopOrderFgt$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralShopOrderFgt.SwipeAdapter.ViewHolder target;

  @UiThread
  public IntegralShopOrderFgt$SwipeAdapter$ViewHolder_ViewBinding(IntegralShopOrderFgt.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSnTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'mSnTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mLlv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'mLlv'", LinearListView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    target.mPayFbtn = Utils.findRequiredViewAsType(source, R.id.pay_fbtn, "field 'mPayFbtn'", FButton.class);
    // The field ll is looked up under R.id.list_list_ll, so the field name and the id differ.
    // onBindViewHolder sets the card's click listener on this view.
    target.ll = Utils.findRequiredViewAsType(source, R.id.list_list_ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopOrderFgt.SwipeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields makes unbind one-shot: a repeated call
    // throws IllegalStateException instead of clearing twice.
    this.target = null;

    target.mSnTv = null;
    target.mStatusTv = null;
    target.mLlv = null;
    target.mPriceTv = null;
    target.mCancelBtn = null;
    target.mPayFbtn = null;
    target.ll = null;
  }
}
