/*
 * Connects BusinessManagerAty to its layout through Butter Knife. The constructor fills
 * twenty-three view fields in the activity and gives fifteen views a debounced click listener;
 * unbind reverses both. Every listener calls the same onViewClicked with the tapped view, so the
 * activity tells taps apart by view id. Of the tappable views, fourteen are also activity fields,
 * while lltj_tv is held only here. The other nine views get no listener: the two images, the name
 * and collect texts, and the five top red texts.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds BusinessManagerAty's views and click handlers.
 */
public class BusinessManagerAty_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is caught.
   */
  private BusinessManagerAty target;

  /**
   * Each of these fifteen fields holds one tappable view so that unbind can detach its listener.
   * They are filled in binding order: top0 to top4, tv1 to tv8, the jifen shop view, then lltj_tv.
   */
  private View view2131690366;

  private View view2131690368;

  private View view2131690370;

  private View view2131690372;

  private View view2131690374;

  private View view2131690376;

  private View view2131690377;

  private View view2131690378;

  private View view2131690379;

  private View view2131690380;

  private View view2131690381;

  private View view2131690382;

  private View view2131690383;

  private View view2131690365;

  /**
   * Holds lltj_tv, which has no field in the activity, so this is the only reference the binding
   * keeps to it.
   */
  private View view2131690364;

  /**
   * Searches the activity's whole window, from its decor view down.
   */
  @UiThread
  public BusinessManagerAty_ViewBinding(BusinessManagerAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. Lookups run in a fixed
   * order and stop at the first missing id, with an exception naming the field or method. A layout
   * that lacks any one of these ids cannot be bound at all.
   */
  @UiThread
  public BusinessManagerAty_ViewBinding(final BusinessManagerAty target, View source) {
    this.target = target;

    View view;
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
    // One lookup gives both the activity field, after castView checks it is a TextView, and the
    // view that gets the listener.
    view = Utils.findRequiredView(source, R.id.top0_tv, "field 'top0Tv' and method 'onViewClicked'");
    target.top0Tv = Utils.castView(view, R.id.top0_tv, "field 'top0Tv'", TextView.class);
    view2131690366 = view;
    // Debounced: a tap that follows another before that one has been handled is dropped, so one
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top1_tv, "field 'top1Tv' and method 'onViewClicked'");
    target.top1Tv = Utils.castView(view, R.id.top1_tv, "field 'top1Tv'", TextView.class);
    view2131690368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top2_tv, "field 'top2Tv' and method 'onViewClicked'");
    target.top2Tv = Utils.castView(view, R.id.top2_tv, "field 'top2Tv'", TextView.class);
    view2131690370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top3_tv, "field 'top3Tv' and method 'onViewClicked'");
    target.top3Tv = Utils.castView(view, R.id.top3_tv, "field 'top3Tv'", TextView.class);
    view2131690372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top4_tv, "field 'top4Tv' and method 'onViewClicked'");
    target.top4Tv = Utils.castView(view, R.id.top4_tv, "field 'top4Tv'", TextView.class);
    view2131690374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv1 to tv8 repeat the same steps: set the field, keep the view for unbind, and attach a
    // debounced listener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131690376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131690377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131690378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    view2131690379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    view2131690380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    view2131690381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    view2131690382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    view2131690383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The jifen shop view is the last one that is both a field and a tap target.
    view = Utils.findRequiredView(source, R.id.jifen_shop_tv, "field 'jifenShopTv' and method 'onViewClicked'");
    target.jifenShopTv = Utils.castView(view, R.id.jifen_shop_tv, "field 'jifenShopTv'", TextView.class);
    view2131690365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views are display-only. findRequiredViewAsType looks each one up and checks its
    // type, and no listener is set, so tapping them does nothing here.
    target.businessNameTv = Utils.findRequiredViewAsType(source, R.id.business_name_tv, "field 'businessNameTv'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    target.smallImg = Utils.findRequiredViewAsType(source, R.id.small_img, "field 'smallImg'", ImageView.class);
    target.top0RedTv = Utils.findRequiredViewAsType(source, R.id.top0_red_tv, "field 'top0RedTv'", TextView.class);
    target.top1RedTv = Utils.findRequiredViewAsType(source, R.id.top1_red_tv, "field 'top1RedTv'", TextView.class);
    target.top2RedTv = Utils.findRequiredViewAsType(source, R.id.top2_red_tv, "field 'top2RedTv'", TextView.class);
    target.top3RedTv = Utils.findRequiredViewAsType(source, R.id.top3_red_tv, "field 'top3RedTv'", TextView.class);
    target.top4RedTv = Utils.findRequiredViewAsType(source, R.id.top4_red_tv, "field 'top4RedTv'", TextView.class);
    // lltj_tv is looked up only for its click, with findRequiredView and no cast, since the
    // activity keeps no field for it. Its taps reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.lltj_tv, "method 'onViewClicked'");
    view2131690364 = view;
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
    BusinessManagerAty target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above fires on any later call.
    this.target = null;

    // All twenty-three activity fields are nulled in binding order, so using one of these views
    // after unbind gives a NullPointerException rather than a view from the unbound layout.
    target.bigImg = null;
    target.top0Tv = null;
    target.top1Tv = null;
    target.top2Tv = null;
    target.top3Tv = null;
    target.top4Tv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.jifenShopTv = null;
    target.businessNameTv = null;
    target.collectTv = null;
    target.smallImg = null;
    target.top0RedTv = null;
    target.top1RedTv = null;
    target.top2RedTv = null;
    target.top3RedTv = null;
    target.top4RedTv = null;

    // Each listener is removed and its field cleared, so the views no longer hold the listeners,
    // and through them the activity.
    view2131690366.setOnClickListener(null);
    view2131690366 = null;
    view2131690368.setOnClickListener(null);
    view2131690368 = null;
    view2131690370.setOnClickListener(null);
    view2131690370 = null;
    view2131690372.setOnClickListener(null);
    view2131690372 = null;
    view2131690374.setOnClickListener(null);
    view2131690374 = null;
    view2131690376.setOnClickListener(null);
    view2131690376 = null;
    view2131690377.setOnClickListener(null);
    view2131690377 = null;
    view2131690378.setOnClickListener(null);
    view2131690378 = null;
    view2131690379.setOnClickListener(null);
    view2131690379 = null;
    view2131690380.setOnClickListener(null);
    view2131690380 = null;
    view2131690381.setOnClickListener(null);
    view2131690381 = null;
    view2131690382.setOnClickListener(null);
    view2131690382 = null;
    view2131690383.setOnClickListener(null);
    view2131690383 = null;
    view2131690365.setOnClickListener(null);
    view2131690365 = null;
    // lltj_tv comes last, matching the order in which it was bound.
    view2131690364.setOnClickListener(null);
    view2131690364 = null;
  }
}
