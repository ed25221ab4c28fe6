/*
 * Binds the feedback text field and gives the submit button a debounced listener that calls
 * onViewClicked with no argument. The button is kept in view2131165387 so that unbind can detach
 * the listener. The root is the window's decor view unless one is passed; unbind clears the field,
 * removes the listener and throws if it runs twice.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds FeedbackAty's views and click handlers.
 */
public class FeedbackAty_ViewBinding implements Unbinder {
  private FeedbackAty target;

  private View view2131165387;

  @UiThread
  public FeedbackAty_ViewBinding(FeedbackAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackAty_ViewBinding(final FeedbackAty target, View source) {
    this.target = target;

    View view;
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.feedback_content_edt, "field 'contentEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_fbtn, "method 'onViewClicked'");
    view2131165387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdt = null;

    view2131165387.setOnClickListener(null);
    view2131165387 = null;
  }
}
