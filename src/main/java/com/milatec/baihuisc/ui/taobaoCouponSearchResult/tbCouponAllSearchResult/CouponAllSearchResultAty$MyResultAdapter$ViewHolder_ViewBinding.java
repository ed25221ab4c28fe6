/*
 * Binds the eight view fields of one search result row holder to the child views of its row, and
 * clears them again. The constructor looks up each id in the row view and casts it to the field's
 * type. unbind nulls every field and lets go of the holder, and can run only once per binding.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult.tbCouponAllSearchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class CouponAllSearchResultAty$MyResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAllSearchResultAty.MyResultAdapter.ViewHolder target;

  /**
   * Each lookup is required: if a row layout is missing one of these ids, or holds it as another
   * view type, it fails here with the quoted field name in the message.
   */
  @UiThread
  public CouponAllSearchResultAty$MyResultAdapter$ViewHolder_ViewBinding(CouponAllSearchResultAty.MyResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_tb_c_all_content, "field 'linlayContent'", LinearLayout.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.listtb_c_all_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_tb_c_all_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_tb_c_all_title, "field 'tvTitle'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_tb_c_all_sales, "field 'tvSales'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_tb_c_all_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_tb_c_all_price, "field 'tvPrice'", TextView.class);
    target.tvReducePrice = Utils.findRequiredViewAsType(source, R.id.list_tb_c_all_reduce_price, "field 'tvReducePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAllSearchResultAty.MyResultAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linlayContent = null;
    target.imgvCover = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvSales = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tvReducePrice = null;
  }
}
