/*
 * Assigns GoodsItemListAty's list and empty-label fields from a root view, using required lookups
 * that throw if either view is missing or of the wrong type. The activity sets the list's item
 * taps itself, so no listener is attached here. unbind nulls both fields and throws if run twice.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.milatec.baihuisc.R;

/**
 * Binds GoodsItemListAty's views and click handlers.
 */
public class GoodsItemListAty_ViewBinding implements Unbinder {
  private GoodsItemListAty target;

  @UiThread
  public GoodsItemListAty_ViewBinding(GoodsItemListAty target) {
    // Uses the activity's window decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsItemListAty_ViewBinding(GoodsItemListAty target, View source) {
    this.target = target;

    target.goodsItemLv = Utils.findRequiredViewAsType(source, R.id.goods_item_lv, "field 'goodsItemLv'", ListView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.goods_item_empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsItemLv = null;
    target.emptyTv = null;
  }
}
