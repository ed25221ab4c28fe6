/*
 * Connects the views of one nested goods row to the fields of InLinearListAdapter2.ViewHolder, and
 * later releases them. The constructor looks up each field's view by id inside the row passed as
 * source. unbind may run only once; it drops the holder and nulls those same fields. Both methods
 * must cover the same set of fields, so a field added to the holder needs a lookup here and a
 * matching null in unbind.
 */
package com.milatec.baihuisc.ui.mine.tuikuan;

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

public class TuikuanAty$InLinearListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind nulls it, which is how a second unbind
   * is detected.
   */
  private TuikuanAty.InLinearListAdapter2.ViewHolder target;

  @UiThread
  public TuikuanAty$InLinearListAdapter2$ViewHolder_ViewBinding(
      TuikuanAty.InLinearListAdapter2.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // absent from source, so the inflated layout must contain every id listed here. The AsType
    // variant below also fails when the view is not of the given class.
    target.space_view = Utils.findRequiredView(source, R.id.space_view, "field 'space_view'");
    target.goods_num_tv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goods_num_tv'", TextView.class);
    target.goods_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goods_price_tv'", TextView.class);
    target.goods_standant_tv = Utils.findRequiredViewAsType(source, R.id.goods_standant_tv, "field 'goods_standant_tv'", TextView.class);
    target.goods_name_tv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goods_name_tv'", TextView.class);
    target.big_img = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'big_img'", ImageView.class);
    target.ll_imgLL = Utils.findRequiredViewAsType(source, R.id.ll_imgLL, "field 'll_imgLL'", LinearLayout.class);
    // Some of these views are always hidden by getView for goods rows, such as zongji_ll and ll,
    // but they are still required lookups, so their ids must exist in the layout too.
    target.zongji_ll = Utils.findRequiredViewAsType(source, R.id.zongji_ll, "field 'zongji_ll'", LinearLayout.class);
    target.tv_sn_name = Utils.findRequiredViewAsType(source, R.id.tv_sn_name, "field 'tv_sn_name'", TextView.class);
    target.snTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'snTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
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
    TuikuanAty.InLinearListAdapter2.ViewHolder target = this.target;
    // The reference is cleared before the fields, so a repeated call throws here instead of
    // working on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
