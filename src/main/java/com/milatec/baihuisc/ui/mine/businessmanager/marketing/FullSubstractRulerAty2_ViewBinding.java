/*
 * Binds the views of FullSubstractRulerAty2's layout to its fields: the two EditText inputs and
 * the sure_fbtn button. It also routes clicks on sure_fbtn to the activity's onClick. unbind
 * undoes all of this, and it may be called only once per binding.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class FullSubstractRulerAty2_ViewBinding implements Unbinder {
  private FullSubstractRulerAty2 target;

  private View sureFbtnView;

  @UiThread
  public FullSubstractRulerAty2_ViewBinding(FullSubstractRulerAty2 target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullSubstractRulerAty2_ViewBinding(final FullSubstractRulerAty2 target, View source) {
    this.target = target;

    target.edtFull = Utils.findRequiredViewAsType(source, R.id.edt_full, "field 'edtFull'", EditText.class);
    target.edtSubstract = Utils.findRequiredViewAsType(source, R.id.edt_substract, "field 'edtSubstract'", EditText.class);
    View view;
    // The plain View is kept before the cast so that unbind can remove the click listener from it
    // afterwards.
    view = Utils.findRequiredView(source, R.id.sure_fbtn, "field 'sure_fbtn' and method 'onClick'");
    target.sure_fbtn = Utils.castView(view, R.id.sure_fbtn, "field 'sure_fbtn'", FButton.class);
    sureFbtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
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
    FullSubstractRulerAty2 target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFull = null;
    target.edtSubstract = null;
    target.sure_fbtn = null;

    sureFbtnView.setOnClickListener(null);
    sureFbtnView = null;
  }
}
