/*
 * Binds the activity's category ListView and clears it on unbind. The single-argument constructor
 * searches the window's decor view, and the two-argument form searches a given view. A second
 * unbind throws.
 */
package com.milatec.baihuisc.ui.screenClassify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class ScreenClassifyAty_ViewBinding implements Unbinder {
  private ScreenClassifyAty target;

  @UiThread
  public ScreenClassifyAty_ViewBinding(ScreenClassifyAty target) {
    // The decor view holds the whole window, so the lookup covers the activity's entire content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenClassifyAty_ViewBinding(ScreenClassifyAty target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.search_c_list, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenClassifyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
