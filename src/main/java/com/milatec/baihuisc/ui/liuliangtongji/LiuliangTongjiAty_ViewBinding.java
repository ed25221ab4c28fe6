/*
 * Connects a LiuliangTongjiAty activity to the views in its layout. The constructor looks up each
 * required view by id, stores it in the activity's field, and attaches click forwarding to six
 * tappable views; unbind reverses all of this. Every lookup is required, so construction must
 * happen after the activity's content view exists. unbind may run only once per binding, because
 * it clears the stored target and then rejects a second call.
 */
package com.milatec.baihuisc.ui.liuliangtongji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class LiuliangTongjiAty_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value to detect a repeated
   * call.
   */
  private LiuliangTongjiAty target;

  /**
   * Each of these six fields keeps one view that received a click listener, so that unbind can
   * detach it; this one holds the goback_img view.
   */
  private View view2131690056;

  private View view2131689933;

  private View view2131689859;

  private View view2131689860;

  private View view2131689861;

  private View view2131690061;

  @UiThread
  public LiuliangTongjiAty_ViewBinding(LiuliangTongjiAty target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiuliangTongjiAty_ViewBinding(final LiuliangTongjiAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if goback_img is absent, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.goback_img, "field 'mGobackImg' and method 'onViewClicked'");
    target.mGobackImg = Utils.castView(view, R.id.goback_img, "field 'mGobackImg'", ImageView.class);
    view2131690056 = view;
    // All six listeners forward to the same onViewClicked, so that method has to tell the views
    // apart itself; the debouncing base class drops a repeated click that arrives in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'mCompleteTv' and method 'onViewClicked'");
    target.mCompleteTv = Utils.castView(view, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    view2131689859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The line views are only stored, with no listener and no cast, because the field takes a
    // plain View.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    view2131689860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    view2131689861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLine3 = Utils.findRequiredView(source, R.id.line3, "field 'mLine3'");
    // findRequiredViewAsType does the lookup and the type check in one call, where the clickable
    // views use findRequiredView and castView separately.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_img, "field 'dateImg' and method 'onViewClicked'");
    target.dateImg = Utils.castView(view, R.id.date_img, "field 'dateImg'", ImageView.class);
    view2131690061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mBigTv1 = Utils.findRequiredViewAsType(source, R.id.big_tv1, "field 'mBigTv1'", TextView.class);
    target.mNumTv1 = Utils.findRequiredViewAsType(source, R.id.num_tv1, "field 'mNumTv1'", TextView.class);
    target.mDwTv1 = Utils.findRequiredViewAsType(source, R.id.dw_tv1, "field 'mDwTv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiuliangTongjiAty target = this.target;
    // A second unbind fails here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGobackImg = null;
    target.mCompleteTv = null;
    target.mTv1 = null;
    target.mLine1 = null;
    target.mTv2 = null;
    target.mLine2 = null;
    target.mTv3 = null;
    target.mLine3 = null;
    target.tablayout = null;
    target.mDateTv = null;
    target.dateImg = null;
    target.mRl = null;
    target.mBigTv1 = null;
    target.mNumTv1 = null;
    target.mDwTv1 = null;

    // Each anonymous listener captures target, so detaching it keeps a view that outlives the
    // activity from holding the activity reachable.
    view2131690056.setOnClickListener(null);
    view2131690056 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131689859.setOnClickListener(null);
    view2131689859 = null;
    view2131689860.setOnClickListener(null);
    view2131689860 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;
    view2131690061.setOnClickListener(null);
    view2131690061 = null;
  }
}
