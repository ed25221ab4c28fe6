/*
 * Binds and unbinds the views of one address list row for MyAddressAty.SwipeAdapter.ViewHolder.
 * The constructor, reached through ButterKnife.bind in the holder's constructor, looks up each
 * field's view by id inside the row and stores it on the holder. unbind clears the same fields, so
 * the holder no longer references the row's views.
 */
package com.milatec.baihuisc.ui.mine.myaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class MyAddressAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAddressAty.SwipeAdapter.ViewHolder target;

  @UiThread
  public MyAddressAty$SwipeAdapter$ViewHolder_ViewBinding(MyAddressAty.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given type, and the quoted field name appears in that error.
    target.listitemAddressName = Utils.findRequiredViewAsType(source, R.id.listitem_address_name, "field 'listitemAddressName'", TextView.class);
    target.listitemAddressPhone = Utils.findRequiredViewAsType(source, R.id.listitem_address_phone, "field 'listitemAddressPhone'", TextView.class);
    target.listitemAddress = Utils.findRequiredViewAsType(source, R.id.listitem_address, "field 'listitemAddress'", TextView.class);
    target.listitemAddressDefault = Utils.findRequiredViewAsType(source, R.id.listitem_address_default, "field 'listitemAddressDefault'", TextView.class);
    target.listitemAddressEdit = Utils.findRequiredViewAsType(source, R.id.listitem_address_edit, "field 'listitemAddressEdit'", TextView.class);
    target.listitemAddressDelete = Utils.findRequiredViewAsType(source, R.id.listitem_address_delete, "field 'listitemAddressDelete'", TextView.class);
    // Fetched as a plain View because the holder field is typed View, so no type check is made for
    // this one.
    target.listitemAddressOccupy = Utils.findRequiredView(source, R.id.listitem_address_occupy, "field 'listitemAddressOccupy'");
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_address_content, "field 'linlayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressAty.SwipeAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are cleared, so any later unbind hits the
    // check above.
    this.target = null;

    target.listitemAddressName = null;
    target.listitemAddressPhone = null;
    target.listitemAddress = null;
    target.listitemAddressDefault = null;
    target.listitemAddressEdit = null;
    target.listitemAddressDelete = null;
    target.listitemAddressOccupy = null;
    target.linlayContent = null;
  }
}
