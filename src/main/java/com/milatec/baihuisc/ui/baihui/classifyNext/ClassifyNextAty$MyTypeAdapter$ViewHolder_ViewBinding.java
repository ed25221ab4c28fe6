/*
 * Binds the category-tag row's holder to its one text view and releases it on unbind.
 */
package com.milatec.baihuisc.ui.baihui.classifyNext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class ClassifyNextAty$MyTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyNextAty.MyTypeAdapter.ViewHolder target;

  @UiThread
  public ClassifyNextAty$MyTypeAdapter$ViewHolder_ViewBinding(
      ClassifyNextAty.MyTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row lacks list_bh_classify_next_content or that view is not a
    // TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_next_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNextAty.MyTypeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
