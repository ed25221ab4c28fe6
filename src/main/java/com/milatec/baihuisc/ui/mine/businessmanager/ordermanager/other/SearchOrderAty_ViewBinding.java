/*
 * Connects SearchOrderAty's four view fields to the views with matching ids, and later releases
 * them. Construction looks each view up in the window's decor view when no source view is given,
 * and unbind undoes the binding once.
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

public class SearchOrderAty_ViewBinding implements Unbinder {
  private SearchOrderAty target;

  @UiThread
  public SearchOrderAty_ViewBinding(SearchOrderAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderAty_ViewBinding(SearchOrderAty target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or the view has another type,
    // rather than leaving a null field.
    target.orderSnEdt = Utils.findRequiredViewAsType(source, R.id.order_sn_edt, "field 'orderSnEdt'", EditText.class);
    target.contactEdt = Utils.findRequiredViewAsType(source, R.id.contact_edt, "field 'contactEdt'", EditText.class);
    target.telEdt = Utils.findRequiredViewAsType(source, R.id.tel_edt, "field 'telEdt'", EditText.class);
    target.fbtn = Utils.findRequiredViewAsType(source, R.id.fbtn, "field 'fbtn'", FButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderAty target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSnEdt = null;
    target.contactEdt = null;
    target.telEdt = null;
    target.fbtn = null;
  }
}
