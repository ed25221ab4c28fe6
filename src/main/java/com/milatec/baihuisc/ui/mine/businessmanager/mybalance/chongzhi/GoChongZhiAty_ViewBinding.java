/*
 * Binds four required views of GoChongZhiAty (a label, the amount input, a MyGridView and a
 * button) from a root view into the activity's fields, and clears them again in unbind. Each
 * lookup is required, so a layout missing any of the four ids makes construction fail rather than
 * leaving a null field.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.mybalance.chongzhi;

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

public class GoChongZhiAty_ViewBinding implements Unbinder {
  private GoChongZhiAty target;

  @UiThread
  public GoChongZhiAty_ViewBinding(GoChongZhiAty target) {
    // Defaults the search root to the decor view, which holds the activity's content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoChongZhiAty_ViewBinding(GoChongZhiAty target, View source) {
    this.target = target;

    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.inputCashCountEdt = Utils.findRequiredViewAsType(source, R.id.input_cash_count_edt, "field 'inputCashCountEdt'", EditText.class);
    target.myGridview = Utils.findRequiredViewAsType(source, R.id.my_gridview, "field 'myGridview'", MyGridView.class);
    target.fbutton = Utils.findRequiredViewAsType(source, R.id.fbutton, "field 'fbutton'", FButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoChongZhiAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw, so each binding is released once.
    this.target = null;

    target.tv2 = null;
    target.inputCashCountEdt = null;
    target.myGridview = null;
    target.fbutton = null;
  }
}
