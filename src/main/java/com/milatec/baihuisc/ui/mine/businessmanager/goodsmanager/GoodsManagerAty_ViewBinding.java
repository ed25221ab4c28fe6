/*
 * Wires GoodsManagerAty's button, images, labels, swipe list and two layouts from a root view.
 * Seven of them get a debounced click listener that passes the clicked view to onViewClicked, so
 * that single handler has to tell them apart by id. Each clickable view is found once, cast to its
 * field's type, and also kept in its own view field for unbind. unbind nulls the eleven activity
 * fields, then clears and drops all seven listeners, and throws if the binding was already
 * cleared.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds GoodsManagerAty's views and click handlers.
 */
public class GoodsManagerAty_ViewBinding implements Unbinder {
  private GoodsManagerAty target;

  /**
   * This and the six view fields below each hold one clickable view only so unbind can remove its
   * listener; they are set in the constructor and nulled in unbind.
   */
  private View view2131690207;

  private View view2131690430;

  private View view2131690431;

  private View view2131690435;

  private View view2131689933;

  private View view2131690433;

  private View view2131690434;

  @UiThread
  public GoodsManagerAty_ViewBinding(GoodsManagerAty target) {
    // The root is the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManagerAty_ViewBinding(final GoodsManagerAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the view is absent, and castView then
    // throws if the view is not an FButton.
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131690207 = view;
    // Debounced, so repeated clicks in quick succession reach onViewClicked once; the same applies
    // to each listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image goes through the same onViewClicked as the buttons, not through a handler of
    // its own.
    view = Utils.findRequiredView(source, R.id.go_back_img, "field 'goBackImg' and method 'onViewClicked'");
    target.goBackImg = Utils.castView(view, R.id.go_back_img, "field 'goBackImg'", ImageView.class);
    view2131690430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_point_img, "field 'threePointImg' and method 'onViewClicked'");
    target.threePointImg = Utils.castView(view, R.id.three_point_img, "field 'threePointImg'", ImageView.class);
    view2131690431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The swipe list gets no listener here; only the seven clickable views do.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
    // The up and down buttons also share onViewClicked, which distinguishes them by the id of p0.
    view = Utils.findRequiredView(source, R.id.up_btn, "field 'upBtn' and method 'onViewClicked'");
    target.upBtn = Utils.castView(view, R.id.up_btn, "field 'upBtn'", Button.class);
    view2131690435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // null_tv, ll1 and ll2 are bound by type only, with no click handling.
    target.null_tv = Utils.findRequiredViewAsType(source, R.id.null_tv, "field 'null_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'completeTv' and method 'onViewClicked'");
    target.completeTv = Utils.castView(view, R.id.complete_tv, "field 'completeTv'", TextView.class);
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_all_tv, "field 'selAllTv' and method 'onViewClicked'");
    target.selAllTv = Utils.castView(view, R.id.sel_all_tv, "field 'selAllTv'", TextView.class);
    view2131690433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_btn, "field 'downBtn' and method 'onViewClicked'");
    target.downBtn = Utils.castView(view, R.id.down_btn, "field 'downBtn'", Button.class);
    view2131690434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManagerAty target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; then each listener is removed from the view kept for
    // it.
    target.fbtn = null;
    target.goBackImg = null;
    target.threePointImg = null;
    target.swipe = null;
    target.upBtn = null;
    target.null_tv = null;
    target.completeTv = null;
    target.selAllTv = null;
    target.downBtn = null;
    target.ll1 = null;
    target.ll2 = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view2131690207.setOnClickListener(null);
    view2131690207 = null;
    view2131690430.setOnClickListener(null);
    view2131690430 = null;
    view2131690431.setOnClickListener(null);
    view2131690431 = null;
    view2131690435.setOnClickListener(null);
    view2131690435 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131690433.setOnClickListener(null);
    view2131690433 = null;
    view2131690434.setOnClickListener(null);
    view2131690434 = null;
  }
}
