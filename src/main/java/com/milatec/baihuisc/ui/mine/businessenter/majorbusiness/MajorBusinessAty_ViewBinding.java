/*
 * Binds MajorBusinessAty's grid and submit button fields to the layout and clears them on unbind.
 * No click listeners are set here, because the activity wires the button itself. With no source
 * view given, lookup uses the window's decor view.
 */
package com.milatec.baihuisc.ui.mine.businessenter.majorbusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class MajorBusinessAty_ViewBinding implements Unbinder {
  private MajorBusinessAty target;

  @UiThread
  public MajorBusinessAty_ViewBinding(MajorBusinessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorBusinessAty_ViewBinding(MajorBusinessAty target, View source) {
    this.target = target;

    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
    target.fbtn = Utils.findRequiredViewAsType(source, R.id.fbtn, "field 'fbtn'", FButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorBusinessAty target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGridView = null;
    target.fbtn = null;
  }
}
