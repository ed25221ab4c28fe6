/*
 * Binds ModityPhoneAty1's layout to its fields with Butter Knife. The two EditText fields,
 * getCodeTv and sureFbtn are looked up in the source view. getCodeTv and sureFbtn each get a
 * debouncing listener that passes the clicked view to onViewClicked, which switches on its id.
 * unbind clears the fields, detaches both listeners and throws if called a second time.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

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

public class ModityPhoneAty1_ViewBinding implements Unbinder {
  private ModityPhoneAty1 target;

  private View view2131689674;

  private View view2131689675;

  @UiThread
  public ModityPhoneAty1_ViewBinding(ModityPhoneAty1 target) {
    // The window's decor view is the search root for all four lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModityPhoneAty1_ViewBinding(final ModityPhoneAty1 target, View source) {
    this.target = target;

    View view;
    target.userPhoneEdt = Utils.findRequiredViewAsType(source, R.id.user_phone_edt, "field 'userPhoneEdt'", EditText.class);
    target.userCodeEdt = Utils.findRequiredViewAsType(source, R.id.user_code_edt, "field 'userCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    // view2131689674 and view2131689675 hold the two clickable views so unbind can remove their
    // listeners after the target's fields have been set to null.
    view2131689674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_fbtn, "field 'sureFbtn' and method 'onViewClicked'");
    target.sureFbtn = Utils.castView(view, R.id.sure_fbtn, "field 'sureFbtn'", FButton.class);
    view2131689675 = view;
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
    ModityPhoneAty1 target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneEdt = null;
    target.userCodeEdt = null;
    target.getCodeTv = null;
    target.sureFbtn = null;

    view2131689674.setOnClickListener(null);
    view2131689674 = null;
    view2131689675.setOnClickListener(null);
    view2131689675 = null;
  }
}
