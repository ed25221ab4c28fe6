/*
 * Connects a screen-filter menu row's holder to its views: the constructor fills the holder's
 * three view fields from the row view by id, and unbind clears them and drops the holder
 * reference.
 */
package com.milatec.baihuisc.ui.baihui.classifyNext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class ClassifyNextAty$MyScreenMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyNextAty.MyScreenMenuAdapter.ViewHolder target;

  @UiThread
  public ClassifyNextAty$MyScreenMenuAdapter$ViewHolder_ViewBinding(
      ClassifyNextAty.MyScreenMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the given
    // class, so the row layout must contain all three.
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.list_s_menu, "field 'tvMenu'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_s_menu_content, "field 'tvContent'", TextView.class);
    target.linlayMenu = Utils.findRequiredViewAsType(source, R.id.list_s_menu_click, "field 'linlayMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNextAty.MyScreenMenuAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.tvContent = null;
    target.linlayMenu = null;
  }
}
