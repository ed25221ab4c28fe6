package com.milatec.baihuisc.ui.mine.mycashaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.swipemenulistview.SwipeMenuListView;

import com.milatec.baihuisc.R;

/**
 * Both the wechat_ll and alpay_ll rows call the same onViewClicked, so the handler has to tell
 * them apart by the clicked view.
 */
public class MyCashAccountAty_ViewBinding implements Unbinder {
  private MyCashAccountAty target;

  private View wechatLlView;

  private View alpayLlView;

  @UiThread
  public MyCashAccountAty_ViewBinding(MyCashAccountAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCashAccountAty_ViewBinding(MyCashAccountAty target, View source) {
    this.target = target;

    target.wechatTv = Utils.findRequiredViewAsType(source, R.id.wechat_tv, "field 'wechatTv'", TextView.class);
    // The line views are bound as plain View, so no type cast is checked for them.
    target.wechatLine = Utils.findRequiredView(source, R.id.wechat_line, "field 'wechatLine'");
    View view = Utils.findRequiredView(source, R.id.wechat_ll, "field 'wechatLl' and method 'onViewClicked'");
    target.wechatLl = Utils.castView(view, R.id.wechat_ll, "field 'wechatLl'", LinearLayout.class);
    wechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alpayTv = Utils.findRequiredViewAsType(source, R.id.alpay_tv, "field 'alpayTv'", TextView.class);
    target.alpayLine = Utils.findRequiredView(source, R.id.alpay_line, "field 'alpayLine'");
    // The local view is reused for the second row. Each row is kept in its own field, so unbind
    // can reach both listeners.
    view = Utils.findRequiredView(source, R.id.alpay_ll, "field 'alpayLl' and method 'onViewClicked'");
    target.alpayLl = Utils.castView(view, R.id.alpay_ll, "field 'alpayLl'", LinearLayout.class);
    alpayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smlv = Utils.findRequiredViewAsType(source, R.id.smlv, "field 'smlv'", SwipeMenuListView.class);
    target.null_tv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'null_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCashAccountAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatTv = null;
    target.wechatLine = null;
    target.wechatLl = null;
    target.alpayTv = null;
    target.alpayLine = null;
    target.alpayLl = null;
    target.smlv = null;
    target.null_tv = null;

    // The listeners are removed after the target fields are nulled. This works because the rows
    // are still held in wechatLlView and alpayLlView.
    wechatLlView.setOnClickListener(null);
    wechatLlView = null;
    alpayLlView.setOnClickListener(null);
    alpayLlView = null;
  }
}
