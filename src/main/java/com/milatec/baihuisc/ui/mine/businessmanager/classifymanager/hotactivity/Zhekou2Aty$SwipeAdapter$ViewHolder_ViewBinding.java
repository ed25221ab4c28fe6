/*
 * Connects the eight view fields of the adapter's row holder to the views of one inflated row and
 * later releases them. The constructor looks up each id inside the given source view and casts it
 * to the field's widget type. unbind then drops the holder and nulls every field, so the row views
 * are no longer held through it.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milatec.baihuisc.R;

public class Zhekou2Aty$SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Zhekou2Aty.SwipeAdapter.ViewHolder target;

    @UiThread
    public Zhekou2Aty$SwipeAdapter$ViewHolder_ViewBinding(Zhekou2Aty.SwipeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once with an exception naming the quoted field if the id is absent
        // from the row or the view is of another type, so the row layout must contain all eight
        // ids.
        target.selImg = Utils.findRequiredViewAsType(source, R.id.sel_img, "field 'selImg'", ImageView.class);
        target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifenTv'", TextView.class);
        target.oldJifenTv = Utils.findRequiredViewAsType(source, R.id.old_jifen_tv, "field 'oldJifenTv'", TextView.class);
        target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
        target.zheImg = Utils.findRequiredViewAsType(source, R.id.zhe_img, "field 'zheImg'", ImageView.class);
        target.zheImg2 = Utils.findRequiredViewAsType(source, R.id.zhe_img2, "field 'zheImg2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Zhekou2Aty.SwipeAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selImg = null;
        target.bigImg = null;
        target.nameTv = null;
        target.jifenTv = null;
        target.oldJifenTv = null;
        target.deleteImg = null;
        target.zheImg = null;
        target.zheImg2 = null;
    }
}
