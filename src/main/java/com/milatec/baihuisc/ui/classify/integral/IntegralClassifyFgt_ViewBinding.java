/*
 * Binds IntegralClassifyFgt's two lists from the given root view and attaches one debounced
 * listener to the integral_index_search view, which forwards to the fragment's onViewClicked.
 * unbind clears both fields and the listener, and it can run only once.
 */
package com.milatec.baihuisc.ui.classify.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds IntegralClassifyFgt's views and click handlers.
 */
public class IntegralClassifyFgt_ViewBinding implements Unbinder {
  private IntegralClassifyFgt target;

  private View view2131165736;

  /**
   * Only a root-view constructor exists, so the fragment must pass its inflated view, and ids are
   * looked up inside that tree alone.
   */
  @UiThread
  public IntegralClassifyFgt_ViewBinding(final IntegralClassifyFgt target, View source) {
    this.target = target;

    View view;
    target.mMeunList = Utils.findRequiredViewAsType(source, R.id.classify_meun_list, "field 'mMeunList'", ListView.class);
    target.mCommList = Utils.findRequiredViewAsType(source, R.id.classify_comm_list, "field 'mCommList'", SwipeToLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.integral_index_search, "method 'onViewClicked'");
    view2131165736 = view;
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
    IntegralClassifyFgt target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeunList = null;
    target.mCommList = null;

    view2131165736.setOnClickListener(null);
    view2131165736 = null;
  }
}
