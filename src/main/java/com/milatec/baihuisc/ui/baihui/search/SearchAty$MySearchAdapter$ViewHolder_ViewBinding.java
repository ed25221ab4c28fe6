/*
 * Binds the search-record row's TextView into a ViewHolder: the constructor looks it up by id and
 * stores it, and unbind clears both the holder field and this binder's own reference.
 */
package com.milatec.baihuisc.ui.baihui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class SearchAty$MySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAty.MySearchAdapter.ViewHolder target;

  @UiThread
  public SearchAty$MySearchAdapter$ViewHolder_ViewBinding(SearchAty.MySearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_search_record, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAty.MySearchAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
