/*
 * Binds the edit-address activity's seven views and routes clicks on the region row, default
 * toggle and save button to its onViewClicked. It keeps those three views so that unbind can
 * remove their listeners after nulling the activity's fields. Unbind may run only once.
 */
package com.milatec.baihuisc.ui.mine.editaddress;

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

public class EditAddressAty_ViewBinding implements Unbinder {
  private EditAddressAty target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View addressAreaView;

  private View addressDetailDefaultView;

  private View addressDetailSaveView;

  @UiThread
  public EditAddressAty_ViewBinding(EditAddressAty target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressAty_ViewBinding(final EditAddressAty target, View source) {
    this.target = target;

    View view;
    target.addressDetailName = Utils.findRequiredViewAsType(source, R.id.address_detail_name, "field 'addressDetailName'", EditText.class);
    target.addressDetailPhone = Utils.findRequiredViewAsType(source, R.id.address_detail_phone, "field 'addressDetailPhone'", EditText.class);
    target.addressDetailArea = Utils.findRequiredViewAsType(source, R.id.address_detail_area, "field 'addressDetailArea'", TextView.class);
    // Finds the view first and then casts it, so the same view object serves both the field and
    // the click listener. A missing id or a wrong class raises an error naming the quoted member.
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onViewClicked'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", LinearLayout.class);
    addressAreaView = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until the main
    // loop has run after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_detail_default, "field 'addressDetailDefault' and method 'onViewClicked'");
    target.addressDetailDefault = Utils.castView(view, R.id.address_detail_default, "field 'addressDetailDefault'", TextView.class);
    addressDetailDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save is bound last; its clicks lead to the presenter's network request.
    view = Utils.findRequiredView(source, R.id.address_detail_save, "field 'addressDetailSave' and method 'onViewClicked'");
    target.addressDetailSave = Utils.castView(view, R.id.address_detail_save, "field 'addressDetailSave'", FButton.class);
    addressDetailSaveView = view;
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
    EditAddressAty target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressDetailName = null;
    target.addressDetailPhone = null;
    target.addressDetailArea = null;
    target.addressArea = null;
    target.addressDetail = null;
    target.addressDetailDefault = null;
    target.addressDetailSave = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds.
    addressAreaView.setOnClickListener(null);
    addressAreaView = null;
    addressDetailDefaultView.setOnClickListener(null);
    addressDetailDefaultView = null;
    addressDetailSaveView.setOnClickListener(null);
    addressDetailSaveView = null;
  }
}
