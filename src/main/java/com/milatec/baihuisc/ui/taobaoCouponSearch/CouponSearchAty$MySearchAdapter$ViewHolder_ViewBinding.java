/*
 * Ties the search history row's holder to its view: the constructor looks up list_search_record in
 * the row and stores it as tvName, and unbind clears that field.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class CouponSearchAty$MySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponSearchAty.MySearchAdapter.ViewHolder target;

  @UiThread
  public CouponSearchAty$MySearchAdapter$ViewHolder_ViewBinding(CouponSearchAty.MySearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_search_record, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSearchAty.MySearchAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
