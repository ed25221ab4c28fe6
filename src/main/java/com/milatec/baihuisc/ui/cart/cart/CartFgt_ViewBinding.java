/*
 * Binds the cart fragment's views to its fields and routes clicks on five of them to its
 * onViewClicked method. The constructor looks up each view by id in the source view, casts it,
 * stores it on the target and keeps the clickable views in fields. unbind may be called only once.
 * It nulls the target's view fields, detaches the click listeners from the kept views and clears
 * its own references, so the fragment holds no stale views afterwards.
 */
package com.milatec.baihuisc.ui.cart.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class CartFgt_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private CartFgt target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View cartBhTitleView;
  private View cartIntegralTitleView;
  private View cartEditView;
  private View cartAllView;
  private View cartSettlementView;

  @UiThread
  public CartFgt_ViewBinding(final CartFgt target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout or the view has another type, so the layout must provide every id used here.
    target.mCratList = Utils.findRequiredViewAsType(source, R.id.crat_list, "field 'mCratList'", SwipeToLoadRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.cart_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_bh_title, "field 'tvBhTitle' and method 'onViewClicked'");
    target.tvBhTitle = Utils.castView(view, R.id.cart_bh_title, "field 'tvBhTitle'", TextView.class);
    cartBhTitleView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, then hands the
    // clicked view to onViewClicked, which can tell the views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_integral_title, "field 'tvIntegralTitle' and method 'onViewClicked'");
    target.tvIntegralTitle = Utils.castView(view, R.id.cart_integral_title, "field 'tvIntegralTitle'", TextView.class);
    cartIntegralTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.cart_edit, "field 'tvEdit'", TextView.class);
    cartEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.cart_all, "field 'tvAll'", TextView.class);
    cartAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click listener are only looked up and cast.
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.cart_all_amount, "field 'tvAllAmount'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.cart_all_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_settlement, "field 'fbtnSettlement' and method 'onViewClicked'");
    target.fbtnSettlement = Utils.castView(view, R.id.cart_settlement, "field 'fbtnSettlement'", FButton.class);
    cartSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linlayBHTotal = Utils.findRequiredViewAsType(source, R.id.cart_total_lay, "field 'linlayBHTotal'", LinearLayout.class);
    target.linlatSettle = Utils.findRequiredViewAsType(source, R.id.cart_settle_content, "field 'linlatSettle'", LinearLayout.class);
    target.linlayInTotal = Utils.findRequiredViewAsType(source, R.id.cart_in_total_content, "field 'linlayInTotal'", LinearLayout.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.cart_in_all_amount, "field 'tvIntegralAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be cleared before the views are released; a second
    // call sees null and throws IllegalStateException.
    CartFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCratList = null;
    target.tvEmpty = null;
    target.tvBhTitle = null;
    target.tvIntegralTitle = null;
    target.tvEdit = null;
    target.tvAll = null;
    target.tvAllAmount = null;
    target.tvIntegral = null;
    target.fbtnSettlement = null;
    target.linlayBHTotal = null;
    target.linlatSettle = null;
    target.linlayInTotal = null;
    target.tvIntegralAmount = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment through their click handlers.
    cartBhTitleView.setOnClickListener(null);
    cartBhTitleView = null;
    cartIntegralTitleView.setOnClickListener(null);
    cartIntegralTitleView = null;
    cartEditView.setOnClickListener(null);
    cartEditView = null;
    cartAllView.setOnClickListener(null);
    cartAllView = null;
    cartSettlementView.setOnClickListener(null);
    cartSettlementView = null;
  }
}
