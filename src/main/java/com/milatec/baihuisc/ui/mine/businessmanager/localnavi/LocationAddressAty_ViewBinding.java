/*
 * Assigns LocationAddressAty's five @BindView fields from the layout and routes taps on the region
 * row and the save button to onViewClicked. unbind nulls those fields and detaches both listeners.
 * Of the five views, only regionLl and fbtn get a listener; the other three are plain field
 * assignments. Any missing id makes construction throw.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.localnavi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.zero.android.common.view.FButton;
import com.milatec.baihuisc.R;

/**
 * Binds LocationAddressAty's views and click handlers.
 */
public class LocationAddressAty_ViewBinding implements Unbinder {
  private LocationAddressAty target;

  private View view2131690553;

  private View view2131690207;

  @UiThread
  public LocationAddressAty_ViewBinding(LocationAddressAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationAddressAty_ViewBinding(final LocationAddressAty target, View source) {
    this.target = target;

    View view;
    // The region row is both a field and a click source, so one lookup serves both. The view is
    // also kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.location_region_ll, "field 'regionLl' and method 'onViewClicked'");
    target.regionLl = view;
    view2131690553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.location_region_tv, "field 'regionTv'", TextView.class);
    target.streetEdt = Utils.findRequiredViewAsType(source, R.id.location_street_edt, "field 'streetEdt'", EditText.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.location_position_tv, "field 'positionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fbtn, "field 'fbtn' and method 'onViewClicked'");
    // castView checks that the button already found is an FButton, and throws with the quoted
    // field description if it is not.
    target.fbtn = Utils.castView(view, R.id.fbtn, "field 'fbtn'", FButton.class);
    view2131690207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAddressAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.regionLl = null;
    target.regionTv = null;
    target.streetEdt = null;
    target.positionTv = null;
    target.fbtn = null;

    view2131690553.setOnClickListener(null);
    view2131690553 = null;
    view2131690207.setOnClickListener(null);
    view2131690207 = null;
  }
}
