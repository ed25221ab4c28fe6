/*
 * Connects SubmitOrderAty's annotated fields to the views of its layout and routes three clicks to
 * onViewClicked. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor resolves every field; for the address row, the pay button and the
 * deduction toggle it also keeps the view and installs a debounced click listener. unbind reverses
 * this by nulling each field and then detaching and forgetting the three listened views, and it
 * throws if called a second time.
 */
package com.milatec.baihuisc.ui.integral.submit;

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

  /**
   * Kept only so that unbind can remove the click listeners it installed on these three views.
   */
  private View bhSubmitAddressClickView;
  private View bhSubmitPaymentView;
  private View bhSubmitShiyongClickView;

  @UiThread
  public SubmitOrderAty_ViewBinding(SubmitOrderAty target) {
    // The decor view is the window's root, so any id in the content layout can be found from it.
    // The content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderAty_ViewBinding(final SubmitOrderAty target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another class. The quoted
    // text is used only in that error message.
    target.mSubmitList = Utils.findRequiredViewAsType(source, R.id.bh_submit_list, "field 'mSubmitList'", LinearListView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.in_submit_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.in_submit_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.in_submit_address_ress, "field 'tvAddress'", TextView.class);
    target.linlayAddress = Utils.findRequiredViewAsType(source, R.id.bh_submit_address_content, "field 'linlayAddress'", LinearLayout.class);
    target.tvAddressEmpty = Utils.findRequiredViewAsType(source, R.id.bh_submit_address_empty, "field 'tvAddressEmpty'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.in_submit_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.in_submit_shipping, "field 'tvShipping'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.in_submit_coupon, "field 'tvCoupon'", TextView.class);
    target.etxtRemark = Utils.findRequiredViewAsType(source, R.id.in_submit_remark, "field 'etxtRemark'", EditText.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.in_submit_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.master_plat_ll = Utils.findRequiredViewAsType(source, R.id.master_plat_ll, "field 'master_plat_ll'", LinearLayout.class);
    target.master_plat_tv = Utils.findRequiredViewAsType(source, R.id.master_plat_tv, "field 'master_plat_tv'", TextView.class);
    target.master_plat_view = Utils.findRequiredView(source, R.id.master_plat_view, "field 'master_plat_view'");
    // Each clickable view is found once, cast into its field, remembered for unbind, and then
    // given a listener.
    View view = Utils.findRequiredView(source, R.id.bh_submit_address_click, "field 'bhSubmitAddressClick' and method 'onViewClicked'");
    target.bhSubmitAddressClick = Utils.castView(view, R.id.bh_submit_address_click, "field 'bhSubmitAddressClick'", LinearLayout.class);
    bhSubmitAddressClickView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yongjindikouLl = Utils.findRequiredViewAsType(source, R.id.yongjindikou_ll, "field 'yongjindikouLl'", LinearLayout.class);
    target.yongjinTv = Utils.findRequiredViewAsType(source, R.id.yongjin_tv, "field 'yongjinTv'", TextView.class);
    target.yongjinLl = Utils.findRequiredViewAsType(source, R.id.yongjin_ll, "field 'yongjinLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bh_submit_payment, "field 'bhSubmitPayment' and method 'onViewClicked'");
    target.bhSubmitPayment = Utils.castView(view, R.id.bh_submit_payment, "field 'bhSubmitPayment'", FButton.class);
    bhSubmitPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bh_submit_shiyong only displays the usable deduction amount. The separate
    // bh_submit_shiyong_click view carries the toggle listener.
    target.bh_submit_shiyong = Utils.findRequiredViewAsType(source, R.id.bh_submit_shiyong, "field 'bh_submit_shiyong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bh_submit_shiyong_click, "field 'bh_submit_shiyong_click' and method 'onViewClicked'");
    target.bh_submit_shiyong_click = Utils.castView(view, R.id.bh_submit_shiyong_click, "field 'bh_submit_shiyong_click'", TextView.class);
    bhSubmitShiyongClickView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitList = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.linlayAddress = null;
    target.tvAddressEmpty = null;
    target.tvTotalAmount = null;
    target.tvShipping = null;
    target.tvCoupon = null;
    target.etxtRemark = null;
    target.tvPaymentAmount = null;
    target.master_plat_ll = null;
    target.master_plat_tv = null;
    target.master_plat_view = null;
    target.bhSubmitAddressClick = null;
    target.yongjindikouLl = null;
    target.yongjinTv = null;
    target.yongjinLl = null;
    target.bhSubmitPayment = null;
    target.bh_submit_shiyong = null;
    target.bh_submit_shiyong_click = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from the
    // views before the references are cleared.
    bhSubmitAddressClickView.setOnClickListener(null);
    bhSubmitAddressClickView = null;
    bhSubmitPaymentView.setOnClickListener(null);
    bhSubmitPaymentView = null;
    bhSubmitShiyongClickView.setOnClickListener(null);
    bhSubmitShiyongClickView = null;
  }
}
