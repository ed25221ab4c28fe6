/*
 * Wires the two views of a category row in the right-hand list onto its holder. The constructor
 * looks up the menu grid and the title text in the row view and assigns them. unbind clears both
 * fields so the holder no longer refers to those views. A second unbind throws, because the target
 * has already been set to null.
 */
package com.milatec.baihuisc.ui.classify.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class IntegralClassifyFgt$ClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralClassifyFgt.ClassifyAdapter.ViewHolder target;

  @UiThread
  public IntegralClassifyFgt$ClassifyAdapter$ViewHolder_ViewBinding(
      IntegralClassifyFgt.ClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_right_menu_list, "field 'mGoodsList'", MyGridView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.list_bh_classify_right_menu, "field 'tvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralClassifyFgt.ClassifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsList = null;
    target.tvMenu = null;
  }
}
