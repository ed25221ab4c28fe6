/*
 * Binds the single text view of a MajorBusinessAty grid row into its ViewHolder and clears it
 * again. The constructor requires case_tv under the given row view. unbind nulls the field and
 * throws IllegalStateException if it is called a second time.
 */
package com.milatec.baihuisc.ui.mine.businessenter.majorbusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class MajorBusinessAty$GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MajorBusinessAty.GridAdapter.ViewHolder target;

  @UiThread
  public MajorBusinessAty$GridAdapter$ViewHolder_ViewBinding(MajorBusinessAty.GridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCaseTv = Utils.findRequiredViewAsType(source, R.id.case_tv, "field 'mCaseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorBusinessAty.GridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaseTv = null;
  }
}
