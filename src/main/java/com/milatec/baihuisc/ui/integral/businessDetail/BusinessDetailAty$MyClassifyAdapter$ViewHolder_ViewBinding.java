/*
 * Binds the single category label of a MyClassifyAdapter row, and clears it on unbind. A missing
 * id throws IllegalStateException naming the field.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class BusinessDetailAty$MyClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BusinessDetailAty.MyClassifyAdapter.ViewHolder target;

    @UiThread
    public BusinessDetailAty$MyClassifyAdapter$ViewHolder_ViewBinding(BusinessDetailAty.MyClassifyAdapter.ViewHolder
            target, View source) {
        this.target = target;

        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.list_shop_classify, "field 'tvClassify'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailAty.MyClassifyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes any repeat unbind throw rather than touch a released holder.
        this.target = null;

        target.tvClassify = null;
    }
}
