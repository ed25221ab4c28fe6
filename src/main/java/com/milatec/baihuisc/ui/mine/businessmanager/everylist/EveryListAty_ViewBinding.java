/*
 * Assigns EveryListAty's path label, list and empty label from a root view, throwing if any of
 * them is absent or of the wrong type. No click listeners are set here, because the activity wires
 * item taps itself. unbind nulls the three fields and throws if called a second time.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds EveryListAty's views and click handlers.
 */
public class EveryListAty_ViewBinding implements Unbinder {
  private EveryListAty target;

  @UiThread
  public EveryListAty_ViewBinding(EveryListAty target) {
    // Uses the activity's window decor view as the root to search under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryListAty_ViewBinding(EveryListAty target, View source) {
    this.target = target;

    target.pathTv = Utils.findRequiredViewAsType(source, R.id.every_list_path_tv, "field 'pathTv'", TextView.class);
    target.listLv = Utils.findRequiredViewAsType(source, R.id.every_list_lv, "field 'listLv'", ListView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.every_list_empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pathTv = null;
    target.listLv = null;
    target.emptyTv = null;
  }
}
