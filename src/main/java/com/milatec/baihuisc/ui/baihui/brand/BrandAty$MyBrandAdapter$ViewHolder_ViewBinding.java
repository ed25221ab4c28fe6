/*
 * Binds the three views of a brand row to the adapter's ViewHolder when the holder is built, and
 * clears them again on unbind. The constructor looks up each view under the row's source view.
 */
package com.milatec.baihuisc.ui.baihui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class BrandAty$MyBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandAty.MyBrandAdapter.ViewHolder target;

  @UiThread
  public BrandAty$MyBrandAdapter$ViewHolder_ViewBinding(BrandAty.MyBrandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the view id and the expected class. If the id is missing from the row
    // layout, or the view has a different type, ButterKnife throws and names the field.
    target.linlayGridAll = Utils.findRequiredViewAsType(source, R.id.list_brand_all, "field 'linlayGridAll'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.list_brand, "field 'tvBrand'", TextView.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_brand_cover, "field 'imgvCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAty.MyBrandAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so calling unbind a second time throws here
    // rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linlayGridAll = null;
    target.tvBrand = null;
    target.imgvCover = null;
  }
}
