/*
 * Binds the checkbox of one style list row to its holder field by view ID, and clears that field
 * on unbind so the holder no longer references the row's view.
 */
package com.milatec.baihuisc.ui.baihui.searchStyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class SearchStyleAty$MySStyleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchStyleAty.MySStyleAdapter.ViewHolder target;

  @UiThread
  public SearchStyleAty$MySStyleAdapter$ViewHolder_ViewBinding(SearchStyleAty.MySStyleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cBoxName = Utils.findRequiredViewAsType(source, R.id.list_s_style_name, "field 'cBoxName'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStyleAty.MySStyleAdapter.ViewHolder target = this.target;
    // Because target is nulled first, a second unbind call fails with this exception instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cBoxName = null;
  }
}
