/*
 * Looks up the two views SelectAddressAty reads, the chosen-region text and the region list, in a
 * view tree and stores them in its fields. Unbind clears those fields again. The one-argument
 * constructor searches the activity's whole window.
 */
package com.milatec.baihuisc.ui.mine.myaddress.selectaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds SelectAddressAty's views and click handlers.
 */
public class SelectAddressAty_ViewBinding implements Unbinder {
  private SelectAddressAty target;

  @UiThread
  public SelectAddressAty_ViewBinding(SelectAddressAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressAty_ViewBinding(SelectAddressAty target, View source) {
    this.target = target;

    target.chosenTv = Utils.findRequiredViewAsType(source, R.id.select_address_tv, "field 'chosenTv'", TextView.class);
    target.regionList = Utils.findRequiredViewAsType(source, R.id.select_address_list, "field 'regionList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAty target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chosenTv = null;
    target.regionList = null;
  }
}
