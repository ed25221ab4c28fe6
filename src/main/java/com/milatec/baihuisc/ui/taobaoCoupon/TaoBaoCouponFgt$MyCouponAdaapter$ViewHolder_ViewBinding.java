/*
 * Looks up the views of one coupon grid cell by id in the item view, casts them, and stores them
 * in the coupon adapter's ViewHolder fields. unbind sets the same seven fields back to null and
 * may run only once per binding.
 */
package com.milatec.baihuisc.ui.taobaoCoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class TaoBaoCouponFgt$MyCouponAdaapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled. It is set to null on unbind, which marks this binding as cleared.
     */
    private TaoBaoCouponFgt.MyCouponAdaapter.ViewHolder target;

    @UiThread
    public TaoBaoCouponFgt$MyCouponAdaapter$ViewHolder_ViewBinding(TaoBaoCouponFgt.MyCouponAdaapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view is not of the
        // requested type; the quoted field name is used in that error message.
        target.linlayContent = Utils.findRequiredViewAsType(source, R.id.list_tb_c_content, "field 'linlayContent'", LinearLayout.class);
        target.imgvCover = Utils.findRequiredViewAsType(source, R.id.list_tb_c_cover, "field 'imgvCover'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.list_tb_c_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.list_tb_c_price, "field 'tvPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.list_tb_c_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvReducePrice = Utils.findRequiredViewAsType(source, R.id.list_tb_c_reduce_price, "field 'tvReducePrice'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaoBaoCouponFgt.MyCouponAdaapter.ViewHolder target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linlayContent = null;
        target.imgvCover = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.tvReducePrice = null;
        target.tv = null;
    }
}
