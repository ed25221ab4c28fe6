/*
 * Butter Knife binding for BusinessImgAty. The constructor looks up four views under a root view
 * and assigns them to the activity's fields. It also routes taps on r1_img to onViewClicked.
 * unbind clears those fields and the click listener, and may run only once.
 */
package com.milatec.baihuisc.ui.mine.businessenter.businessimg;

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

public class BusinessImgAty_ViewBinding implements Unbinder {
  private BusinessImgAty target;

  private View view2131689843;

  @UiThread
  public BusinessImgAty_ViewBinding(BusinessImgAty target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessImgAty_ViewBinding(final BusinessImgAty target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws. The string names the field in that error.
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.l1Img = Utils.findRequiredViewAsType(source, R.id.l1_img, "field 'l1Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r1_img, "field 'r1Img' and method 'onViewClicked'");
    target.r1Img = Utils.castView(view, R.id.r1_img, "field 'r1Img'", ImageView.class);
    // The view is kept so that unbind can detach its listener.
    view2131689843 = view;
    // The debouncing listener filters rapid repeated taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fbtn = Utils.findRequiredViewAsType(source, R.id.fbtn, "field 'fbtn'", FButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessImgAty target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTv = null;
    target.l1Img = null;
    target.r1Img = null;
    target.fbtn = null;

    // Removing the listener drops the view's reference to the activity.
    view2131689843.setOnClickListener(null);
    view2131689843 = null;
  }
}
