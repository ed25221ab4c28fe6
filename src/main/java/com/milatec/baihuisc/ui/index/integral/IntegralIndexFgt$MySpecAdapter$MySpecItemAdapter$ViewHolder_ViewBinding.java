/*
 * Binds the single value text of a spec cell to MySpecAdapter.MySpecItemAdapter.ViewHolder and
 * clears it on unbind.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class IntegralIndexFgt$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralIndexFgt.MySpecAdapter.MySpecItemAdapter.ViewHolder target;

  @UiThread
  public IntegralIndexFgt$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding(IntegralIndexFgt.MySpecAdapter.MySpecItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // MySpecAdapter's tag views read the same list_color id with findViewById; here it is required
    // and must be a TextView, or binding throws.
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralIndexFgt.MySpecAdapter.MySpecItemAdapter.ViewHolder target = this.target;
    // Throws if already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor = null;
  }
}
