/*
 * Looks up the required swipe-to-load list view in a source view, stores it on the fragment's
 * field, and clears that field on unbind; the binding holds the fragment only until unbind, so
 * unbind may run once.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.baihuisc.R;

public class ManagerAddDetailAttributeFgt_ViewBinding implements Unbinder {
    private ManagerAddDetailAttributeFgt target;

    @UiThread
    public ManagerAddDetailAttributeFgt_ViewBinding(ManagerAddDetailAttributeFgt target, View source) {
        this.target = target;

        // findRequiredViewAsType fails instead of returning null when R.id.swipe is absent or has
        // another type, so the field is set once this constructor returns.
        target.mSwipeToLoadRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeToLoadRecyclerView'", SwipeToLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerAddDetailAttributeFgt target = this.target;
        if (target == null) {
            // A second unbind reaches here because the first one set the target to null just
            // below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeToLoadRecyclerView = null;
    }
}
