/*
 * Binds AddClassifyAty's two edit fields and its save button, routes button clicks to
 * onViewClicked, and clears all of it again in unbind.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.addclassify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class AddClassifyAty_ViewBinding implements Unbinder {
    private AddClassifyAty target;

    private View fbtnView;

    @UiThread
    public AddClassifyAty_ViewBinding(AddClassifyAty target) {
        // The activity form binds against its window's decor view, so each id is looked up across
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddClassifyAty_ViewBinding(final AddClassifyAty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both edit fields.
        target.classifyNameEdt = Utils.findRequiredViewAsType(source, R.id.classify_name_edt, "field 'classifyNameEdt'", EditText.class);
        target.sortEdt = Utils.findRequiredViewAsType(source, R.id.sort_edt, "field 'sortEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
        target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
        // The raw view is kept so that unbind can remove the listener set on it.
        fbtnView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // which limits repeated saves from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddClassifyAty target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classifyNameEdt = null;
        target.sortEdt = null;
        target.fbtn = null;

        fbtnView.setOnClickListener(null);
        fbtnView = null;
    }
}
