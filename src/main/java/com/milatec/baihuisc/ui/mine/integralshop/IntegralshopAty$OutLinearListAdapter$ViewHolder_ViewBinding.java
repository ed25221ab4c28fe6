/*
 * Binds the view fields of an OutLinearListAdapter.ViewHolder to one inflated row and releases
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus the _ViewBinding suffix and invokes the constructor. The constructor resolves
 * every listed id in the row and assigns it to the holder; unbind nulls the same fields and may
 * run once. All ids must exist in the row layout with compatible view classes, or building the
 * holder fails.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

/**
 * Returned from ButterKnife.bind as an Unbinder, giving its holder of that value a way to reverse
 * the assignments.
 */
public class IntegralshopAty$OutLinearListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null to mark the binding as released.
   */
  private IntegralshopAty.OutLinearListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread because it searches the row's view hierarchy; source is the row passed
   * to ButterKnife.bind.
   */
  @UiThread
  public IntegralshopAty$OutLinearListAdapter$ViewHolder_ViewBinding(IntegralshopAty.OutLinearListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // space_view is a plain View, so the untyped lookup suffices; a missing id throws with the
    // quoted field name.
    target.space_view = Utils.findRequiredView(source, R.id.space_view, "field 'space_view'");
    // Camel-case fields are filled from underscore ids, for example tvSnName from tv_sn_name; the
    // quoted text names the field.
    target.tvSnName = Utils.findRequiredViewAsType(source, R.id.tv_sn_name, "field 'tvSnName'", TextView.class);
    // Typed lookups cast to the given class, so an id holding another widget class fails here
    // instead of in getView.
    target.snTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'snTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsStandantTv = Utils.findRequiredViewAsType(source, R.id.goods_standant_tv, "field 'goodsStandantTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    target.llImgLL = Utils.findRequiredViewAsType(source, R.id.ll_imgLL, "field 'llImgLL'", LinearLayout.class);
    // llv must be the common library's LinearListView in the layout, since getView sets a nested
    // adapter on it.
    target.llv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'llv'", LinearListView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.payFbtn = Utils.findRequiredViewAsType(source, R.id.pay_fbtn, "field 'payFbtn'", FButton.class);
    target.zongjiLl = Utils.findRequiredViewAsType(source, R.id.zongji_ll, "field 'zongjiLl'", LinearLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
    target.listListLl = Utils.findRequiredViewAsType(source, R.id.list_list_ll, "field 'listListLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralshopAty.OutLinearListAdapter.ViewHolder target = this.target;
    // A repeated call sees target already null and throws, so the binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, keeping the guard above valid for any later
    // call.
    this.target = null;

    // Every bound field is nulled, so the holder drops its references to the row's views.
    target.space_view = null;
    target.tvSnName = null;
    target.snTv = null;
    target.statusTv = null;
    target.ll = null;
    target.bigImg = null;
    target.goodsNameTv = null;
    target.goodsStandantTv = null;
    target.goodsPriceTv = null;
    target.goodsNumTv = null;
    target.llImgLL = null;
    target.llv = null;
    target.priceTv = null;
    target.cancelBtn = null;
    target.payFbtn = null;
    target.zongjiLl = null;
    target.tipTv = null;
    target.tipLl = null;
    target.listListLl = null;
  }
}
