/*
 * Binds the one value label, tvColor, of a MySpecItemAdapter row, and clears it again in unbind.
 * The lookup throws IllegalStateException if the row layout lacks the id. A second unbind throws
 * too.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class
BusinessDetailAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BusinessDetailAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target;

    @UiThread
    public BusinessDetailAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding(BusinessDetailAty.MySpecAdapter
            .MySpecItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvColor = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'tvColor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field makes repeated unbind calls fail fast.
        this.target = null;

        target.tvColor = null;
    }
}
