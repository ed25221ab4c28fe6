/*
 * Fills AddCashAty's account and name inputs and its button from a view tree, and routes button
 * taps to onViewClicked. The button is also kept in a field here, so unbind can detach the
 * listener after nulling the activity's fields.
 */
package com.milatec.baihuisc.ui.mine.mybalance.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import com.milatec.baihuisc.R;

/**
 * Binds AddCashAty's views and click handlers.
 */
public class AddCashAty_ViewBinding implements Unbinder {
  private AddCashAty target;

  /**
   * Holds the button that got the click listener; unbind needs it because target's fbtn is already
   * null by then.
   */
  private View view2131165359;

  @UiThread
  public AddCashAty_ViewBinding(AddCashAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCashAty_ViewBinding(final AddCashAty target, View source) {
    this.target = target;

    View view;
    target.accountEdt = Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'accountEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131165359 = view;
    // The debouncing listener ignores further taps until the main thread moves on, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCashAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEdt = null;
    target.fbtn = null;
    target.name_edt = null;

    // Detaching the listener drops its reference to the activity, so the button no longer keeps
    // the cleared target reachable.
    view2131165359.setOnClickListener(null);
    view2131165359 = null;
  }
}
