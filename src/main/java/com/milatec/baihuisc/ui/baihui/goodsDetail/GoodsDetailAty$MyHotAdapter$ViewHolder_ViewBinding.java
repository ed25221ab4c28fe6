/*
 * Binds the cover, name, price and clickable content container of one recommended-product row to
 * its holder, and clears them on unbind. Each lookup is by id within the row view and is required
 * and typed. unbind drops the holder reference first, so it can succeed only once.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class GoodsDetailAty$MyHotAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsDetailAty.MyHotAdapter.ViewHolder target;

    @UiThread
    public GoodsDetailAty$MyHotAdapter$ViewHolder_ViewBinding(GoodsDetailAty.MyHotAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_r_cover, "field 'imgvCover'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_r_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_bh_goods_r_price, "field 'tvPrice'", TextView.class);
        // linlayContent is the container that MyHotAdapter attaches the row's click listener to,
        // so it must exist in the row layout.
        target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_hot_content, "field 'linlayContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailAty.MyHotAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgvCover = null;
        target.tvName = null;
        target.tvPrice = null;
        target.linlayContent = null;
    }
}
