/*
 * Connects the eleven views of a section row, a single image and two groups of four images each
 * with its container, to MyIndexAdapter.ViewHolder, and unbind clears them.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class IntegralIndexFgt$MyIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor, cleared by unbind.
   */
  private IntegralIndexFgt.MyIndexAdapter.ViewHolder target;

  @UiThread
  public IntegralIndexFgt$MyIndexAdapter$ViewHolder_ViewBinding(IntegralIndexFgt.MyIndexAdapter.ViewHolder target,
      View source) {
    // Runs once per holder made in onCreateViewHolder, with that holder's row view as source.
    this.target = target;

    // Each call throws IllegalStateException if the id is absent from the row or the view has
    // another type, naming the quoted field.
    target.imgvOne = Utils.findRequiredViewAsType(source, R.id.in_index_one, "field 'imgvOne'", ImageView.class);
    // The containers are bound as well because onBindViewHolder shows or hides each whole group
    // through them.
    target.linlayOneThree = Utils.findRequiredViewAsType(source, R.id.in_index_one_three, "field 'linlayOneThree'", LinearLayout.class);
    target.imgvOneThree1 = Utils.findRequiredViewAsType(source, R.id.in_index_one_three1, "field 'imgvOneThree1'", ImageView.class);
    target.imgvOneThree2 = Utils.findRequiredViewAsType(source, R.id.in_index_one_three2, "field 'imgvOneThree2'", ImageView.class);
    target.imgvOneThree3 = Utils.findRequiredViewAsType(source, R.id.in_index_one_three3, "field 'imgvOneThree3'", ImageView.class);
    target.imgvOneThree4 = Utils.findRequiredViewAsType(source, R.id.in_index_one_three4, "field 'imgvOneThree4'", ImageView.class);
    target.linlayTwoTwo = Utils.findRequiredViewAsType(source, R.id.in_index_two_two, "field 'linlayTwoTwo'", LinearLayout.class);
    target.imgvTwoTwo1 = Utils.findRequiredViewAsType(source, R.id.in_index_two_two1, "field 'imgvTwoTwo1'", ImageView.class);
    target.imgvTwoTwo2 = Utils.findRequiredViewAsType(source, R.id.in_index_two_two2, "field 'imgvTwoTwo2'", ImageView.class);
    target.imgvTwoTwo3 = Utils.findRequiredViewAsType(source, R.id.in_index_two_two3, "field 'imgvTwoTwo3'", ImageView.class);
    target.imgvTwoTwo4 = Utils.findRequiredViewAsType(source, R.id.in_index_two_two4, "field 'imgvTwoTwo4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralIndexFgt.MyIndexAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no view references.
    target.imgvOne = null;
    target.linlayOneThree = null;
    target.imgvOneThree1 = null;
    target.imgvOneThree2 = null;
    target.imgvOneThree3 = null;
    target.imgvOneThree4 = null;
    target.linlayTwoTwo = null;
    target.imgvTwoTwo1 = null;
    target.imgvTwoTwo2 = null;
    target.imgvTwoTwo3 = null;
    target.imgvTwoTwo4 = null;
  }
}
