/*
 * Binds the integral PaymentAty's amount, integral, balance and payment-method views from a view
 * tree into its fields, and attaches debounced listeners to five click views that all forward to
 * onViewClicked. The integral and balance rows each pair an image field with a separate click
 * view. The two payment-method labels are both fields and click sources. unbind nulls the seven
 * fields and detaches the five listeners, and a second call throws.
 */
package com.milatec.baihuisc.ui.integral.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds PaymentAty's views and click handlers.
 */
public class PaymentAty_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private PaymentAty target;

  private View view2131165582;

  private View view2131165581;

  private View view2131165575;

  private View view2131165578;

  private View view2131165583;

  @UiThread
  public PaymentAty_ViewBinding(PaymentAty target) {
    // Relies on the activity's content view already being set, since every lookup searches the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentAty_ViewBinding(final PaymentAty target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.pay_integral, "field 'tvIntegral'", TextView.class);
    // Field-only bindings fail with IllegalStateException when the id is missing or the view is
    // not of the requested class, and fields assigned earlier keep their values.
    target.imgvIntegral = Utils.findRequiredViewAsType(source, R.id.pay_integral_img, "field 'imgvIntegral'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.pay_balance, "field 'tvBalance'", TextView.class);
    target.imgvBalance = Utils.findRequiredViewAsType(source, R.id.pay_balance_img, "field 'imgvBalance'", ImageView.class);
    // The pay_ali_click view serves as both the tvAli field and a click source, so it is looked up
    // once and cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.pay_ali_click, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.pay_ali_click, "field 'tvAli'", TextView.class);
    view2131165582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wx_click, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.pay_wx_click, "field 'tvWx'", TextView.class);
    view2131165581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The integral and balance rows take clicks on their own click views, not on the imgvIntegral
    // or imgvBalance images bound above.
    view = Utils.findRequiredView(source, R.id.pay_integral_click, "method 'onViewClicked'");
    view2131165575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_balance_click, "method 'onViewClicked'");
    view2131165578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pay_btn has no field, so its listener is reachable only through the view field kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    view2131165583 = view;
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
    PaymentAty target = this.target;
    // Throwing before anything is cleared keeps a second call from reaching the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvIntegral = null;
    target.imgvIntegral = null;
    target.tvBalance = null;
    target.imgvBalance = null;
    target.tvAli = null;
    target.tvWx = null;

    view2131165582.setOnClickListener(null);
    view2131165582 = null;
    view2131165581.setOnClickListener(null);
    view2131165581 = null;
    view2131165575.setOnClickListener(null);
    view2131165575 = null;
    view2131165578.setOnClickListener(null);
    view2131165578 = null;
    view2131165583.setOnClickListener(null);
    view2131165583 = null;
  }
}
