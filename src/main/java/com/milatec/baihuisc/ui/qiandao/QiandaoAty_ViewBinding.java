/*
 * Connects QiandaoAty to its layout. Nine views get both a field and a click listener: the back
 * image, the fbtn button and tv1 to tv7. Each listener forwards to onViewClicked. Fifteen more
 * views are stored for display only: tvtv1 to tvtv7, tvtvtv1 to tvtvtv7 and the swipe list. The
 * constructor does all lookups at once, and unbind undoes them and works only once.
 */
package com.milatec.baihuisc.ui.qiandao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds QiandaoAty's views and click handlers.
 */
public class QiandaoAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value makes a second unbind throw.
   */
  private QiandaoAty target;

  /**
   * This and the eight fields after it keep each clicked view apart from the activity's own
   * fields. unbind nulls those fields first and still needs these to remove the listeners.
   */
  private View view2131165411;

  private View view2131165359;

  private View view2131165414;

  private View view2131165417;

  private View view2131165420;

  private View view2131165423;

  private View view2131165426;

  private View view2131165429;

  private View view2131165432;

  @UiThread
  public QiandaoAty_ViewBinding(QiandaoAty target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiandaoAty_ViewBinding(final QiandaoAty target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener. The description names both, so a
    // missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.goback_img, "field 'mGoBackImg' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so the field's type must match the
    // layout.
    target.mGoBackImg = Utils.castView(view, R.id.goback_img, "field 'mGoBackImg'", ImageView.class);
    view2131165411 = view;
    // The debouncing listener drops rapid repeat taps, so one burst calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call this same method with the tapped view, and that view is its only
        // clue to which one fired.
        target.onViewClicked(p0);
      }
    });
    // The button is cast to FButton, a type from the common view library, rather than a platform
    // widget.
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'mFbtn' and method 'onViewClicked'");
    target.mFbtn = Utils.castView(view, R.id.fbtn, "field 'mFbtn'", FButton.class);
    view2131165359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv1 to tv7 follow the same pattern as above, each with its own id, field and listener field.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
    view2131165414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
    view2131165417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
    view2131165420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
    view2131165423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'mTv5' and method 'onViewClicked'");
    target.mTv5 = Utils.castView(view, R.id.tv5, "field 'mTv5'", TextView.class);
    view2131165426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'mTv6' and method 'onViewClicked'");
    target.mTv6 = Utils.castView(view, R.id.tv6, "field 'mTv6'", TextView.class);
    view2131165429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'mTv7' and method 'onViewClicked'");
    target.mTv7 = Utils.castView(view, R.id.tv7, "field 'mTv7'", TextView.class);
    view2131165432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fourteen text views and the swipe list get fields only, with no listeners, so tapping
    // them never reaches onViewClicked.
    target.mTvtv1 = Utils.findRequiredViewAsType(source, R.id.tvtv1, "field 'mTvtv1'", TextView.class);
    target.mTvtv2 = Utils.findRequiredViewAsType(source, R.id.tvtv2, "field 'mTvtv2'", TextView.class);
    target.mTvtv3 = Utils.findRequiredViewAsType(source, R.id.tvtv3, "field 'mTvtv3'", TextView.class);
    target.mTvtv4 = Utils.findRequiredViewAsType(source, R.id.tvtv4, "field 'mTvtv4'", TextView.class);
    target.mTvtv5 = Utils.findRequiredViewAsType(source, R.id.tvtv5, "field 'mTvtv5'", TextView.class);
    target.mTvtv6 = Utils.findRequiredViewAsType(source, R.id.tvtv6, "field 'mTvtv6'", TextView.class);
    target.mTvtv7 = Utils.findRequiredViewAsType(source, R.id.tvtv7, "field 'mTvtv7'", TextView.class);
    target.mTvtvtv1 = Utils.findRequiredViewAsType(source, R.id.tvtvtv1, "field 'mTvtvtv1'", TextView.class);
    target.mTvtvtv2 = Utils.findRequiredViewAsType(source, R.id.tvtvtv2, "field 'mTvtvtv2'", TextView.class);
    target.mTvtvtv3 = Utils.findRequiredViewAsType(source, R.id.tvtvtv3, "field 'mTvtvtv3'", TextView.class);
    target.mTvtvtv4 = Utils.findRequiredViewAsType(source, R.id.tvtvtv4, "field 'mTvtvtv4'", TextView.class);
    target.mTvtvtv5 = Utils.findRequiredViewAsType(source, R.id.tvtvtv5, "field 'mTvtvtv5'", TextView.class);
    target.mTvtvtv6 = Utils.findRequiredViewAsType(source, R.id.tvtvtv6, "field 'mTvtvtv6'", TextView.class);
    target.mTvtvtv7 = Utils.findRequiredViewAsType(source, R.id.tvtvtv7, "field 'mTvtvtv7'", TextView.class);
    // The swipe list is looked up last. If its id is missing, the throw comes after all the
    // listeners above are already set.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiandaoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are nulled here. The listeners stay on the views until the block
    // below.
    target.mGoBackImg = null;
    target.mFbtn = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTvtv1 = null;
    target.mTvtv2 = null;
    target.mTvtv3 = null;
    target.mTvtv4 = null;
    target.mTvtv5 = null;
    target.mTvtv6 = null;
    target.mTvtv7 = null;
    target.mTvtvtv1 = null;
    target.mTvtvtv2 = null;
    target.mTvtvtv3 = null;
    target.mTvtvtv4 = null;
    target.mTvtvtv5 = null;
    target.mTvtvtv6 = null;
    target.mTvtvtv7 = null;
    target.mSwipe = null;

    // Clears each of the nine listeners, since they capture target, and then drops the view
    // reference.
    view2131165411.setOnClickListener(null);
    view2131165411 = null;
    view2131165359.setOnClickListener(null);
    view2131165359 = null;
    view2131165414.setOnClickListener(null);
    view2131165414 = null;
    view2131165417.setOnClickListener(null);
    view2131165417 = null;
    view2131165420.setOnClickListener(null);
    view2131165420 = null;
    view2131165423.setOnClickListener(null);
    view2131165423 = null;
    view2131165426.setOnClickListener(null);
    view2131165426 = null;
    view2131165429.setOnClickListener(null);
    view2131165429 = null;
    view2131165432.setOnClickListener(null);
    view2131165432 = null;
  }
}
