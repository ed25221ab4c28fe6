/*
 * Binds the single title view of a third-level category row to a MyLastItemAdapter.ViewHolder and
 * nulls it again on unbind. A second unbind throws, because the holder reference is cleared on the
 * first call.
 */
package com.milatec.baihuisc.ui.screenClassify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class ScreenClassifyAty$MyLastItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenClassifyAty.MyLastItemAdapter.ViewHolder target;

  @UiThread
  public ScreenClassifyAty$MyLastItemAdapter$ViewHolder_ViewBinding(
      ScreenClassifyAty.MyLastItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_screen_c_item_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenClassifyAty.MyLastItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
