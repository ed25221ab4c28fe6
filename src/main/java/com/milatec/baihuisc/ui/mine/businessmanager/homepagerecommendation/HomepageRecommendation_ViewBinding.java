/*
 * Fills HomepageRecommendation's swipe list and empty-text fields from its layout and nulls them
 * again on unbind. Each view is found by id under the given root and checked against its declared
 * type, so a missing or wrongly typed view throws while binding. A second unbind throws.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.homepagerecommendation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds HomepageRecommendation's views and click handlers.
 */
public class HomepageRecommendation_ViewBinding implements Unbinder {
  private HomepageRecommendation target;

  @UiThread
  public HomepageRecommendation_ViewBinding(HomepageRecommendation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageRecommendation_ViewBinding(HomepageRecommendation target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so its views can still be
    // nulled after the cleared-state marker is set.
    HomepageRecommendation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.emptyTv = null;
  }
}
