/*
 * Binds the two views of a MyInCartAdapter shop row, the goods LinearListView and the shop name
 * text, into its holder, and unbind clears them again. Unbinding twice throws
 * IllegalStateException because the target is already null by then.
 */
package com.milatec.baihuisc.ui.cart.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class CartFgt$MyInCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartFgt.MyInCartAdapter.ViewHolder target;

  @UiThread
  public CartFgt$MyInCartAdapter$ViewHolder_ViewBinding(CartFgt.MyInCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // LinearListView is looked up and cast like any platform view, so a wrong id or class fails
    // here rather than at first use.
    target.linlayList = Utils.findRequiredViewAsType(source, R.id.list_in_cart_list, "field 'linlayList'", LinearListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_in_cart_busi_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFgt.MyInCartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes this method single-use.
    this.target = null;

    target.linlayList = null;
    target.tvName = null;
  }
}
