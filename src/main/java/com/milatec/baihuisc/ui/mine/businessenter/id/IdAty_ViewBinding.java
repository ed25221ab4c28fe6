/*
 * Connects IdAty's annotated fields and click handler to the inflated layout, and undoes that on
 * unbind. The constructor looks up each view by id, failing if it is missing, and assigns it to
 * the activity's field. For the three right-hand images and the submit button, it also installs a
 * debouncing listener that forwards to onViewClicked. Those four views are kept in fields so
 * unbind can detach their listeners.
 */
package com.milatec.baihuisc.ui.mine.businessenter.id;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class IdAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private IdAty target;

  private View r1ImgView;
  private View r2ImgView;
  private View r3ImgView;
  private View fbtnView;

  @UiThread
  public IdAty_ViewBinding(IdAty target) {
    // With no explicit source, views are searched under the window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdAty_ViewBinding(final IdAty target, View source) {
    this.target = target;

    View view;
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.l1Img = Utils.findRequiredViewAsType(source, R.id.l1_img, "field 'l1Img'", ImageView.class);
    // Each clickable view is looked up once and used both for the cast field and for its listener;
    // the description names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.r1_img, "field 'r1Img' and method 'onViewClicked'");
    target.r1Img = Utils.castView(view, R.id.r1_img, "field 'r1Img'", ImageView.class);
    r1ImgView = view;
    // All four listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.l2Img = Utils.findRequiredViewAsType(source, R.id.l2_img, "field 'l2Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r2_img, "field 'r2Img' and method 'onViewClicked'");
    target.r2Img = Utils.castView(view, R.id.r2_img, "field 'r2Img'", ImageView.class);
    r2ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.l3Img = Utils.findRequiredViewAsType(source, R.id.l3_img, "field 'l3Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r3_img, "field 'r3Img' and method 'onViewClicked'");
    target.r3Img = Utils.castView(view, R.id.r3_img, "field 'r3Img'", ImageView.class);
    r3ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    fbtnView = view;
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
    // Taking a local copy lets the field be nulled first, so a later unbind throws instead of
    // clearing twice.
    IdAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTv = null;
    target.l1Img = null;
    target.r1Img = null;
    target.l2Img = null;
    target.r2Img = null;
    target.l3Img = null;
    target.r3Img = null;
    target.fbtn = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listeners.
    r1ImgView.setOnClickListener(null);
    r1ImgView = null;
    r2ImgView.setOnClickListener(null);
    r2ImgView = null;
    r3ImgView.setOnClickListener(null);
    r3ImgView = null;
    fbtnView.setOnClickListener(null);
    fbtnView = null;
  }
}
