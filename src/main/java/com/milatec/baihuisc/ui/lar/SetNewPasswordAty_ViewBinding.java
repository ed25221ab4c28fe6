/*
 * Fills the activity's view fields from its layout and sends clicks on fbtn to onViewClicked;
 * unbind clears those fields and the listener again. The one-argument constructor uses the
 * window's decor view as the search root.
 */
package com.milatec.baihuisc.ui.lar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class SetNewPasswordAty_ViewBinding implements Unbinder {
  private SetNewPasswordAty target;

  private View fbtnView;

  @UiThread
  public SetNewPasswordAty_ViewBinding(SetNewPasswordAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPasswordAty_ViewBinding(final SetNewPasswordAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.newPsdTv = Utils.findRequiredViewAsType(source, R.id.new_psd_tv, "field 'newPsdTv'", EditText.class);
    target.makeSurePwd = Utils.findRequiredViewAsType(source, R.id.make_sure_pwd, "field 'makeSurePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn =Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    // Kept so unbind can detach the click listener later.
    fbtnView = view;
    // Debounces rapid repeat taps, so a quick double tap starts one request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPasswordAty target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPsdTv = null;
    target.makeSurePwd = null;
    target.fbtn = null;

    // Removing the listener drops the view's reference to the activity.
    fbtnView.setOnClickListener(null);
    fbtnView = null;
  }
}
