/*
 * Binds the single text view of one spec value cell into MySpecItemAdapter.ViewHolder by looking
 * it up by id under source, and clears it in unbind. unbind may run only once, since a second call
 * finds target null and throws.
 */
package com.milatec.baihuisc.ui.baihui.searchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class SearchResultAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target;

  @UiThread
  public SearchResultAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding(
      SearchResultAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // The cell layout must contain list_color as a TextView, or this lookup throws.
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
  }
}
