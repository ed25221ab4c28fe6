/*
 * Fills the spec-value holder's single text field from its row view and clears it again on unbind.
 */
package com.milatec.baihuisc.ui.baihui.classifyNext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class ClassifyNextAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyNextAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target;

  @UiThread
  public ClassifyNextAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding(
      ClassifyNextAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row layout must contain list_color as a TextView, or this lookup throws.
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNextAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target = this.target;
    // Because this.target is nulled before the field is cleared, unbind works once: the next call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
  }
}
