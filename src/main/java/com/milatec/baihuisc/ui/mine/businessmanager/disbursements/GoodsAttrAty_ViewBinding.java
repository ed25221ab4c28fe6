/*
 * Fills GoodsAttrAty's image, text, spec-list and button fields from a root view; each required
 * lookup throws if its view is missing or of another type. Only the button gets a click listener,
 * a debounced one that calls the no-argument onViewClicked. unbind nulls all seven fields, clears
 * that listener, and throws IllegalStateException on a second call.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.disbursements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;
import com.milatec.baihuisc.R;

/**
 * Binds GoodsAttrAty's views and click handlers.
 */
public class GoodsAttrAty_ViewBinding implements Unbinder {
  private GoodsAttrAty target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View view2131690207;

  @UiThread
  public GoodsAttrAty_ViewBinding(GoodsAttrAty target) {
    // The root is the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAttrAty_ViewBinding(final GoodsAttrAty target, View source) {
    this.target = target;

    View view;
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.standandTv = Utils.findRequiredViewAsType(source, R.id.standand_tv, "field 'standandTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    // The spec list is a LinearListView, bound and type-checked like the other views.
    target.goodsDetailSpecList = Utils.findRequiredViewAsType(source, R.id.goods_detail_spec_list, "field 'goodsDetailSpecList'", LinearListView.class);
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131690207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttrAty target = this.target;
    // A second unbind throws rather than acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;
    target.nameTv = null;
    target.standandTv = null;
    target.priceTv = null;
    target.numTv = null;
    target.goodsDetailSpecList = null;
    target.fbtn = null;

    view2131690207.setOnClickListener(null);
    view2131690207 = null;
  }
}
