/*
 * Binds BindAccountAty2's five views from a root view and sends clicks on the scan image and on
 * the button to onViewClicked. The one-argument constructor uses the activity's decor view as the
 * root. unbind clears every bound field and both listeners, and it may run only once.
 */
package com.milatec.baihuisc.ui.lar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class BindAccountAty2_ViewBinding implements Unbinder {
  private BindAccountAty2 target;

  private View codeImgView;
  private View fbtnView;

  @UiThread
  public BindAccountAty2_ViewBinding(BindAccountAty2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountAty2_ViewBinding(final BindAccountAty2 target, View source) {
    this.target = target;

    View view;
    // The password and invite fields have no listeners. onActivityResult also writes to the invite
    // field after a scan.
    target.userPassword1Edt = Utils.findRequiredViewAsType(source, R.id.user_password1_edt, "field 'userPassword1Edt'", EditText.class);
    target.userPassword2Edt = Utils.findRequiredViewAsType(source, R.id.user_password2_edt, "field 'userPassword2Edt'", EditText.class);
    target.inviteCodeEdt = Utils.findRequiredViewAsType(source, R.id.invite_code_edt, "field 'inviteCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onViewClicked'");
    target.codeImg = Utils.castView(view, R.id.code_img, "field 'codeImg'", ImageView.class);
    codeImgView = view;
    // A quick double tap on the image is collapsed by the debouncing listener, so one tap leads to
    // one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a view of another type makes ButterKnife throw, with the quoted text naming
    // the field.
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
    BindAccountAty2 target = this.target;
    // target is cleared first, so a repeated unbind fails at once with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPassword1Edt = null;
    target.userPassword2Edt = null;
    target.inviteCodeEdt = null;
    target.codeImg = null;
    target.fbtn = null;

    // Removing the listeners keeps the views from calling into the activity after unbind.
    codeImgView.setOnClickListener(null);
    codeImgView = null;
    fbtnView.setOnClickListener(null);
    fbtnView = null;
  }
}
