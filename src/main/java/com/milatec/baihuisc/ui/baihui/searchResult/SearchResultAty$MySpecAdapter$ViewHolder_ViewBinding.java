/*
 * Binds one spec row of MySpecAdapter: the tag flow layout that holds the row's values and the
 * text view with the row's name are found by id under source and stored in the holder. unbind
 * later nulls both fields and drops the stored target.
 */
package com.milatec.baihuisc.ui.baihui.searchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.baihuisc.R;

public class SearchResultAty$MySpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultAty.MySpecAdapter.ViewHolder target;

  @UiThread
  public SearchResultAty$MySpecAdapter$ViewHolder_ViewBinding(
      SearchResultAty.MySpecAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field 'mSpecListItem'", TagFlowLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAty.MySpecAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind; target is nulled just below, so only the first call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecListItem = null;
    target.tvSpec = null;
  }
}
