/*
 * Binds the three views of a screen-menu row to its view holder's fields, and clears them again in
 * unbind. The constructor finds each view in the row by id and stores it in the holder.
 */
package com.milatec.baihuisc.ui.integral.classifyNext;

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
  public ClassifyNextAty$MyScreenMenuAdapter$ViewHolder_ViewBinding(ClassifyNextAty.MyScreenMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field name goes into that error message.
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.list_s_menu, "field 'tvMenu'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_s_menu_content, "field 'tvContent'", TextView.class);
    target.linlayMenu = Utils.findRequiredViewAsType(source, R.id.list_s_menu_click, "field 'linlayMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyNextAty.MyScreenMenuAdapter.ViewHolder target = this.target;
    // The target is nulled below before the fields, so a second unbind finds nothing and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.tvContent = null;
    target.linlayMenu = null;
  }
}
