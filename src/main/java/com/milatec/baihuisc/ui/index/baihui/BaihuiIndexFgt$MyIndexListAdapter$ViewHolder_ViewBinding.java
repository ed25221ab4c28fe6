/*
 * Binds the six views of one goods cell in a special's nested list into MyIndexListAdapter's
 * ViewHolder. They are the image, name, price and integral text, the clickable content area and
 * the more link. unbind releases all six again.
 */
package com.milatec.baihuisc.ui.index.baihui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class BaihuiIndexFgt$MyIndexListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaihuiIndexFgt.MyIndexListAdapter.ViewHolder target;

  @UiThread
  public BaihuiIndexFgt$MyIndexListAdapter$ViewHolder_ViewBinding(BaihuiIndexFgt.MyIndexListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Ids come from the goods cell layout; a missing id or a view of another type makes the lookup
    // throw with the quoted field name in its message.
    target.linlayMore = Utils.findRequiredViewAsType(source, R.id.list_bh_index_list_more, "field 'linlayMore'", LinearLayout.class);
    target.imgvImg = Utils.findRequiredViewAsType(source, R.id.list_bh_index_hor_img, "field 'imgvImg'", ImageView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.list_bh_index_list_integral, "field 'tvIntegral'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.list_bh_index_list_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_bh_index_list_price, "field 'tvPrice'", TextView.class);
    target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_bh_index_hor_content, "field 'linlayContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaihuiIndexFgt.MyIndexListAdapter.ViewHolder target = this.target;
    // Throws on a second unbind; the target is nulled before the fields, so this guard sees the
    // cleared state on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linlayMore = null;
    target.imgvImg = null;
    target.tvIntegral = null;
    target.tvName = null;
    target.tvPrice = null;
    target.linlayContent = null;
  }
}
