/*
 * Looks up MyMessageAty's two tab labels, their underline views, the swipe list and the
 * empty-state text in the given view tree, and stores them in the activity's fields. It also
 * routes both tabs' clicks to onTabClicked. unbind reverses this: it nulls the activity's fields
 * and detaches the tab listeners, and it can run only once.
 */
package com.milatec.baihuisc.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds MyMessageAty's views and click handlers.
 */
public class MyMessageAty_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. unbind uses its null value to detect a second call.
   */
  private MyMessageAty target;

  /**
   * Kept only so unbind can detach the msgTab listener.
   */
  private View view2131165743;

  /**
   * Kept only so unbind can detach the newsTab listener.
   */
  private View view2131165745;

  @UiThread
  public MyMessageAty_ViewBinding(MyMessageAty target) {
    // An activity binds against its window's decor view, so every id is searched for in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageAty_ViewBinding(final MyMessageAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any bound id
    // fails here, not later when the field is used.
    view = Utils.findRequiredView(source, R.id.message_tab_msg, "field 'msgTab' and method 'onTabClicked'");
    target.msgTab = Utils.castView(view, R.id.message_tab_msg, "field 'msgTab'", TextView.class);
    view2131165743 = view;
    // Both tabs share onTabClicked, which receives the clicked view so it can tell them apart. The
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_tab_news, "field 'newsTab' and method 'onTabClicked'");
    target.newsTab = Utils.castView(view, R.id.message_tab_news, "field 'newsTab'", TextView.class);
    view2131165745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    target.msgLine = Utils.findRequiredView(source, R.id.message_line_msg, "field 'msgLine'");
    target.newsLine = Utils.findRequiredView(source, R.id.message_line_news, "field 'newsLine'");
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageAty target = this.target;
    // Without this check, a second call would reach the listener fields after they had already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTab = null;
    target.newsTab = null;
    target.msgLine = null;
    target.newsLine = null;
    target.swipe = null;
    target.empty = null;

    view2131165743.setOnClickListener(null);
    view2131165743 = null;
    view2131165745.setOnClickListener(null);
    view2131165745 = null;
  }
}
