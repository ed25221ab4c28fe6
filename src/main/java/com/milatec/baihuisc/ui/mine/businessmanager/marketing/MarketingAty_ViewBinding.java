/*
 * Binds MarketingAty's three list-related fields and routes taps from four entry views to
 * onViewClicked, which switches on the view id. Each clickable view is kept in a field here only
 * so unbind can remove its listener; the list fields live on the activity and are nulled there.
 * Construction throws if any of the seven ids is missing, and a second unbind throws.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.linearlistview.LinearListView;
import com.milatec.baihuisc.R;

/**
 * Binds MarketingAty's views and click handlers.
 */
public class MarketingAty_ViewBinding implements Unbinder {
  private MarketingAty target;

  private View view2131690605;

  private View view2131690606;

  private View view2131690607;

  private View view2131690608;

  @UiThread
  public MarketingAty_ViewBinding(MarketingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingAty_ViewBinding(final MarketingAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. It fails with the quoted field name if
    // the view is absent or of the wrong type.
    target.ruleLlv = Utils.findRequiredViewAsType(source, R.id.rule_llv, "field 'ruleLlv'", LinearListView.class);
    target.ruleEmptyTv = Utils.findRequiredViewAsType(source, R.id.rule_empty_tv, "field 'ruleEmptyTv'", TextView.class);
    target.specialLlv = Utils.findRequiredViewAsType(source, R.id.special_llv, "field 'specialLlv'", LinearListView.class);
    // These four views have no field on the activity; only their taps are bound.
    view = Utils.findRequiredView(source, R.id.zhekou_tv, "method 'onViewClicked'");
    view2131690605 = view;
    // DebouncingOnClickListener forwards to doClick but drops a rapid repeat tap, so a double tap
    // does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoyou_tv, "method 'onViewClicked'");
    view2131690606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rexiao_tv, "method 'onViewClicked'");
    view2131690607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rule_tv, "method 'onViewClicked'");
    view2131690608 = view;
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
    // The local copy lets the fields be nulled after this.target has already been cleared.
    MarketingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleLlv = null;
    target.ruleEmptyTv = null;
    target.specialLlv = null;

    // Removing the listeners ends the views' hold on the activity, which the anonymous listeners
    // capture.
    view2131690605.setOnClickListener(null);
    view2131690605 = null;
    view2131690606.setOnClickListener(null);
    view2131690606 = null;
    view2131690607.setOnClickListener(null);
    view2131690607 = null;
    view2131690608.setOnClickListener(null);
    view2131690608 = null;
  }
}
