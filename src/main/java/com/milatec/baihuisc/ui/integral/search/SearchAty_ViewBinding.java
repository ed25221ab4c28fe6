/*
 * Binds the integral SearchAty's tag flow layout, title label, search box, record list and clear
 * label from a view tree. It gives four views debounced click listeners that all call
 * onViewClicked with the clicked view. The title and clear labels are both fields and click
 * sources, while back and integral_cancel only take clicks. unbind nulls the five fields and
 * removes the four listeners, and it can run only once.
 */
package com.milatec.baihuisc.ui.integral.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.flowlayout.TagFlowLayout;
import com.milatec.baihuisc.R;

/**
 * Binds SearchAty's views and click handlers.
 */
public class SearchAty_ViewBinding implements Unbinder {
  private SearchAty target;

  /**
   * Each kept view is one that received a listener, and unbind uses these fields to detach the
   * listeners.
   */
  private View view2131165584;

  private View view2131165486;

  private View view2131165388;

  private View view2131165585;

  @UiThread
  public SearchAty_ViewBinding(SearchAty target) {
    // The decor view contains the layout only once the activity's content view is set, so this
    // call must come after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAty_ViewBinding(final SearchAty target, View source) {
    this.target = target;

    View view;
    target.mTagflowlayout = Utils.findRequiredViewAsType(source, R.id.search_tagflowlayout, "field 'mTagflowlayout'", TagFlowLayout.class);
    // The title label is looked up once and used both as tvTitle and as a click source, so clicks
    // on the title reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.integral_search_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.integral_search_title, "field 'tvTitle'", TextView.class);
    view2131165584 = view;
    // The listener captures target, so the view keeps the activity referenced until unbind clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etxtSearch = Utils.findRequiredViewAsType(source, R.id.search_etxt, "field 'etxtSearch'", EditText.class);
    target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.search_record_list, "field 'mSwipeList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.search_record_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.search_record_clear, "field 'tvClear'", TextView.class);
    view2131165486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131165388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_cancel, "method 'onViewClicked'");
    view2131165585 = view;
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
    SearchAty target = this.target;
    // A null target means unbind already ran; failing here prevents any use of the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagflowlayout = null;
    target.tvTitle = null;
    target.etxtSearch = null;
    target.mSwipeList = null;
    target.tvClear = null;

    view2131165584.setOnClickListener(null);
    view2131165584 = null;
    view2131165486.setOnClickListener(null);
    view2131165486 = null;
    view2131165388.setOnClickListener(null);
    view2131165388 = null;
    view2131165585.setOnClickListener(null);
    view2131165585 = null;
  }
}
