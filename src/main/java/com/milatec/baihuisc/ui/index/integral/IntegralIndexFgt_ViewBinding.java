/*
 * Binds IntegralIndexFgt's list from the fragment's root view. It gives the integral_index_search
 * and integral_index_cate views debounced listeners that both call onViewClicked with the tapped
 * view. unbind nulls the list field and detaches both listeners, and it throws if called again.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds IntegralIndexFgt's views and click handlers.
 */
public class IntegralIndexFgt_ViewBinding implements Unbinder {
  private IntegralIndexFgt target;

  /**
   * Both click views are kept here only so unbind can remove their listeners.
   */
  private View view2131165736;

  private View view2131165737;

  @UiThread
  public IntegralIndexFgt_ViewBinding(final IntegralIndexFgt target, View source) {
    this.target = target;

    View view;
    target.mIndexList = Utils.findRequiredViewAsType(source, R.id.integral_index_list, "field 'mIndexList'", SwipeToLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.integral_index_search, "method 'onViewClicked'");
    view2131165736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view shares onViewClicked with the search view, so the handler receives the view itself
    // to tell the two apart.
    view = Utils.findRequiredView(source, R.id.integral_index_cate, "method 'onViewClicked'");
    view2131165737 = view;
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
    IntegralIndexFgt target = this.target;
    // Failing here on a repeat call avoids calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexList = null;

    view2131165736.setOnClickListener(null);
    view2131165736 = null;
    view2131165737.setOnClickListener(null);
    view2131165737 = null;
  }
}
