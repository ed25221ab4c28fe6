/*
 * Wires the two views of a MyIndexAdapter row, the cover image and the nested goods list, into its
 * ViewHolder when ButterKnife.bind runs on that holder, and clears them again on unbind.
 */
package com.milatec.baihuisc.ui.index.baihui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.linearlistview.LinearListView;

import com.milatec.baihuisc.R;

public class BaihuiIndexFgt$MyIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaihuiIndexFgt.MyIndexAdapter.ViewHolder target;

  @UiThread
  public BaihuiIndexFgt$MyIndexAdapter$ViewHolder_ViewBinding(BaihuiIndexFgt.MyIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from the row layout or the view has another type, the lookup throws
    // with the quoted field name in its message.
    target.linList = Utils.findRequiredViewAsType(source, R.id.list_bh_index_list, "field 'linList'", LinearListView.class);
    target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_bh_index_theme_cover, "field 'imgvCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaihuiIndexFgt.MyIndexAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already cleared the target; nulling the
    // fields stops the holder from keeping the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linList = null;
    target.imgvCover = null;
  }
}
