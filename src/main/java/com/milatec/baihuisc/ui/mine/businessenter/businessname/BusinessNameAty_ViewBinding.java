/*
 * Binds BusinessNameAty's name input and its button. A tap on the button calls onViewClicked with
 * no argument. unbind clears both fields and the button's listener, and it throws if it is run a
 * second time.
 */
package com.milatec.baihuisc.ui.mine.businessenter.businessname;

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
 * Binds BusinessNameAty's views and click handlers.
 */
public class BusinessNameAty_ViewBinding implements Unbinder {
  private BusinessNameAty target;

  private View view2131690207;

  @UiThread
  public BusinessNameAty_ViewBinding(BusinessNameAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessNameAty_ViewBinding(final BusinessNameAty target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    // One lookup serves as the fbtn field and as the view that gets the listener. castView checks
    // that the view is an FButton.
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131690207 = view;
    // Debounced: a second tap that comes before the first has been handled is dropped.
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
    BusinessNameAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.fbtn = null;

    // The button's view field exists only so that its listener can be removed here.
    view2131690207.setOnClickListener(null);
    view2131690207 = null;
  }
}
