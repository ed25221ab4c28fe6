package com.milatec.baihuisc.ui.mine.mybalance.cash;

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

import com.milatec.baihuisc.R;

/**
 * Binds CashFgt's views from the fragment's root view. Every lookup is required, so a layout
 * missing any of these ids fails here, not at first use.
 */
public class CashFgt_ViewBinding implements Unbinder {
  private CashFgt target;

  /**
   * Kept in its own field so unbind can still detach the click listener after target.wechatItemLl
   * has been cleared.
   */
  private View wechatItemLlView;

  @UiThread
  public CashFgt_ViewBinding(CashFgt target, View source) {
    this.target = target;

    target.canCashTv = Utils.findRequiredViewAsType(source, R.id.can_cash_tv, "field 'canCashTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.wechat_item_ll, "field 'wechatItemLl' and method 'onClick'");
    target.wechatItemLl = Utils.castView(view, R.id.wechat_item_ll, "field 'wechatItemLl'", LinearLayout.class);
    wechatItemLlView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the main thread runs again,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.inputCashCountEdt = Utils.findRequiredViewAsType(source, R.id.input_cash_count_edt, "field 'inputCashCountEdt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.fbtn = Utils.findRequiredViewAsType(source, R.id.fbtn, "field 'fbtn'", FButton.class);
    target.name_content_tv = Utils.findRequiredViewAsType(source, R.id.name_content_tv, "field 'name_content_tv'", TextView.class);
    target.null_tv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'null_tv'", TextView.class);
    target.mActualAmountEdt = Utils.findRequiredViewAsType(source, R.id.new_input, "field 'mActualAmountEdt'", EditText.class);
    target.mFwfTv = Utils.findRequiredViewAsType(source, R.id.fwf_tv, "field 'mFwfTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFgt target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canCashTv = null;
    target.nameTv = null;
    target.wechatItemLl = null;
    target.timeTv = null;
    target.inputCashCountEdt = null;
    target.numTv = null;
    target.fbtn = null;
    target.name_content_tv = null;
    target.null_tv = null;
    target.mActualAmountEdt = null;
    target.mFwfTv = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it.
    wechatItemLlView.setOnClickListener(null);
    wechatItemLlView = null;
  }
}
