/*
 * Fills the view fields of a SwipeAdapter.ViewHolder from one order row and clears them on unbind.
 * ButterKnife.bind in the holder's constructor locates this class by the holder's binary name with
 * the _ViewBinding suffix. The constructor looks up each id in the row and assigns it to the
 * holder; unbind nulls those fields once. Missing ids or mismatched view classes make the holder's
 * construction fail.
 */
package com.milatec.baihuisc.ui.mine.integralshop;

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

/**
 * Returned by ButterKnife.bind as an Unbinder that can reverse the assignments below.
 */
public class IntegralshopAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, marking the binding as released.
   */
  private IntegralshopAty.SwipeAdapter.ViewHolder target;

  /**
   * Runs on the UI thread because it walks the row's view hierarchy passed in as source.
   */
  @UiThread
  public IntegralshopAty$SwipeAdapter$ViewHolder_ViewBinding(IntegralshopAty.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // space_view and view are plain View fields, so the untyped lookup is used; a missing id
    // throws quoting the field name.
    target.space_view = Utils.findRequiredView(source, R.id.space_view, "field 'space_view'");
    target.tv_sn_name = Utils.findRequiredViewAsType(source, R.id.tv_sn_name, "field 'tv_sn_name'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Typed lookups cast to the given class and fail here if the row holds another widget class
    // under that id.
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
    IntegralshopAty.SwipeAdapter.ViewHolder target = this.target;
    // A second call sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the annotated fields are cleared; the holder's countDownUtils field is not bound here
    // and is left as it is.
    target.space_view = null;
    target.tv_sn_name = null;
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
