/*
 * Connects SubmitOrderAty to its layout. The one-argument constructor binds against the activity's
 * decor view, and the two-argument one assigns each annotated field from the source view and
 * routes three clickable views to target.onViewClicked through debouncing listeners. Those three
 * views are kept in fields so that unbind can remove their listeners after clearing the activity's
 * fields, and unbind may run only once.
 */
package com.milatec.baihuisc.ui.baihui.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class SubmitOrderAty_ViewBinding implements Unbinder {
  private SubmitOrderAty target;

  private View paymentView;

  private View shiyongClickView;

  private View addressClickView;

  @UiThread
  public SubmitOrderAty_ViewBinding(SubmitOrderAty target) {
    // Using the decor view means every bound id must lie inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderAty_ViewBinding(final SubmitOrderAty target, View source) {
    this.target = target;

    // view is a scratch reference, reused for each clickable view before it is cast, stored and
    // given a listener.
    View view;
    target.mSubmitList = Utils.findRequiredViewAsType(source, R.id.bh_submit_list, "field 'mSubmitList'", LinearListView.class);
    target.linlayAddressContent = Utils.findRequiredViewAsType(source, R.id.bh_submit_address_content, "field 'linlayAddressContent'", LinearLayout.class);
    target.tvAddressEmpty = Utils.findRequiredViewAsType(source, R.id.bh_submit_address_empty, "field 'tvAddressEmpty'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.bh_submit_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.bh_submit_integral, "field 'tvIntegral'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.bh_submit_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.etxtRemark = Utils.findRequiredViewAsType(source, R.id.bh_submit_remark, "field 'etxtRemark'", EditText.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.bh_submit_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.bh_submit_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.bh_submit_address_ress, "field 'tvAddress'", TextView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.bh_submit_payment, "field 'bhSubmitPayment' and method 'onViewClicked'");
    target.bhSubmitPayment = Utils.castView(view, R.id.bh_submit_payment, "field 'bhSubmitPayment'", FButton.class);
    paymentView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a quick double tap on payment reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShiyong = Utils.findRequiredViewAsType(source, R.id.bh_submit_shiyong, "field 'tvShiyong'", TextView.class);
    target.linlayShiyong = Utils.findRequiredViewAsType(source, R.id.bh_submit_shiyong_lay, "field 'linlayShiyong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bh_submit_shiyong_click, "field 'tvShiyongClick' and method 'onViewClicked'");
    target.tvShiyongClick = Utils.castView(view, R.id.bh_submit_shiyong_click, "field 'tvShiyongClick'", TextView.class);
    shiyongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTrialPrice = Utils.findRequiredViewAsType(source, R.id.bh_submit_trial_price, "field 'tvTrialPrice'", TextView.class);
    target.master_plat_ll = Utils.findRequiredViewAsType(source, R.id.master_plat_ll, "field 'master_plat_ll'", LinearLayout.class);
    target.master_plat_tv = Utils.findRequiredViewAsType(source, R.id.master_plat_tv, "field 'master_plat_tv'", TextView.class);
    // master_plat_view is kept as a plain View, so no cast or type check is made for it.
    target.master_plat_view = Utils.findRequiredView(source, R.id.master_plat_view, "field 'master_plat_view'");
    // The address area has a click handler but no field, so the view is looked up only to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.bh_submit_address_click, "method 'onViewClicked'");
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderAty target = this.target;
    // Because the first call nulls target, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitList = null;
    target.linlayAddressContent = null;
    target.tvAddressEmpty = null;
    target.tvTotalAmount = null;
    target.tvIntegral = null;
    target.tvPaymentAmount = null;
    target.etxtRemark = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.bhSubmitPayment = null;
    target.tvShiyong = null;
    target.linlayShiyong = null;
    target.tvShiyongClick = null;
    target.tvTrialPrice = null;
    target.master_plat_ll = null;
    target.master_plat_tv = null;
    target.master_plat_view = null;

    // Removing the listeners stops these views from holding anonymous listeners that still
    // reference the activity.
    paymentView.setOnClickListener(null);
    paymentView = null;
    shiyongClickView.setOnClickListener(null);
    shiyongClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
  }
}
