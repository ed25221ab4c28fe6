/*
 * Binds a spec row holder to its tag flow layout and its name label by id. Each lookup is
 * required, so it fails if either view is absent or has the wrong type. unbind nulls both fields
 * and the stored target, so it can run a single time.
 */
package com.milatec.baihuisc.ui.integral.searchResult;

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

    // The lookup searches within the row view passed as source, not the whole activity, so the id
    // only has to be unique inside one row.
    target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field 'mSpecListItem'", TagFlowLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAty.MySpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecListItem = null;
    target.tvSpec = null;
  }
}
