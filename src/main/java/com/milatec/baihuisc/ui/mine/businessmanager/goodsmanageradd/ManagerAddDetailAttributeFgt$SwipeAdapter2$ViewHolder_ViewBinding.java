/*
 * Binds and releases the view fields of one row holder in the attribute list. The constructor
 * looks up ten views by id in the row layout and assigns them to the holder. unbind clears the
 * same ten fields. Each lookup is required, so a missing id or a view of the wrong type makes
 * Butter Knife throw when the row is created. unbind may run only once: a second call finds the
 * target already cleared and throws IllegalStateException.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class ManagerAddDetailAttributeFgt$SwipeAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null on unbind, which is how a repeat call is detected.
   */
  private ManagerAddDetailAttributeFgt.SwipeAdapter2.ViewHolder target;

  @UiThread
  public ManagerAddDetailAttributeFgt$SwipeAdapter2$ViewHolder_ViewBinding(ManagerAddDetailAttributeFgt.SwipeAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.name1Tv = Utils.findRequiredViewAsType(source, R.id.name1_tv, "field 'name1Tv'", TextView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.edtLl = Utils.findRequiredViewAsType(source, R.id.edt_ll, "field 'edtLl'", LinearLayout.class);
    target.name2Tv = Utils.findRequiredViewAsType(source, R.id.name2_tv, "field 'name2Tv'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.selLlInList = Utils.findRequiredViewAsType(source, R.id.sel_ll_in_list, "field 'selLlInList'", LinearLayout.class);
    target.addLl = Utils.findRequiredViewAsType(source, R.id.add_ll, "field 'addLl'", LinearLayout.class);
    target.delLl = Utils.findRequiredViewAsType(source, R.id.del_ll, "field 'delLl'", LinearLayout.class);
    target.selLl = Utils.findRequiredViewAsType(source, R.id.sel_ll, "field 'selLl'", LinearLayout.class);
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAddDetailAttributeFgt.SwipeAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer refers to the holder even
    // though the fields are reset afterwards.
    this.target = null;

    target.name1Tv = null;
    target.edt = null;
    target.edtLl = null;
    target.name2Tv = null;
    target.textView4 = null;
    target.selLlInList = null;
    target.addLl = null;
    target.delLl = null;
    target.selLl = null;
    target.ll_ll = null;
  }
}
