/*
 * Connects a screen-menu row holder to the three views of its row layout, and later detaches them.
 * The constructor looks up each view by id in the row view and stores it in the holder. It fails
 * if a view is missing or has a different type. unbind nulls the same fields and can run only
 * once.
 */
package com.milatec.baihuisc.ui.integral.searchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class SearchResultAty$MyScreenAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private SearchResultAty.MyScreenAdapter.ViewHolder target;

  @UiThread
  public SearchResultAty$MyScreenAdapter$ViewHolder_ViewBinding(
      SearchResultAty.MyScreenAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.list_s_menu, "field 'tvMenu'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_s_menu_content, "field 'tvContent'", TextView.class);
    target.linlayMenu = Utils.findRequiredViewAsType(source, R.id.list_s_menu_click, "field 'linlayMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAty.MyScreenAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.tvContent = null;
    target.linlayMenu = null;
  }
}
