package com.milatec.baihuisc.ui.mine.mybalance.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.swipemenulistview.SwipeMenuListView;

import com.milatec.baihuisc.R;

public class SelectPayAccountAty_ViewBinding implements Unbinder {
  private SelectPayAccountAty target;

  @UiThread
  public SelectPayAccountAty_ViewBinding(SelectPayAccountAty target) {
    // The activity form binds against the decor view, so it must be called after the content view
    // is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayAccountAty_ViewBinding(SelectPayAccountAty target, View source) {
    this.target = target;

    target.smlv = Utils.findRequiredViewAsType(source, R.id.smlv, "field 'smlv'", SwipeMenuListView.class);
    target.null_tv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'null_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayAccountAty target = this.target;
    // Throws on a second unbind because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smlv = null;
    target.null_tv = null;
  }
}
