/*
 * Binds a list row's four views into a ShiyongAty.SwipeAdapter.ViewHolder when it is constructed,
 * and nulls them again in unbind. Each lookup uses a required ButterKnife find, so the constructor
 * throws if a view is missing from the row layout, or if a TextView field's view has another type.
 */
package com.milatec.baihuisc.ui.shiyongjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class ShiyongAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShiyongAty.SwipeAdapter.ViewHolder target;

  @UiThread
  public ShiyongAty$SwipeAdapter$ViewHolder_ViewBinding(ShiyongAty.SwipeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.balanceDetailNameTv = Utils.findRequiredViewAsType(source, R.id.balance_detail_name_tv, "field 'balanceDetailNameTv'", TextView.class);
    target.balanceTimeTv = Utils.findRequiredViewAsType(source, R.id.balance_time_tv, "field 'balanceTimeTv'", TextView.class);
    target.businessTv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'businessTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiyongAty.SwipeAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceDetailNameTv = null;
    target.balanceTimeTv = null;
    target.businessTv = null;
    target.lineView = null;
  }
}
