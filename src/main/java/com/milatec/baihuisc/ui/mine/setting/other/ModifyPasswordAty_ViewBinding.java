/*
 * Connects ModifyPasswordAty's layout to its fields and click handler with Butter Knife. The
 * constructor looks up the three EditText fields and the fbtn button in the source view, stores
 * them on the target and routes clicks on fbtn to onViewClicked. unbind reverses this by clearing
 * the target's fields and the button's listener. It may be called only once.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class ModifyPasswordAty_ViewBinding implements Unbinder {
  private ModifyPasswordAty target;

  private View view2131689669;

  @UiThread
  public ModifyPasswordAty_ViewBinding(ModifyPasswordAty target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordAty_ViewBinding(final ModifyPasswordAty target, View source) {
    this.target = target;

    View view;
    target.oldPsdTv = Utils.findRequiredViewAsType(source, R.id.old_psd_tv, "field 'oldPsdTv'", EditText.class);
    target.newPsdTv = Utils.findRequiredViewAsType(source, R.id.new_psd_tv, "field 'newPsdTv'", EditText.class);
    target.makeSurePwd = Utils.findRequiredViewAsType(source, R.id.make_sure_pwd, "field 'makeSurePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    // The button is also kept in view2131689669 because unbind nulls target.fbtn before it removes
    // the click listener.
    view2131689669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPsdTv = null;
    target.newPsdTv = null;
    target.makeSurePwd = null;
    target.fbtn = null;

    view2131689669.setOnClickListener(null);
    view2131689669 = null;
  }
}
