/*
 * Fills MyInviteCodeFgt's button, number text, two images and layout from its root view, and sends
 * button taps to onViewClicked. The button view is also kept in its own field, because unbind
 * nulls the fragment's field before removing the listener.
 */
package com.milatec.baihuisc.ui.mine.mydistribution.myinvitecode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import com.milatec.baihuisc.R;

/**
 * Binds MyInviteCodeFgt's views and click handlers.
 */
public class MyInviteCodeFgt_ViewBinding implements Unbinder {
  private MyInviteCodeFgt target;

  private View view2131165837;

  @UiThread
  public MyInviteCodeFgt_ViewBinding(final MyInviteCodeFgt target, View source) {
    this.target = target;

    View view;
    // The button is looked up once as a plain view and then cast, so one lookup serves both the
    // field and the listener; a wrong type in the layout fails at the cast with a message naming
    // articalFbtn.
    view = Utils.findRequiredView(source, R.id.artical_fbtn, "field 'articalFbtn' and method 'onViewClicked'");
    target.articalFbtn = Utils.castView(view, R.id.artical_fbtn, "field 'articalFbtn'", FButton.class);
    view2131165837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
    target.numImg = Utils.findRequiredViewAsType(source, R.id.num_img, "field 'numImg'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteCodeFgt target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articalFbtn = null;
    target.numTv = null;
    target.bigImg = null;
    target.numImg = null;
    target.rl = null;

    view2131165837.setOnClickListener(null);
    view2131165837 = null;
  }
}
