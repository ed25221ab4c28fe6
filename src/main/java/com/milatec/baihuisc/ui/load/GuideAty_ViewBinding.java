/*
 * Binds GuideAty's banner and enter button from the layout and forwards clicks on the button to
 * onClick. unbind clears both fields and the listener, and it may be called only once.
 */
package com.milatec.baihuisc.ui.load;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.banner.ConvenientBanner;

import com.milatec.baihuisc.R;

public class GuideAty_ViewBinding implements Unbinder {
  private GuideAty target;

  /**
   * Keeps the enter-button view so that unbind can detach its listener.
   */
  private View view2131689940;

  @UiThread
  public GuideAty_ViewBinding(GuideAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAty_ViewBinding(final GuideAty target, View source) {
    this.target = target;

    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'convenientBanner'", ConvenientBanner.class);
    // The lookup fails if guide_experience is missing, and the error names both the field and
    // onClick.
    view = Utils.findRequiredView(source, R.id.guide_experience, "field 'textView' and method 'onClick'");
    target.textView = Utils.castView(view, R.id.guide_experience, "field 'textView'", TextView.class);
    view2131689940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAty target = this.target;
    // A repeated unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.textView = null;

    view2131689940.setOnClickListener(null);
    view2131689940 = null;
  }
}
