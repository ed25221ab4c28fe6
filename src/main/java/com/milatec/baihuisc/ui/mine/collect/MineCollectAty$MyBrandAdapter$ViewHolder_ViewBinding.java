/*
 * Binds the five views of one brand row to MyBrandAdapter.ViewHolder and clears them in unbind. It
 * looks up ids under the row root passed in, so those ids must exist in the brand row layout.
 * unbind may run only once, since it nulls target first and then throws on any later call.
 */
package com.milatec.baihuisc.ui.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class MineCollectAty$MyBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private MineCollectAty.MyBrandAdapter.ViewHolder target;

  @UiThread
  public MineCollectAty$MyBrandAdapter$ViewHolder_ViewBinding(
      MineCollectAty.MyBrandAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_in_search_cover, "field 'imgvCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_in_search_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.list_in_search_num, "field 'tvNum'", TextView.class);
    // tvContent is read from the list_in_search_sales id; the adapter puts the brand description
    // there.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_in_search_sales, "field 'tvContent'", TextView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_in_search_content, "field 'linlayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectAty.MyBrandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCover = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvContent = null;
    target.linlayContent = null;
  }
}
