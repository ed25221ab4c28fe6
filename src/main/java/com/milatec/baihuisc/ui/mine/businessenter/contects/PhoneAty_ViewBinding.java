/*
 * Butter Knife binding for PhoneAty. It looks up four views under a root view and assigns them to
 * the activity. Taps on both get_code_tv and fbtn go to the same onViewClicked(View), which
 * switches on the clicked view's id. unbind nulls the fields, detaches both listeners, and throws
 * if called a second time.
 */
package com.milatec.baihuisc.ui.mine.businessenter.contects;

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

public class PhoneAty_ViewBinding implements Unbinder {
  private PhoneAty target;

  private View view2131689674;

  private View view2131689669;

  @UiThread
  public PhoneAty_ViewBinding(PhoneAty target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAty_ViewBinding(final PhoneAty target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws. The string names the field in that error.
    target.userPhoneEdt = Utils.findRequiredViewAsType(source, R.id.user_phone_edt, "field 'userPhoneEdt'", EditText.class);
    target.userCodeEdt = Utils.findRequiredViewAsType(source, R.id.user_code_edt, "field 'userCodeEdt'", EditText.class);
    // The same lookup serves both the field and the click binding, so the id is resolved once.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    view2131689674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity's switch on its id pick the get-code branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131689669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same method is called for the submit button; its id selects the other branch.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneAty target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneEdt = null;
    target.userCodeEdt = null;
    target.getCodeTv = null;
    target.fbtn = null;

    // Both listeners are removed so that neither view keeps the activity reachable.
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
  }
}
