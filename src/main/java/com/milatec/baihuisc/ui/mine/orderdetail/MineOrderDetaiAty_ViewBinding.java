/*
 * Links MineOrderDetaiAty's widget fields to views in its layout and wires two of them to the
 * screen's click handler, following ButterKnife's Unbinder contract. The constructor looks up each
 * id under a root view and assigns the result straight into the target's package-visible fields,
 * so it must run after the layout exists. unbind() reverses this. It clears every assigned field
 * and both click listeners and drops the target, so a second call throws.
 */
package com.milatec.baihuisc.ui.mine.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class MineOrderDetaiAty_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value afterwards marks the binding as cleared.
   */
  private MineOrderDetaiAty target;

  /**
   * Raw view references kept only so unbind() can detach their click listeners.
   */
  private View logisticsInformationLlView;

  private View complainBtnView;

  @UiThread
  public MineOrderDetaiAty_ViewBinding(MineOrderDetaiAty target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDetaiAty_ViewBinding(final MineOrderDetaiAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has a different
    // class; the quoted text names the field in that error.
    target.btn_ll = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btn_ll'", LinearLayout.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
    target.addressTelTv = Utils.findRequiredViewAsType(source, R.id.address_tel_tv, "field 'addressTelTv'", TextView.class);
    target.addressAddressTv = Utils.findRequiredViewAsType(source, R.id.address_address_tv, "field 'addressAddressTv'", TextView.class);
    target.goodsListTv = Utils.findRequiredViewAsType(source, R.id.goods_list_tv, "field 'goodsListTv'", TextView.class);
    target.logisticsSnTv = Utils.findRequiredViewAsType(source, R.id.logistics_sn_tv, "field 'logisticsSnTv'", TextView.class);
    // Clickable views are found as a plain View first and cast separately, because the raw
    // reference is needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.logistics_information_ll, "field 'logisticsInformationLl' and method 'onClick'");
    target.logisticsInformationLl = Utils.castView(view, R.id.logistics_information_ll, "field 'logisticsInformationLl'", LinearLayout.class);
    logisticsInformationLlView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after an
    // accepted click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share target.onClick, which has to tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.llv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'llv'", LinearListView.class);
    target.orderSnTv = Utils.findRequiredViewAsType(source, R.id.order_sn_tv, "field 'orderSnTv'", TextView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.payWayTv = Utils.findRequiredViewAsType(source, R.id.pay_way_tv, "field 'payWayTv'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.bzTv = Utils.findRequiredViewAsType(source, R.id.bz_tv, "field 'bzTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.flTv = Utils.findRequiredViewAsType(source, R.id.fl_tv, "field 'flTv'", TextView.class);
    target.tv_under_3 = Utils.findRequiredViewAsType(source, R.id.tv_under_3, "field 'tv_under_3'", TextView.class);
    target.tv_under_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_under_name_1, "field 'tv_under_name_1'", TextView.class);
    target.tv_under_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_under_name_2, "field 'tv_under_name_2'", TextView.class);
    target.tv_under_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_under_name_3, "field 'tv_under_name_3'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complain_btn, "field 'complainBtn' and method 'onClick'");
    target.complainBtn = Utils.castView(view, R.id.complain_btn, "field 'complainBtn'", Button.class);
    complainBtnView = view;
    // This is the same debounced forwarding as the logistics row; these two views are the only
    // ones given listeners here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cancelOrderTv is bound as a Button and payTv as an FButton despite the Tv suffix, so the
    // layout must declare those widget types.
    target.cancelOrderTv = Utils.findRequiredViewAsType(source, R.id.cancel_order_tv, "field 'cancelOrderTv'", Button.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", FButton.class);
    target.wulie_shopname_ll = Utils.findRequiredViewAsType(source, R.id.wulie_shopname_ll, "field 'wulie_shopname_ll'", LinearLayout.class);
    target.bottom_ll3 = Utils.findRequiredViewAsType(source, R.id.bottom_ll3, "field 'bottom_ll3'", LinearLayout.class);
    // There is no type check here, so the field accepts any View class.
    target.shangpinqingdan_view = Utils.findRequiredView(source, R.id.shangpinqingdan_view, "field 'shangpinqingdan_view'");
    target.mShiyongjinTv = Utils.findRequiredViewAsType(source, R.id.shiyongjin_tv, "field 'mShiyongjinTv'", TextView.class);
    target.mShiyongjinLl = Utils.findRequiredViewAsType(source, R.id.shiyongjin_ll, "field 'mShiyongjinLl'", LinearLayout.class);
    target.fh_time = Utils.findRequiredViewAsType(source, R.id.fh_time, "field 'fh_time'", TextView.class);
    target.zqyh_ll = Utils.findRequiredViewAsType(source, R.id.zqyh_ll, "field 'zqyh_ll'", LinearLayout.class);
    target.zqyh_tv = Utils.findRequiredViewAsType(source, R.id.zqyh_tv, "field 'zqyh_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderDetaiAty target = this.target;
    // Guards against a double unbind: the first call clears the target, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding the views after unbinding; dereferencing
    // any of them later throws a NullPointerException.
    target.btn_ll = null;
    target.addressNameTv = null;
    target.addressTelTv = null;
    target.addressAddressTv = null;
    target.goodsListTv = null;
    target.logisticsSnTv = null;
    target.logisticsInformationLl = null;
    target.shopNameTv = null;
    target.llv = null;
    target.orderSnTv = null;
    target.orderStateTv = null;
    target.payWayTv = null;
    target.ll3 = null;
    target.bzTv = null;
    target.totalTv = null;
    target.flTv = null;
    target.tv_under_3 = null;
    target.tv_under_name_1 = null;
    target.tv_under_name_2 = null;
    target.tv_under_name_3 = null;
    target.payMoneyTv = null;
    target.orderTime = null;
    target.complainBtn = null;
    target.cancelOrderTv = null;
    target.payTv = null;
    target.wulie_shopname_ll = null;
    target.bottom_ll3 = null;
    target.shangpinqingdan_view = null;
    target.mShiyongjinTv = null;
    target.mShiyongjinLl = null;
    target.fh_time = null;
    target.zqyh_ll = null;
    target.zqyh_tv = null;

    // Detaches the listeners before dropping the references, because the listeners capture target
    // and would otherwise keep it reachable from the views.
    logisticsInformationLlView.setOnClickListener(null);
    logisticsInformationLlView = null;
    complainBtnView.setOnClickListener(null);
    complainBtnView = null;
  }
}
