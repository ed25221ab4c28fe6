/*
 * Binds the seven views of one search-result row to a ViewHolder and releases them again. The
 * constructor looks up each view by id in the row's root view and stores it in the holder's field,
 * using the field name as the description if a lookup fails. unbind nulls those fields and clears
 * its own reference, so a second unbind call throws IllegalStateException.
 */
package com.milatec.baihuisc.ui.integral.searchBusinessResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class SearchBusiResultAty$MyResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchBusiResultAty.MyResultAdapter.ViewHolder target;

  @UiThread
  public SearchBusiResultAty$MyResultAdapter$ViewHolder_ViewBinding(
      SearchBusiResultAty.MyResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the row or the view has
    // another type, so both the list row and the grid row layouts must declare all seven ids.
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_in_search_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_in_search_name, "field 'tvName'", TextView.class);
    target.tvMainName = Utils.findRequiredViewAsType(source, R.id.list_in_search_main_name, "field 'tvMainName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.list_in_search_num, "field 'tvNum'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.list_in_search_sales, "field 'tvSales'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.list_in_search_evaluate, "field 'tvEvaluate'", TextView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_in_search_content1, "field 'linlayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBusiResultAty.MyResultAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; this check makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCover = null;
    target.tvName = null;
    target.tvMainName = null;
    target.tvNum = null;
    target.tvSales = null;
    target.tvEvaluate = null;
    target.linlayContent = null;
  }
}
