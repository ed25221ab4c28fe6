/*
 * Binds the cover image of one goods cell in a hot-category grid to
 * MyRecommendItemAdapter.ViewHolder and clears it on unbind.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class IntegralIndexFgt$MyRecommendItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralIndexFgt.MyRecommendItemAdapter.ViewHolder target;

  @UiThread
  public IntegralIndexFgt$MyRecommendItemAdapter$ViewHolder_ViewBinding(IntegralIndexFgt.MyRecommendItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the cell lacks this id or the view is not an ImageView.
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_in_list_hot_cover, "field 'imgvCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralIndexFgt.MyRecommendItemAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCover = null;
  }
}
