/*
 * Binds ModityPhoneAty2's layout to its fields with Butter Knife, the same way and with the same
 * ids as for ModityPhoneAty1. Four fields are looked up in the source view, and getCodeTv and
 * sureFbtn each get a debouncing listener that hands the clicked view to onViewClicked. unbind
 * nulls the fields and listeners, and throws IllegalStateException if the bindings were already
 * cleared.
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

public class ModityPhoneAty2_ViewBinding implements Unbinder {
  private ModityPhoneAty2 target;

  private View view2131689674;

  private View view2131689675;

  @UiThread
  public ModityPhoneAty2_ViewBinding(ModityPhoneAty2 target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModityPhoneAty2_ViewBinding(final ModityPhoneAty2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the layout has no view
    // with that id or the view is not an EditText.
    target.userPhoneEdt = Utils.findRequiredViewAsType(source, R.id.user_phone_edt, "field 'userPhoneEdt'", EditText.class);
    target.userCodeEdt = Utils.findRequiredViewAsType(source, R.id.user_code_edt, "field 'userCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    // The clickable views are kept in their own fields because unbind sets target.getCodeTv and
    // target.sureFbtn to null before it detaches the listeners.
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
    ModityPhoneAty2 target = this.target;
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
