/*
 * Binds the three-image container, its three images and the single wide picture of a module list
 * row to the module adapter's ViewHolder, and clears those five fields on unbind. A lookup throws
 * if an id is absent from the row or the view has the wrong type.
 */
package com.milatec.baihuisc.ui.taobaoCoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class TaoBaoCouponFgt$MyModuleAdapter$ViewHolder_ViewBinding implements Unbinder {

    private TaoBaoCouponFgt.MyModuleAdapter.ViewHolder target;

    @UiThread
    public TaoBaoCouponFgt$MyModuleAdapter$ViewHolder_ViewBinding(TaoBaoCouponFgt.MyModuleAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgvOne = Utils.findRequiredViewAsType(source, R.id.list_tb_c_one, "field 'imgvOne'", ImageView.class);
        // imgvTwo is bound to the id spelled list_tb_c_twe, so renaming either the field or the id
        // breaks this lookup.
        target.imgvTwo = Utils.findRequiredViewAsType(source, R.id.list_tb_c_twe, "field 'imgvTwo'", ImageView.class);
        target.imgvThree = Utils.findRequiredViewAsType(source, R.id.list_tb_c_three, "field 'imgvThree'", ImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaoBaoCouponFgt.MyModuleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeated unbind hits the check above and
        // throws.
        this.target = null;

        target.imgvOne = null;
        target.imgvTwo = null;
        target.imgvThree = null;
        target.ll = null;
        target.pic = null;
    }
}
