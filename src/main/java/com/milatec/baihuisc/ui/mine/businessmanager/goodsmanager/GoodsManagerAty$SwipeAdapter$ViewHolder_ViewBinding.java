/*
 * Connects a row holder of the goods list to its inflated row layout. The constructor, reached
 * through ButterKnife.bind in the holder's constructor, looks up eleven views by resource id and
 * stores each in the holder's matching field, and unbind releases them. The target reference is
 * the only state and records whether the bindings are still live.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class GoodsManagerAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a later unbind call can detect the cleared
   * state.
   */
  private GoodsManagerAty.SwipeAdapter.ViewHolder target;

  @UiThread
  public GoodsManagerAty$SwipeAdapter$ViewHolder_ViewBinding(GoodsManagerAty.SwipeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the id or the view has a different
    // class, so a layout mismatch fails when the holder is created rather than at first use.
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifenTv'", TextView.class);
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'classifyTv'", TextView.class);
    target.saveAndSort = Utils.findRequiredViewAsType(source, R.id.save_and_sort, "field 'saveAndSort'", TextView.class);
    target.listitemAddressDefault = Utils.findRequiredViewAsType(source, R.id.listitem_address_default, "field 'listitemAddressDefault'", TextView.class);
    target.listitemAddressEdit = Utils.findRequiredViewAsType(source, R.id.listitem_address_edit, "field 'listitemAddressEdit'", TextView.class);
    target.listitemModify = Utils.findRequiredViewAsType(source, R.id.listitem_modify, "field 'listitemModify'", TextView.class);
    target.listitemDelete = Utils.findRequiredViewAsType(source, R.id.listitem_delete, "field 'listitemDelete'", TextView.class);
    target.sel_img = Utils.findRequiredViewAsType(source, R.id.sel_img, "field 'sel_img'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManagerAty.SwipeAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.bigImg = null;
    target.nameTv = null;
    target.jifenTv = null;
    target.classifyTv = null;
    target.saveAndSort = null;
    target.listitemAddressDefault = null;
    target.listitemAddressEdit = null;
    target.listitemModify = null;
    target.listitemDelete = null;
    target.sel_img = null;
    target.ll = null;
  }
}
