/*
 * Binds the group name label and the flow layout of tags for one spec group to its holder, and
 * clears both on unbind. Each lookup is required, so a missing id, or a view that is not a
 * TagFlowLayout or TextView, fails at construction.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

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
    public GoodsDetailAty$MySpecAdapter$ViewHolder_ViewBinding(GoodsDetailAty.MySpecAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field 'mSpecListItem'", TagFlowLayout.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailAty.MySpecAdapter.ViewHolder target = this.target;
        // Once cleared, the binding cannot be reused; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpecListItem = null;
        target.tvSpec = null;
    }
}
