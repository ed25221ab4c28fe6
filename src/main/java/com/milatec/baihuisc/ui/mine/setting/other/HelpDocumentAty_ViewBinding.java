/*
 * Puts the help ListView and its empty-state text into HelpDocumentAty's fields and nulls both in
 * unbind. When no root is given, the views are looked up from the decor view. A missing id or a
 * wrong view class throws while binding, and a second unbind throws because the first one cleared
 * target.
 */
package com.milatec.baihuisc.ui.mine.setting.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds HelpDocumentAty's views and click handlers.
 */
public class HelpDocumentAty_ViewBinding implements Unbinder {
  private HelpDocumentAty target;

  @UiThread
  public HelpDocumentAty_ViewBinding(HelpDocumentAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDocumentAty_ViewBinding(HelpDocumentAty target, View source) {
    this.target = target;

    // The quoted field name goes into the error message if the lookup fails.
    target.helpLv = Utils.findRequiredViewAsType(source, R.id.help_lv, "field 'helpLv'", ListView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.help_empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDocumentAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpLv = null;
    target.emptyTv = null;
  }
}
