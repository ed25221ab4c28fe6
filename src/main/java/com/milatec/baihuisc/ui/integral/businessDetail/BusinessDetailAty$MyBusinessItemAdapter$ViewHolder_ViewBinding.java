/*
 * Fills and clears the eleven view fields of a MyBusinessItemAdapter goods cell. The constructor
 * looks up each resource id in the cell view and casts it to the type the holder declares. A
 * missing id throws IllegalStateException whose message carries the quoted field description.
 * unbind must be called at most once: it nulls target first, then every field it set, which lets
 * the cell's views be released.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class BusinessDetailAty$MyBusinessItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BusinessDetailAty.MyBusinessItemAdapter.ViewHolder target;

    @UiThread
    public BusinessDetailAty$MyBusinessItemAdapter$ViewHolder_ViewBinding(BusinessDetailAty.MyBusinessItemAdapter
            .ViewHolder target, View source) {
        this.target = target;

        target.imgvGoodsCover = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_cover, "field " +
                "'imgvGoodsCover'", ImageView.class);
        target.imgvDiscount = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_discount, "field " +
                "'imgvDiscount'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_name, "field " +
                "'tvGoodsName'", TextView.class);
        // tvShipping and tvReduce are looked up as ImageView, despite their prefix, because that
        // is how the holder declares them; a different view type under these ids would fail the
        // cast.
        target.tvShipping = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_shipping, "field " +
                "'tvShipping'", ImageView.class);
        target.tvReduce = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_reduce, "field 'tvReduce'",
                ImageView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_integral, "field " +
                "'tvIntegral'", TextView.class);
        target.tvOldIntegral = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_old_integral, "field " +
                "'tvOldIntegral'", TextView.class);
        target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_content, "field " +
                "'linlayContent'", LinearLayout.class);
        target.linlayToCart = Utils.findRequiredViewAsType(source, R.id.list_in_list_to_cart, "field " +
                "'linlayToCart'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_price, "field 'tvPrice'",
                TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_in_list_goods_old_prcie, "field " +
                "'tvOldPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailAty.MyBusinessItemAdapter.ViewHolder target = this.target;
        // Guards against a second unbind; after the first call the binding holds no holder and the
        // fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgvGoodsCover = null;
        target.imgvDiscount = null;
        target.tvGoodsName = null;
        target.tvShipping = null;
        target.tvReduce = null;
        target.tvIntegral = null;
        target.tvOldIntegral = null;
        target.linlayContent = null;
        target.linlayToCart = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
    }
}
