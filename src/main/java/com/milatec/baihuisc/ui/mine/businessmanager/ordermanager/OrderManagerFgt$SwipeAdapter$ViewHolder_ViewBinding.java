/*
 * Wires the holder of an order card in OrderManagerFgt's RecyclerView adapter to its layout: nine
 * views are looked up by id into the holder's fields and cleared again by unbind. A card whose
 * layout lacks any of these ids fails at construction, so the layout and this list must change
 * together.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager;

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

public class OrderManagerFgt$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderManagerFgt.SwipeAdapter.ViewHolder target;

  @UiThread
  public OrderManagerFgt$SwipeAdapter$ViewHolder_ViewBinding(OrderManagerFgt.SwipeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSnTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'mSnTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mLlv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'mLlv'", LinearListView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    target.mPayFbtn = Utils.findRequiredViewAsType(source, R.id.pay_fbtn, "field 'mPayFbtn'", FButton.class);
    // The field is named ll but the view id is list_list_ll; the card's click listener that opens
    // the detail is set on this layout.
    target.ll = Utils.findRequiredViewAsType(source, R.id.list_list_ll, "field 'll'", LinearLayout.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerFgt.SwipeAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing, so each binding is released once.
    // Afterwards the holder's fields are null and must be bound again before the holder is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSnTv = null;
    target.mStatusTv = null;
    target.mLlv = null;
    target.mPriceTv = null;
    target.mCancelBtn = null;
    target.mPayFbtn = null;
    target.ll = null;
    target.tipLl = null;
    target.tipTv = null;
  }
}
