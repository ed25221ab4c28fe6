/*
 * Connects the views of one refund-order row to the fields of SwipeAdapter.ViewHolder, and later
 * releases them. The constructor finds each required view by id in the row passed as source.
 * unbind is allowed once and nulls the same fields. The holder's countDownUtils field is neither
 * set nor cleared here, since it is not a bound view.
 */
package com.milatec.baihuisc.ui.mine.tuikuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;
import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class TuikuanAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TuikuanAty.SwipeAdapter.ViewHolder target;

  @UiThread
  public TuikuanAty$SwipeAdapter$ViewHolder_ViewBinding(TuikuanAty.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_sn_name = Utils.findRequiredViewAsType(source, R.id.tv_sn_name, "field 'tv_sn_name'", TextView.class);
    // space_view and view are kept as plain View, so only the presence of their ids is checked,
    // not their type.
    target.space_view = Utils.findRequiredView(source, R.id.space_view, "field 'space_view'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.mSnTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'mSnTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mLlv = Utils.findRequiredViewAsType(source, R.id.llv, "field 'mLlv'", LinearListView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    target.mPayFbtn = Utils.findRequiredViewAsType(source, R.id.pay_fbtn, "field 'mPayFbtn'", FButton.class);
    target.list_list_ll = Utils.findRequiredViewAsType(source, R.id.list_list_ll, "field 'list_list_ll'", LinearLayout.class);
    target.zongji_ll = Utils.findRequiredViewAsType(source, R.id.zongji_ll, "field 'zongji_ll'", LinearLayout.class);
    target.new_down_time_tv = Utils.findRequiredViewAsType(source, R.id.new_down_time_tv, "field 'new_down_time_tv'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TuikuanAty.SwipeAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws, because the reference is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same thirteen fields the constructor filled. The holder's timer is left to the
    // adapter, which stops it on the next bind or in setData.
    target.tv_sn_name = null;
    target.space_view = null;
    target.ll = null;
    target.mSnTv = null;
    target.mStatusTv = null;
    target.mLlv = null;
    target.mPriceTv = null;
    target.mCancelBtn = null;
    target.mPayFbtn = null;
    target.list_list_ll = null;
    target.zongji_ll = null;
    target.new_down_time_tv = null;
    target.view = null;
  }
}
