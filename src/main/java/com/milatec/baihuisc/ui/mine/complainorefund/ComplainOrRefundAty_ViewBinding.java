/*
 * Looks up the complaint screen's grid, text box, button and four tip labels in a view tree and
 * stores them on the activity's fields, then clears those fields again on unbind. The one-argument
 * constructor searches the activity's whole window, and unbind may run only once.
 */
package com.milatec.baihuisc.ui.mine.complainorefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class ComplainOrRefundAty_ViewBinding implements Unbinder {
  private ComplainOrRefundAty target;

  @UiThread
  public ComplainOrRefundAty_ViewBinding(ComplainOrRefundAty target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainOrRefundAty_ViewBinding(ComplainOrRefundAty target, View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is absent or the view is not
    // of the given class.
    target.mMyGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'mMyGridView'", MyGridView.class);
    target.mComplainContent = Utils.findRequiredViewAsType(source, R.id.complain_content, "field 'mComplainContent'", EditText.class);
    target.mFButton = Utils.findRequiredViewAsType(source, R.id.fbtn, "field 'mFButton'", FButton.class);
    target.tip_tv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
    target.tip_tv1 = Utils.findRequiredViewAsType(source, R.id.tip_tv1, "field 'tip_tv1'", TextView.class);
    target.tip_tv2 = Utils.findRequiredViewAsType(source, R.id.tip_tv2, "field 'tip_tv2'", TextView.class);
    target.tip_tv3 = Utils.findRequiredViewAsType(source, R.id.tip_tv3, "field 'tip_tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainOrRefundAty target = this.target;
    // A second unbind fails here before any field is touched, instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyGridView = null;
    target.mComplainContent = null;
    target.mFButton = null;
    target.tip_tv = null;
    target.tip_tv1 = null;
    target.tip_tv2 = null;
    target.tip_tv3 = null;
  }
}
