/*
 * Binds AddGoodsItemListAty's single swipe list field from a root view, throwing if it is missing
 * or is not a SwipeToLoadRecyclerView, and sets no listeners. unbind nulls that field and throws
 * on a second call.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import com.milatec.baihuisc.R;

/**
 * Binds AddGoodsItemListAty's views and click handlers.
 */
public class AddGoodsItemListAty_ViewBinding implements Unbinder {
  private AddGoodsItemListAty target;

  @UiThread
  public AddGoodsItemListAty_ViewBinding(AddGoodsItemListAty target) {
    // The root is the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsItemListAty_ViewBinding(AddGoodsItemListAty target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeToLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsItemListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
  }
}
