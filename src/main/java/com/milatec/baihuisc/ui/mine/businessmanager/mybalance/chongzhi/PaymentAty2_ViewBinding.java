package com.milatec.baihuisc.ui.mine.businessmanager.mybalance.chongzhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import com.milatec.baihuisc.R;

/**
 * Binds PaymentAty2's views and click handlers.
 */
public class PaymentAty2_ViewBinding implements Unbinder {
  private PaymentAty2 target;

  private View view2131165366;

  private View view2131165365;

  private View view2131165367;

  @UiThread
  public PaymentAty2_ViewBinding(PaymentAty2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentAty2_ViewBinding(final PaymentAty2 target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.pay_wx, "field 'tvWx'", TextView.class);
    view2131165366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.pay_ali, "field 'tvAli'", TextView.class);
    view2131165365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", FButton.class);
    view2131165367 = view;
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
    PaymentAty2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvWx = null;
    target.tvAli = null;
    target.payBtn = null;

    view2131165366.setOnClickListener(null);
    view2131165366 = null;
    view2131165365.setOnClickListener(null);
    view2131165365 = null;
    view2131165367.setOnClickListener(null);
    view2131165367 = null;
  }
}
