/*
 * Binds and clears the ten views of a MyHotAdapter hot-goods cell. The constructor looks up each
 * id in the cell view and casts it to the holder's declared type, so the cell layout must contain
 * all of them. A missing view raises IllegalStateException with the quoted field description.
 * unbind can run once: it drops target, then sets each field back to null in the same order.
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

public class BusinessDetailAty$MyHotAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BusinessDetailAty.MyHotAdapter.ViewHolder target;

    @UiThread
    public BusinessDetailAty$MyHotAdapter$ViewHolder_ViewBinding(BusinessDetailAty.MyHotAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_shop_hot_cover, "field 'imgvCover'",
                ImageView.class);
        target.imgvDiscount = Utils.findRequiredViewAsType(source, R.id.list_shop_hot_discount, "field " +
                "'imgvDiscount'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.list_shop_hot_name, "field 'tvName'",
                TextView.class);
        // The shipping and reduce badges are ImageView lookups, matching the holder's field types
        // rather than their tv prefix.
        target.tvShipping = Utils.findRequiredViewAsType(source, R.id.list_shop_hot_shipping, "field "
                + "'tvShipping'", ImageView.class);
        target.tvReduce = Utils.findRequiredViewAsType(source, R.id.list_shop_hot_reduce, "field 'tvReduce'",
                ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_shop_hot_price, "field 'tvPrice'",
                TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_shop_hot_old_price, "field " +
                "'tvOldPrice'", TextView.class);
        target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_shop_hot_content, "field " +
                "'linlayContent'", LinearLayout.class);
        // tvMPrice and tvMOldPrice use separate ids from tvPrice and tvOldPrice; the adapter fills
        // the first pair with ￥ cash prices and the second pair with 佣金 prices.
        target.tvMPrice = Utils.findRequiredViewAsType(source, R.id.list_shop_price, "field 'tvMPrice'",
                TextView.class);
        target.tvMOldPrice = Utils.findRequiredViewAsType(source, R.id.list_shop_old_price, "field " +
                "'tvMOldPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailAty.MyHotAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws here because target was cleared on the first call.
        this.target = null;

        target.imgvCover = null;
        target.imgvDiscount = null;
        target.tvName = null;
        target.tvShipping = null;
        target.tvReduce = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.linlayContent = null;
        target.tvMPrice = null;
        target.tvMOldPrice = null;
    }
}
