package com.milatec.baihuisc.ui.mine.mine;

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
 * Binds MineFgt's views and click handlers.
 */
public class MineFgt_ViewBinding implements Unbinder {
  private MineFgt target;

  private View view2131165459;

  private View view2131165460;

  private View view2131165461;

  private View view2131165458;

  private View view2131165468;

  @UiThread
  public MineFgt_ViewBinding(final MineFgt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.mine_head_img, "field 'headImg'", ImageView.class);
    view2131165459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_name_tv, "field 'nameTv' and method 'onViewClicked'");
    target.nameTv = Utils.castView(view, R.id.mine_name_tv, "field 'nameTv'", TextView.class);
    view2131165460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign_tv, "field 'signTv' and method 'onViewClicked'");
    target.signTv = Utils.castView(view, R.id.mine_sign_tv, "field 'signTv'", TextView.class);
    view2131165461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.mine_balance_tv, "field 'balanceTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.mine_integral_tv, "field 'integralTv'", TextView.class);
    target.trialTv = Utils.findRequiredViewAsType(source, R.id.mine_trial_tv, "field 'trialTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_img, "method 'onViewClicked'");
    view2131165458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address_tv, "method 'onViewClicked'");
    view2131165468 = view;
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
    MineFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.signTv = null;
    target.balanceTv = null;
    target.integralTv = null;
    target.trialTv = null;

    view2131165459.setOnClickListener(null);
    view2131165459 = null;
    view2131165460.setOnClickListener(null);
    view2131165460 = null;
    view2131165461.setOnClickListener(null);
    view2131165461 = null;
    view2131165458.setOnClickListener(null);
    view2131165458 = null;
    view2131165468.setOnClickListener(null);
    view2131165468 = null;
  }
}
