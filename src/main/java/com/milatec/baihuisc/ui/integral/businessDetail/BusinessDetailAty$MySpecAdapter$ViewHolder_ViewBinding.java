/*
 * Binds the two views of a MySpecAdapter attribute row: the TagFlowLayout that holds the value
 * tags and the attribute name label. Each lookup casts to the holder's field type and throws
 * IllegalStateException, naming the field, when the id is missing. unbind nulls both fields once
 * and throws on any later call.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.flowlayout.TagFlowLayout;

import com.milatec.baihuisc.R;

public class BusinessDetailAty$MySpecAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BusinessDetailAty.MySpecAdapter.ViewHolder target;

    @UiThread
    public BusinessDetailAty$MySpecAdapter$ViewHolder_ViewBinding(BusinessDetailAty.MySpecAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // The flow layout must be of the library's TagFlowLayout type, since the adapter sets a
        // TagAdapter and tag listeners on it.
        target.mSpecListItem = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_list, "field " +
                "'mSpecListItem'", TagFlowLayout.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.list_goods_detail_spec_name, "field 'tvSpec'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailAty.MySpecAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpecListItem = null;
        target.tvSpec = null;
    }
}
