/*
 * Binds the title container, nested list and title text of a second-level category row to a
 * MyItemAdapter.ViewHolder, and nulls them again on unbind. unbind clears its holder reference
 * first, so calling it twice throws instead of clearing twice.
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

public class ScreenClassifyAty$MyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenClassifyAty.MyItemAdapter.ViewHolder target;

  @UiThread
  public ScreenClassifyAty$MyItemAdapter$ViewHolder_ViewBinding(
      ScreenClassifyAty.MyItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.linlayTitle = Utils.findRequiredViewAsType(source, R.id.list_screen_c_title, "field 'linlayTitle'", LinearLayout.class);
    // These are the same row ids the top-level holder uses, since both adapters inflate the same
    // row layout; only the list field here is named mItemList1.
    target.mItemList1 = Utils.findRequiredViewAsType(source, R.id.list_screen_c_list, "field 'mItemList1'", LinearListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_screen_c_title_content, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenClassifyAty.MyItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linlayTitle = null;
    target.mItemList1 = null;
    target.tvTitle = null;
  }
}
