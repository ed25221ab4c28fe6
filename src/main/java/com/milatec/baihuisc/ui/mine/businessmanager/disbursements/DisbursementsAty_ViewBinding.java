/*
 * Connects DisbursementsAty's annotated fields to views found by id under a root view and routes
 * clicks on the fbtn button to onViewClicked through a debouncing listener. unbind reverses this
 * by nulling every field and detaching the listener. It can run only once, because a second call
 * finds the target already cleared and throws.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.disbursements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class DisbursementsAty_ViewBinding implements Unbinder {
  private DisbursementsAty target;

  private View fbtnView;

  @UiThread
  public DisbursementsAty_ViewBinding(DisbursementsAty target) {
    // With no root given, views are looked up from the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisbursementsAty_ViewBinding(final DisbursementsAty target, View source) {
    this.target = target;

    View view;
    target.shifukuanTv = Utils.findRequiredViewAsType(source, R.id.shifukuan_tv, "field 'shifukuanTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    fbtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from sending the
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLl = Utils.findRequiredViewAsType(source, R.id.new_ll, "field 'newLl'", LinearLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisbursementsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeated unbind fails fast instead of
    // touching the nulled fields.
    this.target = null;

    target.shifukuanTv = null;
    target.fbtn = null;
    target.newTv = null;
    target.newLl = null;
    target.name_tv = null;

    fbtnView.setOnClickListener(null);
    fbtnView = null;
  }
}
