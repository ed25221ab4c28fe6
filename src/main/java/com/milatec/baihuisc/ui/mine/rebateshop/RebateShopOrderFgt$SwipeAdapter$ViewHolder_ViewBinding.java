/*
 * Looks up the seven views of a SwipeAdapter.ViewHolder inside an order card view and stores them
 * in the holder's fields, and unbind nulls them again. A missing id or a view of the wrong class
 * makes the lookup throw, naming the field concerned. unbind works only once: it clears target
 * first, so a repeat call throws IllegalStateException.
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

/**
 * Description ：SwipeAdapter.ViewHolder 的控件绑定
 */
public class RebateShopOrderFgt$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private RebateShopOrderFgt.SwipeAdapter.ViewHolder target;

  @UiThread
  public RebateShopOrderFgt$SwipeAdapter$ViewHolder_ViewBinding(RebateShopOrderFgt.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSnTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'mSnTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mLlv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'mLlv'", LinearListView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    target.mPayFbtn = Utils.findRequiredViewAsType(source, R.id.pay_fbtn, "field 'mPayFbtn'", FButton.class);
    target.list_list_ll = Utils.findRequiredViewAsType(source, R.id.list_list_ll, "field 'list_list_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateShopOrderFgt.SwipeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a second unbind.
    this.target = null;

    target.mSnTv = null;
    target.mStatusTv = null;
    target.mLlv = null;
    target.mPriceTv = null;
    target.mCancelBtn = null;
    target.mPayFbtn = null;
    target.list_list_ll = null;
  }
}
