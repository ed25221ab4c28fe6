package com.milatec.baihuisc.ui.mine.businessmanager.myjifen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds MyJifenAty's views and click handlers.
 */
public class MyJifenAty_ViewBinding implements Unbinder {
  private MyJifenAty target;

  private View view2131690134;

  private View view2131690056;

  private View view2131690135;

  private View view2131690136;

  private View view2131689933;

  private View view2131690061;

  @UiThread
  public MyJifenAty_ViewBinding(MyJifenAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJifenAty_ViewBinding(final MyJifenAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.message_tv, "field 'messageTv' and method 'onViewClicked'");
    target.messageTv = Utils.castView(view, R.id.message_tv, "field 'messageTv'", TextView.class);
    view2131690134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goback_img, "field 'gobackImg' and method 'onViewClicked'");
    target.gobackImg = Utils.castView(view, R.id.goback_img, "field 'gobackImg'", ImageView.class);
    view2131690056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_tv, "field 'middle_tv' and method 'onViewClicked'");
    target.middle_tv = Utils.castView(view, R.id.middle_tv, "field 'middle_tv'", TextView.class);
    view2131690135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_tv, "field 'newsTv' and method 'onViewClicked'");
    target.newsTv = Utils.castView(view, R.id.news_tv, "field 'newsTv'", TextView.class);
    view2131690136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'completeTv' and method 'onViewClicked'");
    target.completeTv = Utils.castView(view, R.id.complete_tv, "field 'completeTv'", TextView.class);
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_img, "field 'dateImg' and method 'onViewClicked'");
    target.dateImg = Utils.castView(view, R.id.date_img, "field 'dateImg'", ImageView.class);
    view2131690061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bigTv1 = Utils.findRequiredViewAsType(source, R.id.big_tv1, "field 'bigTv1'", TextView.class);
    target.numTv1 = Utils.findRequiredViewAsType(source, R.id.num_tv1, "field 'numTv1'", TextView.class);
    target.dw_tv1 = Utils.findRequiredViewAsType(source, R.id.dw_tv1, "field 'dw_tv1'", TextView.class);
    target.bigTv2 = Utils.findRequiredViewAsType(source, R.id.big_tv2, "field 'bigTv2'", TextView.class);
    target.numTv2 = Utils.findRequiredViewAsType(source, R.id.num_tv2, "field 'numTv2'", TextView.class);
    target.dw_tv2 = Utils.findRequiredViewAsType(source, R.id.dw_tv2, "field 'dw_tv2'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJifenAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.gobackImg = null;
    target.middle_tv = null;
    target.newsTv = null;
    target.tablayout = null;
    target.ll = null;
    target.dateTv = null;
    target.completeTv = null;
    target.dateImg = null;
    target.bigTv1 = null;
    target.numTv1 = null;
    target.dw_tv1 = null;
    target.bigTv2 = null;
    target.numTv2 = null;
    target.dw_tv2 = null;
    target.rl = null;

    view2131690134.setOnClickListener(null);
    view2131690134 = null;
    view2131690056.setOnClickListener(null);
    view2131690056 = null;
    view2131690135.setOnClickListener(null);
    view2131690135 = null;
    view2131690136.setOnClickListener(null);
    view2131690136 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131690061.setOnClickListener(null);
    view2131690061 = null;
  }
}
