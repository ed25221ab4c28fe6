/*
 * Finds the five TextViews of one ClassifyManagerAty category row inside the row view it is given,
 * stores them in the matching ViewHolder fields, and sets them all back to null on unbind.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.classifymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class ClassifyManagerAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyManagerAty.SwipeAdapter.ViewHolder target;

  @UiThread
  public ClassifyManagerAty$SwipeAdapter$ViewHolder_ViewBinding(ClassifyManagerAty.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a TextView with that id inside source, and the quoted field name goes into
    // the error raised when the view is missing.
    target.classifyNameTv = Utils.findRequiredViewAsType(source, R.id.classify_name_tv, "field 'classifyNameTv'", TextView.class);
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTv'", TextView.class);
    target.listitemAddressDefault = Utils.findRequiredViewAsType(source, R.id.listitem_address_default, "field 'listitemAddressDefault'", TextView.class);
    target.listitemAddressEdit = Utils.findRequiredViewAsType(source, R.id.listitem_address_edit, "field 'listitemAddressEdit'", TextView.class);
    target.listitemAddressDelete = Utils.findRequiredViewAsType(source, R.id.listitem_address_delete, "field 'listitemAddressDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyManagerAty.SwipeAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyNameTv = null;
    target.sortTv = null;
    target.listitemAddressDefault = null;
    target.listitemAddressEdit = null;
    target.listitemAddressDelete = null;
  }
}
