/*
 * Binds the spec name text and the tag flow layout of one spec row to its holder, and nulls both
 * in unbind. MySpecAdapter sets a tag adapter on the flow layout for every row it draws, so the
 * layout must be found here. Unbind works once and throws if repeated.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.baihuisc.R;

public class GoodsDetailAty$MySpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAty.MySpecAdapter.ViewHolder target;

  @UiThread
  public GoodsDetailAty$MySpecAdapter$ViewHolder_ViewBinding(GoodsDetailAty.MySpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view must be a TagFlowLayout. A different view type with this id fails the type check
    // here.
    target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field 'mSpecListItem'", TagFlowLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAty.MySpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecListItem = null;
    target.tvSpec = null;
  }
}
