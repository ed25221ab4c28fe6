/*
 * Fills, and later clears, the single picture field of the holder for one image in an evaluation's
 * picture grid; the constructor finds it by id in the item view, and unbind can succeed only once.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class GoodsDetailAty$MyEvaluateItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsDetailAty.MyEvaluateItemAdapter.ViewHolder target;

    @UiThread
    public GoodsDetailAty$MyEvaluateItemAdapter$ViewHolder_ViewBinding(GoodsDetailAty.MyEvaluateItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgvPic = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_e_pic, "field 'imgvPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailAty.MyEvaluateItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on, a repeated unbind throws at the null check.
        this.target = null;

        target.imgvPic = null;
    }
}
