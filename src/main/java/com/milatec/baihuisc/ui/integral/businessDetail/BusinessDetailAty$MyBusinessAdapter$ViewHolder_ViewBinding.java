/*
 * Binds the three views of a MyBusinessAdapter row holder, and clears them again. The constructor
 * looks up each id in the row view and casts it to the holder's field type. A missing id fails
 * with IllegalStateException, and the quoted field name appears in the message. unbind sets the
 * same fields back to null.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.view.MyGridView;

public class BusinessDetailAty$MyBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BusinessDetailAty.MyBusinessAdapter.ViewHolder target;

    @UiThread
    public BusinessDetailAty$MyBusinessAdapter$ViewHolder_ViewBinding(BusinessDetailAty.MyBusinessAdapter.ViewHolder
            target, View source) {
        this.target = target;

        target.mBusinessListitem = Utils.findRequiredViewAsType(source, R.id.list_i_i_f_business, "field " +
                "'mBusinessListitem'", MyGridView.class);
        target.imgvCover = Utils.findRequiredViewAsType(source, R.id.in_index_list_busi_cover, "field 'imgvCover'",
                ImageView.class);
        target.tvBusiName = Utils.findRequiredViewAsType(source, R.id.list_in_busi_name, "field 'tvBusiName'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailAty.MyBusinessAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBusinessListitem = null;
        target.imgvCover = null;
        target.tvBusiName = null;
    }
}
