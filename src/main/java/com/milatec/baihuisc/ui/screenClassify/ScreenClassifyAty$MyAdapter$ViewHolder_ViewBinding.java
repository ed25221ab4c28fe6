/*
 * Binds the three views of one top-level category row to a MyAdapter.ViewHolder and later clears
 * them. The constructor finds each view by id in the given row and stores it on the holder. unbind
 * first drops its own reference to the holder and then nulls the same three fields, so a second
 * call throws.
 */
package com.milatec.baihuisc.ui.screenClassify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class ScreenClassifyAty$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenClassifyAty.MyAdapter.ViewHolder target;

  @UiThread
  public ScreenClassifyAty$MyAdapter$ViewHolder_ViewBinding(ScreenClassifyAty.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.linlayTitle = Utils.findRequiredViewAsType(source, R.id.list_screen_c_title, "field 'linlayTitle'", LinearLayout.class);
    target.mItemList = Utils.findRequiredViewAsType(source, R.id.list_screen_c_list, "field 'mItemList'", LinearListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_screen_c_title_content, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenClassifyAty.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linlayTitle = null;
    target.mItemList = null;
    target.tvTitle = null;
  }
}
