/*
 * Binds SettingLogicticsAty's logistics edit text and button by id, taking the views from the
 * window's decor view unless a source view is given, and nulls them again in unbind.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.ordermanager.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class SettingLogicticsAty_ViewBinding implements Unbinder {
  private SettingLogicticsAty target;

  @UiThread
  public SettingLogicticsAty_ViewBinding(SettingLogicticsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingLogicticsAty_ViewBinding(SettingLogicticsAty target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type fails here instead of leaving a
    // null field.
    target.logisticsEdt = Utils.findRequiredViewAsType(source, R.id.logistics_edt, "field 'logisticsEdt'", EditText.class);
    target.fbtn = Utils.findRequiredViewAsType(source, R.id.fbtn, "field 'fbtn'", FButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingLogicticsAty target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws rather than silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsEdt = null;
    target.fbtn = null;
  }
}
