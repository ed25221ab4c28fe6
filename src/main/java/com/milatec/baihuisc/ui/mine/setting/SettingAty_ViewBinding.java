/*
 * Wires SettingAty's screen: seven views are stored in its fields (avatar, pay password, QQ,
 * WeChat, phone, button and version), and thirteen views get click listeners. Nine of these, the
 * fbtn button and rows ll1 to ll6, ll8 and ll9, call onViewClicked. The other four, ll7, ll10,
 * ll11 and ll15, call onView1Clicked, and both methods receive the tapped view. Each listener view
 * is also kept in a private field so that unbind can remove its listener after first nulling the
 * target's fields.
 */
package com.milatec.baihuisc.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.shapeimageview.CircularImageView;
import com.milatec.baihuisc.R;

/**
 * Binds SettingAty's views and click handlers.
 */
public class SettingAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; finding it null is how a second
   * unbind call is caught.
   */
  private SettingAty target;

  /**
   * One field per listener view; they let unbind reach the same views to detach the listeners set
   * below.
   */
  private View view2131165359;

  private View view2131165341;

  private View view2131165343;

  private View view2131165344;

  private View view2131165346;

  private View view2131165348;

  private View view2131165349;

  private View view2131165351;

  private View view2131165354;

  private View view2131165353;

  private View view2131165358;

  private View view2131165355;

  private View view2131165356;

  @UiThread
  public SettingAty_ViewBinding(SettingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAty_ViewBinding(final SettingAty target, View source) {
    this.target = target;

    // Reused for each listener view: the view is found, stored in its field, then given a
    // listener.
    View view;
    target.headerCimg = Utils.findRequiredViewAsType(source, R.id.header_cimg, "field 'headerCimg'", CircularImageView.class);
    target.payPasswordTv = Utils.findRequiredViewAsType(source, R.id.pay_password_tv, "field 'payPasswordTv'", TextView.class);
    target.bindQqTv = Utils.findRequiredViewAsType(source, R.id.bind_qq_tv, "field 'bindQqTv'", TextView.class);
    target.bindWechatTv = Utils.findRequiredViewAsType(source, R.id.bind_wechat_tv, "field 'bindWechatTv'", TextView.class);
    // The field is tvPhone while the id is phone_tv; the name quoted in the error text is the
    // field's.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'tvPhone'", TextView.class);
    // fbtn is both a field and a click target, so it is found once as a plain View, cast to
    // FButton for the field, and then given the listener. The message names both uses for the
    // error case.
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fButton' and method 'onViewClicked'");
    target.fButton = Utils.castView(view, R.id.fbtn, "field 'fButton'", FButton.class);
    view2131165359 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap starts a row's action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, and it stays
        // reachable from the view until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onViewClicked'");
    view2131165341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onViewClicked'");
    view2131165343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'onViewClicked'");
    view2131165344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "method 'onViewClicked'");
    view2131165346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll9, "method 'onViewClicked'");
    view2131165348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "method 'onViewClicked'");
    view2131165349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll6, "method 'onViewClicked'");
    view2131165351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll8, "method 'onViewClicked'");
    view2131165354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the rows go to onView1Clicked instead of onViewClicked; which of the two
    // methods a row reaches is fixed by its binding here.
    view = Utils.findRequiredView(source, R.id.ll7, "method 'onView1Clicked'");
    view2131165353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll15, "method 'onView1Clicked'");
    view2131165358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll10, "method 'onView1Clicked'");
    view2131165355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll11, "method 'onView1Clicked'");
    view2131165356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView1Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then each listener view drops its listener and its reference. The
    // listeners hold target, so after this the views no longer point at the activity through them.
    target.headerCimg = null;
    target.payPasswordTv = null;
    target.bindQqTv = null;
    target.bindWechatTv = null;
    target.tvPhone = null;
    target.fButton = null;
    target.versionTv = null;

    view2131165359.setOnClickListener(null);
    view2131165359 = null;
    view2131165341.setOnClickListener(null);
    view2131165341 = null;
    view2131165343.setOnClickListener(null);
    view2131165343 = null;
    view2131165344.setOnClickListener(null);
    view2131165344 = null;
    view2131165346.setOnClickListener(null);
    view2131165346 = null;
    view2131165348.setOnClickListener(null);
    view2131165348 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
    view2131165351.setOnClickListener(null);
    view2131165351 = null;
    view2131165354.setOnClickListener(null);
    view2131165354 = null;
    view2131165353.setOnClickListener(null);
    view2131165353 = null;
    view2131165358.setOnClickListener(null);
    view2131165358 = null;
    view2131165355.setOnClickListener(null);
    view2131165355 = null;
    view2131165356.setOnClickListener(null);
    view2131165356 = null;
  }
}
