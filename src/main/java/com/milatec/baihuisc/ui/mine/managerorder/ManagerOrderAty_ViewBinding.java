/*
 * Binds the views of ManagerOrderAty's layout onto its fields and clears them again. Each
 * constructor looks up every id under a root view, checks its type, and stores it straight into
 * the target's field, so those fields cannot be private. unbind must be called once, after
 * binding: it drops the target first and then nulls every field, so the target stops referencing
 * the views.
 */
package com.milatec.baihuisc.ui.mine.managerorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class ManagerOrderAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the bindings as cleared.
   */
  private ManagerOrderAty target;

  @UiThread
  public ManagerOrderAty_ViewBinding(ManagerOrderAty target) {
    // Uses the window's decor view as the root, so the target's content view must be set before
    // this runs, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerOrderAty_ViewBinding(ManagerOrderAty target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view has another type, so the layout must contain all of these ids with
    // matching widget classes.
    target.tuikuanyuanyinEdt = Utils.findRequiredViewAsType(source, R.id.tuikuanyuanyin_edt, "field 'tuikuanyuanyinEdt'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.busiOrderOnpayAddressName = Utils.findRequiredViewAsType(source, R.id.busi_order_onpay_address_name, "field 'busiOrderOnpayAddressName'", TextView.class);
    target.busiOrderOnpayAddressPhone = Utils.findRequiredViewAsType(source, R.id.busi_order_onpay_address_phone, "field 'busiOrderOnpayAddressPhone'", TextView.class);
    target.busiOrderOnpayAddressRess = Utils.findRequiredViewAsType(source, R.id.busi_order_onpay_address_ress, "field 'busiOrderOnpayAddressRess'", TextView.class);
    target.addressFbtn = Utils.findRequiredViewAsType(source, R.id.address_fbtn, "field 'addressFbtn'", FButton.class);
    target.bhSubmitAddressContent = Utils.findRequiredViewAsType(source, R.id.bh_submit_address_content, "field 'bhSubmitAddressContent'", LinearLayout.class);
    target.busiOrderOnpayAddressClick = Utils.findRequiredViewAsType(source, R.id.busi_order_onpay_address_click, "field 'busiOrderOnpayAddressClick'", LinearLayout.class);
    // LinearListView and FButton come from cn.zero.android.common.view, so the layout must declare
    // those exact classes, not a plain LinearLayout or Button.
    target.busiOrderOnpayGoodsList = Utils.findRequiredViewAsType(source, R.id.busi_order_onpay_goods_list, "field 'busiOrderOnpayGoodsList'", LinearListView.class);
    // Four rows of the same shape follow: tvN and tvtvN text views plus an llTvN container, for N
    // from 1 to 4.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvtv1 = Utils.findRequiredViewAsType(source, R.id.tvtv1, "field 'tvtv1'", TextView.class);
    target.llTv1 = Utils.findRequiredViewAsType(source, R.id.ll_tv1, "field 'llTv1'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvtv2 = Utils.findRequiredViewAsType(source, R.id.tvtv2, "field 'tvtv2'", TextView.class);
    target.llTv2 = Utils.findRequiredViewAsType(source, R.id.ll_tv2, "field 'llTv2'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvtv3 = Utils.findRequiredViewAsType(source, R.id.tvtv3, "field 'tvtv3'", TextView.class);
    target.llTv3 = Utils.findRequiredViewAsType(source, R.id.ll_tv3, "field 'llTv3'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvtv4 = Utils.findRequiredViewAsType(source, R.id.tvtv4, "field 'tvtv4'", TextView.class);
    target.llTv4 = Utils.findRequiredViewAsType(source, R.id.ll_tv4, "field 'llTv4'", LinearLayout.class);
    target.orderEdt = Utils.findRequiredViewAsType(source, R.id.order_edt, "field 'orderEdt'", EditText.class);
    target.shangpinTotalTv = Utils.findRequiredViewAsType(source, R.id.shangpin_total_tv, "field 'shangpinTotalTv'", TextView.class);
    target.yunfeiTv = Utils.findRequiredViewAsType(source, R.id.yunfei_tv, "field 'yunfeiTv'", TextView.class);
    target.youhuiTv = Utils.findRequiredViewAsType(source, R.id.youhui_tv, "field 'youhuiTv'", TextView.class);
    target.shifukuanTv = Utils.findRequiredViewAsType(source, R.id.shifukuan_tv, "field 'shifukuanTv'", TextView.class);
    target.shifukuanFbtn = Utils.findRequiredViewAsType(source, R.id.shifukuan_fbtn, "field 'shifukuanFbtn'", FButton.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.ll_fbtn = Utils.findRequiredViewAsType(source, R.id.ll_fbtn, "field 'll_fbtn'", LinearLayout.class);
    // complain_btn and cancel_order_tv are plain Button while pay_tv is an FButton; changing a
    // widget class in the layout needs the matching class here.
    target.complain_btn = Utils.findRequiredViewAsType(source, R.id.complain_btn, "field 'complain_btn'", Button.class);
    target.cancel_order_tv = Utils.findRequiredViewAsType(source, R.id.cancel_order_tv, "field 'cancel_order_tv'", Button.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", FButton.class);
    target.zkyh_tv = Utils.findRequiredViewAsType(source, R.id.zkyh_tv, "field 'zkyh_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerOrderAty target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder no longer references the target.
    this.target = null;

    // Nulls the same fields set in the constructor, in the same order; a field added there needs a
    // matching line here.
    target.tuikuanyuanyinEdt = null;
    target.llTop = null;
    target.busiOrderOnpayAddressName = null;
    target.busiOrderOnpayAddressPhone = null;
    target.busiOrderOnpayAddressRess = null;
    target.addressFbtn = null;
    target.bhSubmitAddressContent = null;
    target.busiOrderOnpayAddressClick = null;
    target.busiOrderOnpayGoodsList = null;
    target.tv1 = null;
    target.tvtv1 = null;
    target.llTv1 = null;
    target.tv2 = null;
    target.tvtv2 = null;
    target.llTv2 = null;
    target.tv3 = null;
    target.tvtv3 = null;
    target.llTv3 = null;
    target.tv4 = null;
    target.tvtv4 = null;
    target.llTv4 = null;
    target.orderEdt = null;
    target.shangpinTotalTv = null;
    target.yunfeiTv = null;
    target.youhuiTv = null;
    target.shifukuanTv = null;
    target.shifukuanFbtn = null;
    target.timeTv = null;
    target.ll_fbtn = null;
    target.complain_btn = null;
    target.cancel_order_tv = null;
    target.pay_tv = null;
    // After this, the target holds no view references from this binding.
    target.zkyh_tv = null;
  }
}
