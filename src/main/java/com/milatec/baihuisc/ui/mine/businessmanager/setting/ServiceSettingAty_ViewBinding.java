/*
 * Binds ServiceSettingAty's two edit texts and button by id and routes button clicks to
 * onViewClicked. The button view is kept in view2131689669 so that unbind can detach the listener
 * as well as null the fields.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class ServiceSettingAty_ViewBinding implements Unbinder {
  private ServiceSettingAty target;

  private View view2131689669;

  @UiThread
  public ServiceSettingAty_ViewBinding(ServiceSettingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSettingAty_ViewBinding(final ServiceSettingAty target, View source) {
    this.target = target;

    target.urlEdt = Utils.findRequiredViewAsType(source, R.id.url_edt, "field 'urlEdt'", EditText.class);
    target.qqEdt = Utils.findRequiredViewAsType(source, R.id.qq_edt, "field 'qqEdt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131689669 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread's next pass,
    // so a fast double tap does not call setResult and finish twice.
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
    ServiceSettingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlEdt = null;
    target.qqEdt = null;
    target.fbtn = null;

    // Removing the listener stops the anonymous class from keeping the activity reachable through
    // the button after unbind.
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
  }
}
