/*
 * Looks up goodsList and the comment_fbtn button under the given root view, which the one-argument
 * constructor takes from the activity's window decor view. Taps on the button reach
 * target.onViewClicked, and unbind undoes both steps once.
 */
package com.milatec.baihuisc.ui.mine.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.linearlistview.LinearListView;
import com.milatec.baihuisc.R;

/**
 * Binds CommentAty's views and click handlers.
 */
public class CommentAty_ViewBinding implements Unbinder {
  private CommentAty target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View view2131165473;

  @UiThread
  public CommentAty_ViewBinding(CommentAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentAty_ViewBinding(final CommentAty target, View source) {
    this.target = target;

    View view;
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.comment_goods_list, "field 'goodsList'", LinearListView.class);
    view = Utils.findRequiredView(source, R.id.comment_fbtn, "method 'onViewClicked'");
    view2131165473 = view;
    // The debouncing listener ignores taps that arrive before its posted re-enable has run, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAty target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;

    view2131165473.setOnClickListener(null);
    view2131165473 = null;
  }
}
