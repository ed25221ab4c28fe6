/*
 * Copies the view with id case_tv from a list row into the holder's mCaseTv when constructed.
 * unbind clears both that field and the stored target, so a row's binding can be released once.
 */
package com.milatec.baihuisc.ui.mine.complainorefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class ComplainOrRefundAty$GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplainOrRefundAty.GridAdapter.ViewHolder target;

  @UiThread
  public ComplainOrRefundAty$GridAdapter$ViewHolder_ViewBinding(ComplainOrRefundAty.GridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCaseTv = Utils.findRequiredViewAsType(source, R.id.case_tv, "field 'mCaseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainOrRefundAty.GridAdapter.ViewHolder target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaseTv = null;
  }
}
