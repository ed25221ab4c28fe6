/*
 * Binds the eight view fields of the goods row holder to the views found by id in the row layout,
 * and clears them again on unbind. Each lookup is required and typed, so a missing id or a wrong
 * view type fails during binding, with the quoted field name in the error. unbind may run only
 * once: the holder reference is dropped first, and a second call throws IllegalStateException.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class AddGoodsItemListAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddGoodsItemListAty.SwipeAdapter.ViewHolder target;

  @UiThread
  public AddGoodsItemListAty$SwipeAdapter$ViewHolder_ViewBinding(
      AddGoodsItemListAty.SwipeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.selImg = Utils.findRequiredViewAsType(source, R.id.sel_img, "field 'selImg'", ImageView.class);
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifenTv'", TextView.class);
    target.oldJifenTv = Utils.findRequiredViewAsType(source, R.id.old_jifen_tv, "field 'oldJifenTv'", TextView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.zheImg = Utils.findRequiredViewAsType(source, R.id.zhe_img, "field 'zheImg'", ImageView.class);
    target.zheImg2 = Utils.findRequiredViewAsType(source, R.id.zhe_img2, "field 'zheImg2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsItemListAty.SwipeAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop keeping the row views alive after unbinding.
    target.selImg = null;
    target.bigImg = null;
    target.nameTv = null;
    target.jifenTv = null;
    target.oldJifenTv = null;
    target.deleteImg = null;
    target.zheImg = null;
    target.zheImg2 = null;
  }
}
