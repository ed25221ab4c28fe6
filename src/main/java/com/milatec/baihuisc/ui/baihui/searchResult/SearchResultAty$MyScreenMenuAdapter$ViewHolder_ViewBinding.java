/*
 * Wires the three views of one filter-menu row into SearchResultAty.MyScreenMenuAdapter.ViewHolder
 * and releases them again. The constructor looks up each view by id under source and casts it.
 * unbind nulls the fields and can succeed only once.
 */
package com.milatec.baihuisc.ui.baihui.searchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class SearchResultAty$MyScreenMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultAty.MyScreenMenuAdapter.ViewHolder target;

  @UiThread
  public SearchResultAty$MyScreenMenuAdapter$ViewHolder_ViewBinding(
      SearchResultAty.MyScreenMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing under source or the view has another type, so the row layout must hold all three
    // ids.
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.list_s_menu, "field 'tvMenu'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_s_menu_content, "field 'tvContent'", TextView.class);
    target.linlayMenu = Utils.findRequiredViewAsType(source, R.id.list_s_menu_click, "field 'linlayMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAty.MyScreenMenuAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.tvContent = null;
    target.linlayMenu = null;
  }
}
