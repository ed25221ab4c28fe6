/*
 * Looks up PaymentAty's amount and balance labels, the balance image and the two payment-method
 * labels in a view tree, and stores them in the activity's fields. It also attaches one debounced
 * click listener to each of four clickable views, and every listener forwards to the activity's
 * single onViewClicked. unbind later nulls the fields and removes the listeners, after which this
 * object cannot be unbound again.
 */
package com.milatec.baihuisc.ui.baihui.payment;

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
   * Non-null from construction until unbind; unbind reads null here as a sign that it already ran.
   */
  private PaymentAty target;

  /**
   * Each view field below keeps a view that received a listener, only so unbind can detach it;
   * views bound to fields without a click are not kept.
   */
  private View view2131165659;

  private View view2131165660;

  private View view2131165583;

  private View view2131165578;

  @UiThread
  public PaymentAty_ViewBinding(PaymentAty target) {
    // Searches the window's decor view, so the activity's content must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentAty_ViewBinding(final PaymentAty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view has another
    // type, and views bound before the failure stay assigned.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'tvMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.pay_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.pay_ali, "field 'tvAli'", TextView.class);
    view2131165659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.pay_wx, "field 'tvWx'", TextView.class);
    view2131165660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgvBalance = Utils.findRequiredViewAsType(source, R.id.pay_balance_img, "field 'imgvBalance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    view2131165583 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvBalance = null;
    target.tvAli = null;
    target.tvWx = null;
    target.imgvBalance = null;

    view2131165659.setOnClickListener(null);
    view2131165659 = null;
    view2131165660.setOnClickListener(null);
    view2131165660 = null;
    view2131165583.setOnClickListener(null);
    view2131165583 = null;
    view2131165578.setOnClickListener(null);
    view2131165578 = null;
  }
}
