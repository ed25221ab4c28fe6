package com.milatec.baihuisc.ui.mine.businessmanager.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import com.milatec.baihuisc.R;

/**
 * Binds BusinessSettingAty's views and click handlers.
 */
public class BusinessSettingAty_ViewBinding implements Unbinder {
  private BusinessSettingAty target;

  private View view2131690207;

  private View view2131690376;

  private View view2131690377;

  private View view2131690378;

  @UiThread
  public BusinessSettingAty_ViewBinding(BusinessSettingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSettingAty_ViewBinding(final BusinessSettingAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131690207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131690376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131690377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131690378 = view;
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
    BusinessSettingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbtn = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    view2131690207.setOnClickListener(null);
    view2131690207 = null;
    view2131690376.setOnClickListener(null);
    view2131690376 = null;
    view2131690377.setOnClickListener(null);
    view2131690377 = null;
    view2131690378.setOnClickListener(null);
    view2131690378 = null;
  }
}
