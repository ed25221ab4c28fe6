/*
 * Connects a ClassifyAdapter.ViewHolder to its row view. The constructor finds the grid and the
 * title text by ID and stores them in the holder's fields, and unbind sets both back to null.
 * findRequiredViewAsType fails if a view is missing or has another type. unbind works only once,
 * and a second call throws IllegalStateException.
 */
package com.milatec.baihuisc.ui.classify.baihui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class BaihuiClassifyFgt$ClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaihuiClassifyFgt.ClassifyAdapter.ViewHolder target;

  @UiThread
  public BaihuiClassifyFgt$ClassifyAdapter$ViewHolder_ViewBinding(
      BaihuiClassifyFgt.ClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_right_menu_list, "field 'mGoodsList'", MyGridView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_right_menu, "field 'tvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaihuiClassifyFgt.ClassifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsList = null;
    target.tvMenu = null;
  }
}
