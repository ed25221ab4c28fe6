/*
 * Binds the five views of one evaluation row to the matching fields of its holder, and clears them
 * again later. The constructor looks each view up by id inside the row's root view and stores it
 * in the holder. unbind nulls the same fields and can succeed only once per binding.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class GoodsDetailAty$MyEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsDetailAty.MyEvaluateAdapter.ViewHolder target;

    @UiThread
    public GoodsDetailAty$MyEvaluateAdapter$ViewHolder_ViewBinding(GoodsDetailAty.MyEvaluateAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is absent from the row or the view found there is not of the given
        // class; the quoted text names the field in that error.
        target.imgvHead = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_head, "field 'imgvHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_name, "field 'tvName'", TextView.class);
        target.imgvStar = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_star, "field 'imgvStar'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_content, "field 'tvContent'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_grid, "field 'mGridView'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailAty.MyEvaluateAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the null check above and throw.
        this.target = null;

        target.imgvHead = null;
        target.tvName = null;
        target.imgvStar = null;
        target.tvContent = null;
        target.mGridView = null;
    }
}
