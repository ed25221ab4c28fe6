/*
 * Binds the activity's swipe list field to its view by id and clears it on unbind, which throws if
 * called twice.
 */
package com.milatec.baihuisc.ui.baihui.allEvaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class AllEvaluateAty_ViewBinding implements Unbinder {
  private AllEvaluateAty target;

  @UiThread
  public AllEvaluateAty_ViewBinding(AllEvaluateAty target) {
    // With no source view given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllEvaluateAty_ViewBinding(AllEvaluateAty target, View source) {
    this.target = target;

    target.mSwipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'mSwipeList'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEvaluateAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeList = null;
  }
}
