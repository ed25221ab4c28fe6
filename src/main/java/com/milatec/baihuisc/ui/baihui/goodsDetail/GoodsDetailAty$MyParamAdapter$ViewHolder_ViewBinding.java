/*
 * Attaches the name and value text views of one parameter row to its holder and releases them on
 * unbind; both ids must exist in the row view as TextViews, or the constructor throws.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class GoodsDetailAty$MyParamAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsDetailAty.MyParamAdapter.ViewHolder target;

    @UiThread
    public GoodsDetailAty$MyParamAdapter$ViewHolder_ViewBinding(GoodsDetailAty.MyParamAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_p_name, "field 'tvName'", TextView.class);
        target.tvParams = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_p_params, "field 'tvParams'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailAty.MyParamAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind call fails at the check above
        // instead of running twice.
        this.target = null;

        target.tvName = null;
        target.tvParams = null;
    }
}
