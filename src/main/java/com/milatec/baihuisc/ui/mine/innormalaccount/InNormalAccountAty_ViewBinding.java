/*
 * Connects InNormalAccountAty's view fields to views looked up by id under a source view and
 * routes taps on fbtn to onViewClicked. Every lookup is required, so a layout missing any of the
 * twelve ids fails during construction instead of leaving a null field. unbind reverses both steps
 * and can run only once.
 */
package com.milatec.baihuisc.ui.mine.innormalaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zero.android.common.view.FButton;

import com.milatec.baihuisc.R;

public class InNormalAccountAty_ViewBinding implements Unbinder {
    private InNormalAccountAty target;

    /**
     * Kept so unbind can still detach the click listener after target.fbtn has been cleared.
     */
    private View fbtnView;

    @UiThread
    public InNormalAccountAty_ViewBinding(InNormalAccountAty target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InNormalAccountAty_ViewBinding(final InNormalAccountAty target, View source) {
        this.target = target;

        target.canCashTv = Utils.findRequiredViewAsType(source, R.id.can_cash_tv, "field 'canCashTv'", TextView.class);
        target.inputCashCountEdt = Utils.findRequiredViewAsType(source, R.id.input_cash_count_edt, "field 'inputCashCountEdt'", EditText.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        // fbtn is looked up once as a plain View so the same instance is cast for the field,
        // stored, and given the click listener.
        View view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
        target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
        fbtnView = view;
        // The debouncing listener ignores a click that comes before the previous one has finished
        // on the main thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.new_ll = Utils.findRequiredViewAsType(source, R.id.new_ll, "field 'new_ll'", LinearLayout.class);
        target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
        target.mActualAmountEdt = Utils.findRequiredViewAsType(source, R.id.new_input, "field 'mActualAmountEdt'", EditText.class);
        target.mFwfTv = Utils.findRequiredViewAsType(source, R.id.fwf_tv, "field 'mFwfTv'", TextView.class);
        target.mFeeRowLl = Utils.findRequiredViewAsType(source, R.id.new_new_ll, "field 'mFeeRowLl'", LinearLayout.class);
        target.num_ll = Utils.findRequiredViewAsType(source, R.id.num_ll, "field 'num_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InNormalAccountAty target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.canCashTv = null;
        target.inputCashCountEdt = null;
        target.numTv = null;
        target.fbtn = null;
        target.tv1 = null;
        target.tv2 = null;
        target.new_ll = null;
        target.new_tv = null;
        target.mActualAmountEdt = null;
        target.mFwfTv = null;
        target.mFeeRowLl = null;
        target.num_ll = null;

        // Removing the listener stops the button from holding a reference back to the activity.
        fbtnView.setOnClickListener(null);
        fbtnView = null;
    }
}
