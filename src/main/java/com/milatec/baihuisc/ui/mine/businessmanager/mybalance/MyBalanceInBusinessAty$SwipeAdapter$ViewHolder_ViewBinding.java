/*
 * Connects the row views of the record list holder. The constructor looks up each view in the
 * inflated row and stores it on the holder's fields. unbind clears those fields and drops the
 * holder, so a second unbind fails.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.mybalance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

/**
 * {@link MyBalanceInBusinessAty.SwipeAdapter.ViewHolder} 的ViewBinding
 */

public class MyBalanceInBusinessAty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled. unbind sets this to null, and a null value here is how a
     * repeated unbind is detected.
     */
    private MyBalanceInBusinessAty.SwipeAdapter.ViewHolder target;

    @UiThread
    public MyBalanceInBusinessAty$SwipeAdapter$ViewHolder_ViewBinding(MyBalanceInBusinessAty.SwipeAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not a
        // TextView, and the message names the field.
        target.balanceDetailNameTv = Utils.findRequiredViewAsType(source, R.id.balance_detail_name_tv, "field 'balanceDetailNameTv'", TextView.class);
        target.balanceTimeTv = Utils.findRequiredViewAsType(source, R.id.balance_time_tv, "field 'balanceTimeTv'", TextView.class);
        target.businessTv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'businessTv'", TextView.class);
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBalanceInBusinessAty.SwipeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.balanceDetailNameTv = null;
        target.balanceTimeTv = null;
        target.businessTv = null;
        target.lineView = null;
    }
}
