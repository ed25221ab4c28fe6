/*
 * Fills the view fields of an InLinearListAdapter2.ViewHolder from one inflated row and clears
 * them again on unbind. The holder's constructor calls ButterKnife.bind, which locates this class
 * by the holder's binary name with the _ViewBinding suffix and runs the constructor below. The
 * constructor resolves each id in the row and assigns it to the holder; unbind nulls those same
 * fields and may be called only once. Each id must be present in the row layout with a matching
 * view class, or construction of the holder fails.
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
 * Acts as the Unbinder handed back by ButterKnife.bind, which can later reverse the field
 * assignments made here.
 */
public class IntegralshopAty$InLinearListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder currently bound; null after unbind, which is how a repeated unbind is detected.
   */
  private IntegralshopAty.InLinearListAdapter2.ViewHolder target;

  /**
   * Must run on the UI thread since it reads the row's view tree; source is the row view passed to
   * ButterKnife.bind.
   */
  @UiThread
  public IntegralshopAty$InLinearListAdapter2$ViewHolder_ViewBinding(IntegralshopAty.InLinearListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // space_view is declared as View, so no cast is needed; a missing id throws with the quoted
    // field name in the message.
    target.space_view = Utils.findRequiredView(source, R.id.space_view, "field 'space_view'");
    // Each typed lookup casts to the given class, so a widget of the wrong class is reported here,
    // not later when getView writes to it.
    target.goods_num_tv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goods_num_tv'", TextView.class);
    target.goods_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goods_price_tv'", TextView.class);
    target.goods_standant_tv = Utils.findRequiredViewAsType(source, R.id.goods_standant_tv, "field 'goods_standant_tv'", TextView.class);
    target.goods_name_tv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goods_name_tv'", TextView.class);
    target.big_img = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'big_img'", ImageView.class);
    target.ll_imgLL = Utils.findRequiredViewAsType(source, R.id.ll_imgLL, "field 'll_imgLL'", LinearLayout.class);
    target.zongji_ll = Utils.findRequiredViewAsType(source, R.id.zongji_ll, "field 'zongji_ll'", LinearLayout.class);
    target.tv_sn_name = Utils.findRequiredViewAsType(source, R.id.tv_sn_name, "field 'tv_sn_name'", TextView.class);
    // The holder field snTv is bound from the id sn_tv; the quoted string uses the field name so
    // an error points at the holder.
    target.snTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'snTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The layout's llv must be a LinearListView from the common view library for this cast to
    // succeed.
    target.llv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'llv'", LinearListView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.payFbtn = Utils.findRequiredViewAsType(source, R.id.pay_fbtn, "field 'payFbtn'", FButton.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
    target.listListLl = Utils.findRequiredViewAsType(source, R.id.list_list_ll, "field 'listListLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralshopAty.InLinearListAdapter2.ViewHolder target = this.target;
    // Calling unbind again finds target already null and throws, limiting each binding to one
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the guard above holds for every later call.
    this.target = null;

    // Each field is set back to null so the holder no longer refers to the row's views.
    target.space_view = null;
    target.goods_num_tv = null;
    target.goods_price_tv = null;
    target.goods_standant_tv = null;
    target.goods_name_tv = null;
    target.big_img = null;
    target.ll_imgLL = null;
    target.zongji_ll = null;
    target.tv_sn_name = null;
    target.snTv = null;
    target.statusTv = null;
    target.ll = null;
    target.llv = null;
    target.priceTv = null;
    target.cancelBtn = null;
    target.payFbtn = null;
    target.tipTv = null;
    target.tipLl = null;
    target.listListLl = null;
  }
}
