/*
 * Connects LoginAty to its layout through Butter Knife. The constructor looks up the two input
 * fields and the five tappable views and routes every tap to onViewClicked with the tapped view.
 * unbind undoes all of it. Each tappable view is kept in a field of its own only so that unbind
 * can remove its listener. unbind may run once; a second call throws.
 */
package com.milatec.baihuisc.ui.lar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds LoginAty's views and click handlers.
 */
public class LoginAty_ViewBinding implements Unbinder {
  private LoginAty target;

  /**
   * Holds the login button until unbind. The next four fields hold the register, forgot-password,
   * QQ and WeChat views, in that order.
   */
  private View view2131165392;

  private View view2131165393;

  private View view2131165394;

  private View view2131165395;

  private View view2131165396;

  /**
   * Searches the activity's whole window, from its decor view down.
   */
  @UiThread
  public LoginAty_ViewBinding(LoginAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is missing or the view is of another type,
    // so a layout change fails at bind time.
    target.accountEdt = Utils.findRequiredViewAsType(source, R.id.login_account_edt, "field 'accountEdt'", EditText.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'passwordEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_fbtn, "method 'onViewClicked'");
    view2131165392 = view;
    // Debounced: a second tap that comes before the first has been handled is dropped, so a quick
    // double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'onViewClicked'");
    view2131165393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_tv, "method 'onViewClicked'");
    view2131165394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_tv, "method 'onViewClicked'");
    view2131165395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat_tv, "method 'onViewClicked'");
    view2131165396 = view;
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
    LoginAty target = this.target;
    // Clearing target first makes any later unbind fail here, before it touches views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEdt = null;
    target.passwordEdt = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener keeps
    // through the captured target.
    view2131165392.setOnClickListener(null);
    view2131165392 = null;
    view2131165393.setOnClickListener(null);
    view2131165393 = null;
    view2131165394.setOnClickListener(null);
    view2131165394 = null;
    view2131165395.setOnClickListener(null);
    view2131165395 = null;
    view2131165396.setOnClickListener(null);
    view2131165396 = null;
  }
}
