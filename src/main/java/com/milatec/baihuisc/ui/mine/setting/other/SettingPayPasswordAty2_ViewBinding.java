/*
 * Binds SettingPayPasswordAty2's two EditText fields and its FButton to views by id, and routes
 * taps on the button to onViewClicked(). The binding keeps the target and the button view, so
 * unbind() can clear the fields and detach the listener exactly once.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class SettingPayPasswordAty2_ViewBinding implements Unbinder {
  private SettingPayPasswordAty2 target;

  private View view2131689669;

  @UiThread
  public SettingPayPasswordAty2_ViewBinding(SettingPayPasswordAty2 target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPasswordAty2_ViewBinding(final SettingPayPasswordAty2 target, View source) {
    this.target = target;

    View view;
    target.oldPsdTv = Utils.findRequiredViewAsType(source, R.id.old_psd_tv, "field 'oldPsdTv'", EditText.class);
    target.newPsdTv = Utils.findRequiredViewAsType(source, R.id.new_psd_tv, "field 'newPsdTv'", EditText.class);
    // The view is kept in view2131689669 so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131689669 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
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
    SettingPayPasswordAty2 target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPsdTv = null;
    target.newPsdTv = null;
    target.fbtn = null;

    view2131689669.setOnClickListener(null);
    view2131689669 = null;
  }
}
