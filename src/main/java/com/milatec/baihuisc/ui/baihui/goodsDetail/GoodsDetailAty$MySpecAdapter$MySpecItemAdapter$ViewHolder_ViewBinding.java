/*
 * Binds the one text view of a spec value cell to its holder by id and clears it on unbind, which
 * throws if called a second time.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class GoodsDetailAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsDetailAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target;

    @UiThread
    public GoodsDetailAty$MySpecAdapter$MySpecItemAdapter$ViewHolder_ViewBinding(GoodsDetailAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // The same list_color id is also looked up by hand in the spec tag adapter, so both depend
        // on that id being in the cell layout.
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'tvColor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailAty.MySpecAdapter.MySpecItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvColor = null;
    }
}
