/*
 * Butter Knife binding for the search-history row holder: the constructor finds the required
 * TextView list_search_record in the row view and stores it in tvName, and unbind clears that
 * field again.
 */
package com.milatec.baihuisc.ui.integral.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class SearchAty$MySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchAty.MySearchAdapter.ViewHolder target;

    @UiThread
    public SearchAty$MySearchAdapter$ViewHolder_ViewBinding(SearchAty.MySearchAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.list_search_record, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAty.MySearchAdapter.ViewHolder target = this.target;
        // Because target is set to null on the first call, a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
