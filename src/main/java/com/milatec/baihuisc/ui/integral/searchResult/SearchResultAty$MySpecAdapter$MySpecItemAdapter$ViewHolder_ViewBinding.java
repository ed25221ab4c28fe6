/*
 * Connects the single text view of a spec-value row to its holder by id, and clears it again on
 * unbind. unbind can be called only once, because the stored target is nulled on the first call.
 */
package com.milatec.baihuisc.ui.integral.searchResult;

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

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; throwing here reports a double release instead of
    // ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
  }
}
