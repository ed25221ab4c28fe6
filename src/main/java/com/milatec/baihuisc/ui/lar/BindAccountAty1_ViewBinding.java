/*
 * Binds BindAccountAty1's four views from a root view and sends clicks on the code label and on
 * the button to onViewClicked. The one-argument constructor uses the activity's decor view as the
 * root. unbind clears the fields and both listeners, and it may run only once.
 */
package com.milatec.baihuisc.ui.lar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class BindAccountAty1_ViewBinding implements Unbinder {
  private BindAccountAty1 target;

  private View getCodeTvView;
  private View fbtnView;

  @UiThread
  public BindAccountAty1_ViewBinding(BindAccountAty1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountAty1_ViewBinding(final BindAccountAty1 target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, ButterKnife throws, and the quoted text
    // names the field in the message.
    target.userPhoneEdt = Utils.findRequiredViewAsType(source, R.id.user_phone_edt, "field 'userPhoneEdt'", EditText.class);
    target.userCodeEdt = Utils.findRequiredViewAsType(source, R.id.user_password_edt, "field 'userCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap on the
    // label reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    fbtnView = view;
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
    BindAccountAty1 target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneEdt = null;
    target.userCodeEdt = null;
    target.getCodeTv = null;
    target.fbtn = null;

    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    fbtnView.setOnClickListener(null);
    fbtnView = null;
  }
}
