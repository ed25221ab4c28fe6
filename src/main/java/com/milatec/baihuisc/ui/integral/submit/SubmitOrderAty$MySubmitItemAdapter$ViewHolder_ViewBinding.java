/*
 * Fills SubmitOrderAty.MySubmitItemAdapter.ViewHolder with the cover image and text views of one
 * goods row, and releases them again. The constructor resolves all five views from the inflated
 * row by id and type. unbind drops its own reference first and then nulls each field, so a second
 * call throws.
 */
package com.milatec.baihuisc.ui.integral.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class SubmitOrderAty$MySubmitItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitOrderAty.MySubmitItemAdapter.ViewHolder target;

  @UiThread
  public SubmitOrderAty$MySubmitItemAdapter$ViewHolder_ViewBinding(SubmitOrderAty.MySubmitItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops construction with an exception that names
    // the quoted field.
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_in_submit_goods_cover, "field 'imgvCover'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.list_in_submit_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.list_in_submit_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.list_in_submit_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.list_in_submit_goods_num, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderAty.MySubmitItemAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of nulling fields on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCover = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSpec = null;
    target.tvGoodsNum = null;
  }
}
