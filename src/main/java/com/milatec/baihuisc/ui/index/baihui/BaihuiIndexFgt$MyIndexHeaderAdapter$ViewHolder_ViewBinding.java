/*
 * Binds the eleven views of a header section row into MyIndexHeaderAdapter's ViewHolder when that
 * holder calls ButterKnife.bind. They are one single image, the one-three group with its four
 * images and the two-two group with its four images. Each view is looked up by resource id and
 * checked against its type. unbind later sets every field back to null, so the holder no longer
 * keeps the row's views.
 */
package com.milatec.baihuisc.ui.index.baihui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class BaihuiIndexFgt$MyIndexHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaihuiIndexFgt.MyIndexHeaderAdapter.ViewHolder target;

  @UiThread
  public BaihuiIndexFgt$MyIndexHeaderAdapter$ViewHolder_ViewBinding(BaihuiIndexFgt.MyIndexHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row
    // layout or the view has another type, so after the constructor returns the adapter can use
    // all eleven fields without null checks.
    target.imgvOneThree4 = Utils.findRequiredViewAsType(source, R.id.list_bh_one_three4, "field 'imgvOneThree4'", ImageView.class);
    target.imgvOneThree3 = Utils.findRequiredViewAsType(source, R.id.list_bh_one_three3, "field 'imgvOneThree3'", ImageView.class);
    target.imgvOneThree2 = Utils.findRequiredViewAsType(source, R.id.list_bh_one_three2, "field 'imgvOneThree2'", ImageView.class);
    target.imgvOneThree1 = Utils.findRequiredViewAsType(source, R.id.list_bh_one_three1, "field 'imgvOneThree1'", ImageView.class);
    target.imgvOne = Utils.findRequiredViewAsType(source, R.id.list_bh_one, "field 'imgvOne'", ImageView.class);
    target.linlayOneThree = Utils.findRequiredViewAsType(source, R.id.list_bh_one_three, "field 'linlayOneThree'", LinearLayout.class);
    target.linlayTwoTwo = Utils.findRequiredViewAsType(source, R.id.list_bh_two_two, "field 'linlayTwoTwo'", LinearLayout.class);
    target.imgvTwoTwo1 = Utils.findRequiredViewAsType(source, R.id.list_bh_two_two1, "field 'imgvTwoTwo1'", ImageView.class);
    target.imgvTwoTwo2 = Utils.findRequiredViewAsType(source, R.id.list_bh_two_two2, "field 'imgvTwoTwo2'", ImageView.class);
    target.imgvTwoTwo3 = Utils.findRequiredViewAsType(source, R.id.list_bh_two_two3, "field 'imgvTwoTwo3'", ImageView.class);
    target.imgvTwoTwo4 = Utils.findRequiredViewAsType(source, R.id.list_bh_two_two4, "field 'imgvTwoTwo4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaihuiIndexFgt.MyIndexHeaderAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot: the target is cleared before the fields are, so a repeated call hits
    // this check and throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvOneThree4 = null;
    target.imgvOneThree3 = null;
    target.imgvOneThree2 = null;
    target.imgvOneThree1 = null;
    target.imgvOne = null;
    target.linlayOneThree = null;
    target.linlayTwoTwo = null;
    target.imgvTwoTwo1 = null;
    target.imgvTwoTwo2 = null;
    target.imgvTwoTwo3 = null;
    target.imgvTwoTwo4 = null;
  }
}
